// Stand-in (stubs/) for StringAsUtil of Kettle's libformula editor: blank tests on any value.
package org.pentaho.libformula.editor.util;

public class StringAsUtil
{
    public static boolean isNotBlank(Object value)
    {
        return value != null && value.toString().trim().length() > 0;
    }
}
