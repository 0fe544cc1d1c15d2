/*
 * Holds the settings of a Kettle step, a database connection and a table name, and builds the step
 * from them: getStep creates a DataDesensitization step and getStepData a fresh data object for
 * it. getMetadataFields marks named fields of a row layout as strings in place.
 */
package com.quaralia.etl.trans.step.datadesensitization;

import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.value.ValueMetaString;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStepMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

/**
 * 数据脱敏步骤的设置：数据库连接（转换规则所在库）和表名
 */
public class DataDesensitizationMeta extends BaseStepMeta
        implements StepMetaInterface
{
    private DatabaseMeta databaseMeta;
    private String tableName;

    public DatabaseMeta getDatabaseMeta()
    {
        return databaseMeta;
    }

    public void setDatabaseMeta(DatabaseMeta databaseMeta)
    {
        this.databaseMeta = databaseMeta;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    @Override
    public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
            TransMeta transMeta, Trans trans)
    {
        // Each call creates a new step object, and the host passes in the data object it got from
        // getStepData.
        return new DataDesensitization(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public StepDataInterface getStepData()
    {
        return new DataDesensitizationData();
    }

    /**
     * 转换方法返回文本，所以输出的各字段均为字符串类型
     */
    public void getMetadataFields(RowMetaInterface rowMeta, String[] fieldNames, String stepname, Object space)
    {
        for (String fieldName : fieldNames)
        {
            // Each name must already be a field of rowMeta, since indexOfValue gives -1 otherwise.
            // An integer field age, for example, keeps its position and name but becomes a string
            // field.
            rowMeta.setValueMeta(rowMeta.indexOfValue(fieldName), new ValueMetaString(fieldName));
        }
    }
}
