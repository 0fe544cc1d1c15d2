/*
 * Per-copy state that init fills with the connection and table name, doQuery fills with the rules,
 * and processRow and dispose then read.
 */
package com.quaralia.etl.trans.step.datadesensitization;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.step.BaseStepData;
import org.pentaho.di.trans.step.StepDataInterface;

public class DataDesensitizationData extends BaseStepData
        implements StepDataInterface
{
    public Database db = null;
    public ResultSet rs = null;
    public String tableName = null;
    /**
     * Key is a lower-cased field name; the value maps "methodclass" and "paramvalue" to the rule's
     * columns.
     */
    public Map<String, Map<String, String>> fieldMethodMap = new HashMap<>();
    public RowMetaInterface outputRowMeta;
    public RowMetaInterface outputRowMetaNew;
    public DatabaseMeta databaseMeta;
}
