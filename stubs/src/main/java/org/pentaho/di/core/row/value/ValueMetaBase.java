// Stand-in (stubs/) for Kettle's ValueMetaBase: a field of any type, known by its name.
package org.pentaho.di.core.row.value;

import org.pentaho.di.core.row.ValueMetaInterface;

public class ValueMetaBase implements ValueMetaInterface
{
    private String name;

    public ValueMetaBase(String name)
    {
        this.name = name;
    }

    @Override
    public String getName()
    {
        return name;
    }
}
