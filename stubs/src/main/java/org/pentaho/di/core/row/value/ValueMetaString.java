// Stand-in (stubs/) for Kettle's ValueMetaString: a text field.
package org.pentaho.di.core.row.value;

public class ValueMetaString extends ValueMetaBase
{
    public ValueMetaString(String name)
    {
        super(name);
    }
}
