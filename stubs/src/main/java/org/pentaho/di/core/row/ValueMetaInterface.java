// Stand-in (stubs/) for Kettle's ValueMetaInterface: one field of a row.
package org.pentaho.di.core.row;

public interface ValueMetaInterface
{
    String getName();
}
