// Stand-in (stubs/) for Kettle's RowMeta: the fields of a row, in order.
package org.pentaho.di.core.row;

import java.util.ArrayList;
import java.util.List;

public class RowMeta implements RowMetaInterface
{
    private List<ValueMetaInterface> valueMetaList = new ArrayList<ValueMetaInterface>();

    @Override
    public void addValueMeta(ValueMetaInterface valueMeta)
    {
        valueMetaList.add(valueMeta);
    }

    @Override
    public void setValueMeta(int index, ValueMetaInterface valueMeta)
    {
        valueMetaList.set(index, valueMeta);
    }

    @Override
    public int indexOfValue(String valueName)
    {
        for (int i = 0; i < valueMetaList.size(); i++)
        {
            if (valueMetaList.get(i).getName().equalsIgnoreCase(valueName))
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String[] getFieldNames()
    {
        String[] fieldNames = new String[valueMetaList.size()];
        for (int i = 0; i < fieldNames.length; i++)
        {
            fieldNames[i] = valueMetaList.get(i).getName();
        }
        return fieldNames;
    }

    @Override
    public RowMeta clone()
    {
        RowMeta rowMeta = new RowMeta();
        // In this stub the copy shares the same ValueMeta objects, so a change to a field shows in
        // both, whereas Kettle's clone copies each one.
        rowMeta.valueMetaList.addAll(valueMetaList);
        return rowMeta;
    }
}
