// Stand-in (stubs/) for Kettle's TransMeta: a transformation's settings, Kettle's defaults.
package org.pentaho.di.trans;

public class TransMeta
{
    /**
     * Always false in this stub, whereas Kettle's TransMeta gives the transformation's own
     * setting.
     */
    public boolean isUsingUniqueConnections()
    {
        return false;
    }
}
