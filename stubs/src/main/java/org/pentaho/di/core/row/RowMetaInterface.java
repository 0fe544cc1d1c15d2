// Stand-in (stubs/) for Kettle's RowMetaInterface: the fields of a row, in order.
package org.pentaho.di.core.row;

public interface RowMetaInterface
{
    void addValueMeta(ValueMetaInterface valueMeta);

    void setValueMeta(int index, ValueMetaInterface valueMeta);

    int indexOfValue(String valueName);

    String[] getFieldNames();

    RowMetaInterface clone();
}
