// Stand-in (stubs/) for Kettle's BaseMessages: the messages bundle of a class's package, parameters filled in.
package org.pentaho.di.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class BaseMessages
{
    public static String getString(Class<?> packageClass, String key, String... parameters)
    {
        ResourceBundle bundle = ResourceBundle.getBundle(packageClass.getPackage().getName() + ".messages.messages",
                Locale.US);
        return MessageFormat.format(bundle.getString(key), (Object[])parameters);
    }
}
