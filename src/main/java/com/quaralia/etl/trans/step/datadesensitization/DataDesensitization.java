/*
 * Replaces field values in each passing row using per-field conversion rules read from metadata
 * tables, and then passes the row on. init connects to the configured database and resolves the
 * table name, which may contain variables. On the first row, processRow builds the output row
 * layout and doQuery loads the rules into data.fieldMethodMap, keyed by lower-cased field name,
 * and then disconnects. Every row then goes through convertData, which rewrites the non-blank
 * values of ruled fields before putRow emits the row. meta and data are reassigned from each entry
 * point's arguments and shared through fields with the helper methods.
 */
package com.quaralia.etl.trans.step.datadesensitization;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.service.MetadataConvertService;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseInterface;
import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.value.ValueMetaString;
import org.pentaho.di.i18n.BaseMessages;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;
import org.pentaho.libformula.editor.util.StringAsUtil;

public class DataDesensitization extends BaseStep
        implements StepInterface
{
    /**
     * Class whose package resolves the message keys passed to BaseMessages in init.
     */
    private static Class<?> PKG = DataDesensitizationMeta.class;
    private DataDesensitizationMeta meta;
    private DataDesensitizationData data;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    public DataDesensitization(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
            Trans trans)
    {
        super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
    }

    @Override
    public boolean processRow(StepMetaInterface smi, StepDataInterface sdi)
            throws KettleException
    {
        // Cached in fields so that convertData, doQuery and closePreviousQuery can reach the
        // step's state without taking parameters.
        meta = (DataDesensitizationMeta)smi;
        data = (DataDesensitizationData)sdi;
        Object[] r = getRow();
        // A null row means the input is exhausted; returning false tells the engine this step has
        // finished.
        if (r == null)
        {
            return false;
        }
        // The input row metadata is only known after the first getRow, so the layout is built and
        // the rules are loaded once, here.
        if (first)
        {
            first = false;
            data.outputRowMeta = getInputRowMeta().clone();
            meta.getFields(data.outputRowMeta, getStepname(), null, null, this, repository, metaStore);
            // On failure doQuery has already logged, set the error count and called stopAll; the
            // rule map keeps whatever rows were read before that.
            doQuery(data.tableName);
            data.outputRowMetaNew = getInputRowMeta().clone();
            // Rows are emitted with this layout, built from the input field names by
            // getMetadataFields rather than from the getFields result above.
            meta.getMetadataFields(data.outputRowMetaNew, getInputRowMeta().getFieldNames(), getStepname(), this);
        }

        try
        {
            // The returned array is the input array r, changed in place.
            Object[] outputRowData = convertData(getInputRowMeta(), r);
            if (outputRowData != null)
            {
                putRow(data.outputRowMetaNew, outputRowData);
                incrementLinesOutput();
            }
            // checkFeedback is true once every feedback-size lines, which keeps progress logging
            // sparse.
            if (checkFeedback(getLinesRead()) && log.isBasic())
            {
                logBasic("linenr " + getLinesRead());
            }
            return true;
        }
        catch (KettleException e)
        {
            // Any KettleException stops the whole transformation and marks this step's output
            // done.
            logError("Because of an error, this step can't continue: ", e);
            setErrors(1L);
            stopAll();
            setOutputDone();
            return false;
        }
    }

    /**
     * Matches each input field to a rule by lower-casing its name, so a field "Phone" finds a rule
     * stored under "phone". Values of ruled fields are replaced in place; other fields pass
     * through. Returns null only when r is null.
     */
    protected Object[] convertData(RowMetaInterface rowMeta, Object[] r)
            throws KettleException
    {
        if (r == null)
        {
            if (log.isDetailed())
            {
                logDetailed("Last line inserted: stop");
            }
            return null;
        }
        else
        {
            Object[] outputRowData = r;
            String[] fieldNames = rowMeta.getFieldNames();
            Class<?> clazz = null;
            // Index i addresses both fieldNames and r, because both follow the same row metadata.
            for (int i = 0; i < fieldNames.length; i++)
            {
                if (data.fieldMethodMap.containsKey(fieldNames[i].toLowerCase()))
                {
                    Map<String, String> methodInfo = data.fieldMethodMap.get(fieldNames[i].toLowerCase());
                    String methodClass = methodInfo.get("methodclass");
                    String paramValue = methodInfo.get("paramvalue");
                    try
                    {
                        // The converter class is looked up by name for every ruled field on every
                        // row; a missing class becomes an unchecked exception, which processRow's
                        // KettleException handler does not catch.
                        clazz = Class.forName(methodClass);
                    }
                    catch (ClassNotFoundException e)
                    {
                        e.printStackTrace();
                        throw new RuntimeException(e.getMessage());
                    }

                    // The rule's parameter value is handed to the service together with the loaded
                    // class.
                    MetadataConvertService convertService = new MetadataConvertService(clazz, paramValue);

                    // 仅对非空值进行加密
                    if (!StringAsUtil.isNotBlank(outputRowData[i]))
                    {
                        continue;
                    }
                    outputRowData[i] = convertService.encrypt(outputRowData[i], "");
                }
            }
            return outputRowData;
        }
    }

    @Override
    public boolean isRowLevel()
    {
        return log.isRowLevel();
    }

    private void closePreviousQuery()
            throws KettleDatabaseException
    {
        if (data.db != null)
        {
            data.db.closeQuery(data.rs);
        }
    }

    @Override
    public boolean init(StepMetaInterface smi, StepDataInterface sdi)
    {
        meta = (DataDesensitizationMeta)smi;
        data = (DataDesensitizationData)sdi;

        // Step-specific setup only runs once the base step has initialised.
        if (super.init(smi, sdi))
        {
            try
            {
                data.databaseMeta = meta.getDatabaseMeta();
                DatabaseInterface dbInterface = data.databaseMeta.getDatabaseInterface();
                // This only logs a warning; initialisation continues.
                if (getStepMeta().isDoingErrorHandling() && !dbInterface.supportsErrorHandlingOnBatchUpdates())
                {
                    log.logMinimal(BaseMessages.getString(PKG,
                            "DataDesensitization.Warning.ErrorHandlingIsNotFullySupportedWithBatchProcessing"));
                }
                if (meta.getDatabaseMeta() == null)
                {
                    throw new KettleException(BaseMessages.getString(PKG,
                            "DataDesensitization.Exception.DatabaseNeedsToBeSelected"));
                }
                if (meta.getDatabaseMeta() == null)
                {
                    logError(BaseMessages.getString(PKG, "DataDesensitization.Init.ConnectionMissing",
                            getStepname()));
                    return false;
                }
                data.db = new Database(this, meta.getDatabaseMeta());
                data.db.shareVariablesWith(this);

                // With unique connections, every step shares the transaction's connection, and the
                // lock on the Trans serialises the connect.
                if (getTransMeta().isUsingUniqueConnections())
                {
                    synchronized (getTrans())
                    {
                        data.db.connect(getTrans().getTransactionId(), getPartitionID());
                    }
                }
                else
                {
                    data.db.connect(getPartitionID());
                }

                if (log.isBasic())
                {
                    logBasic("Connected to database [" + meta.getDatabaseMeta() + "] ");
                }

                // Variables in the configured table name are substituted here, before the name is
                // bound into the rule query.
                data.tableName = environmentSubstitute(meta.getTableName());
                return true;
            }
            catch (KettleException e)
            {
                // Falling through to return false makes the engine treat initialisation as failed.
                logError("An error occurred intialising this step: " + e.getMessage());
                stopAll();
                setErrors(1L);
            }
        }
        return false;
    }

    @Override
    public void dispose(StepMetaInterface smi, StepDataInterface sdi)
    {
        meta = (DataDesensitizationMeta)smi;
        data = (DataDesensitizationData)sdi;
        try
        {
            // The finally block still marks output done and disconnects when closing fails.
            closePreviousQuery();
        }
        catch (KettleException e)
        {
            logError("Unexpected error closing query : " + e.toString());
            setErrors(1L);
            stopAll();
            return;
        }
        finally
        {
            setOutputDone();
            data.db.disconnect();
        }
    }

    /**
     * Loads one rule per field of the given table by joining the rule, table info, table structure
     * and method tables. If two result rows share a field name, ignoring case, the later one
     * overwrites the earlier. Returns false when the query cannot be opened or reading it fails.
     */
    private boolean doQuery(String tableName)
            throws KettleDatabaseException
    {
        boolean success = true;
        String sql = "SELECT"
                + "	c.fieldname,"
                + "	d.methodclass,"
                + "	a.paramvalue "
                + "FROM"
                + "	metadata_convert_rule AS a, "
                + " metadata_tablebasicinfo as b,"
                + "	metadata_tablestruct AS c,"
                + "	metadata_convertmethod AS d "
                + "WHERE"
                + "	b.tablename = ?"
                + "  and c.TableGuid=b.TableGuid"
                + "  and c.fieldguid=a.fieldguid"
                + "  and a.Methodguid=d.methodguid";
        if (log.isDetailed())
        {
            logDetailed("SQL query : " + sql);
        }
        // 表名作为绑定参数传入
        RowMetaInterface params = new RowMeta();
        params.addValueMeta(new ValueMetaString("tablename"));
        data.rs = data.db.openQuery(sql, params, new Object[] { tableName }, 1000);
        if (data.rs != null)
        {
            try
            {
                while (data.rs.next())
                {
                    // Each value map holds exactly two keys, "methodclass" and "paramvalue", which
                    // convertData reads back.
                    Map<String, String> methodInfo = new HashMap<String, String>();
                    methodInfo.put("methodclass", data.rs.getString("methodclass"));
                    methodInfo.put("paramvalue", data.rs.getString("paramvalue"));
                    data.fieldMethodMap.put(data.rs.getString("fieldname").toLowerCase(), methodInfo);
                }
            }
            catch (SQLException e)
            {
                e.printStackTrace();
                logError("retMap.put data method failed");
                setErrors(1L);
                stopAll();
                success = false;
            }
        }
        else
        {
            logError("Couldn't open Query [" + sql + "]");
            setErrors(1L);
            stopAll();
            success = false;
        }

        // Runs whether or not loading succeeded, so the connection is released before any rows are
        // converted.
        closePreviousQuery();
        data.db.disconnect();
        return success;
    }

    /**
     * Accessors for the cached meta and data, which processRow, init and dispose overwrite on each
     * call.
     */
    protected DataDesensitizationMeta getMeta()
    {
        return meta;
    }

    protected DataDesensitizationData getData()
    {
        return data;
    }

    protected void setMeta(DataDesensitizationMeta meta)
    {
        this.meta = meta;
    }

    protected void setData(DataDesensitizationData data)
    {
        this.data = data;
    }

}
