// Stand-in (stubs/) for Kettle's BaseStep: a running step, fed rows by the host and handing its rows on.
package org.pentaho.di.trans.step;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pentaho.di.core.logging.LogChannel;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;

public abstract class BaseStep implements StepInterface
{
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

    protected boolean first = true;
    protected LogChannel log;
    protected Object repository;
    protected Object metaStore;
    private StepMeta stepMeta;
    private TransMeta transMeta;
    private Trans trans;
    private RowMetaInterface inputRowMeta;
    private Iterator<Object[]> inputRows;
    private RowMetaInterface outputRowMeta;
    private List<Object[]> outputRows = new ArrayList<Object[]>();
    private long linesRead;
    private long linesOutput;
    private long errors;
    private boolean stopped;

    public BaseStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
            Trans trans)
    {
        this.stepMeta = stepMeta;
        this.transMeta = transMeta;
        this.trans = trans;
        log = new LogChannel(stepMeta.getName());
    }

    /**
     * The host hands the step the rows of the step before it.
     */
    public void setInputRows(RowMetaInterface rowMeta, List<Object[]> rows)
    {
        inputRowMeta = rowMeta;
        inputRows = rows.iterator();
    }

    public Object[] getRow()
    {
        if (stopped || !inputRows.hasNext())
        {
            return null;
        }
        linesRead++;
        return inputRows.next();
    }

    public RowMetaInterface getInputRowMeta()
    {
        return inputRowMeta;
    }

    public void putRow(RowMetaInterface rowMeta, Object[] row)
    {
        // Rows are kept in a list and no line count changes here, whereas Kettle passes them to
        // the next steps' row sets and counts them as written.
        outputRowMeta = rowMeta;
        outputRows.add(row);
    }

    public RowMetaInterface getOutputRowMeta()
    {
        return outputRowMeta;
    }

    public List<Object[]> getOutputRows()
    {
        return outputRows;
    }

    @Override
    public boolean init(StepMetaInterface smi, StepDataInterface sdi)
    {
        return true;
    }

    @Override
    public void dispose(StepMetaInterface smi, StepDataInterface sdi)
    {
    }

    public StepMeta getStepMeta()
    {
        return stepMeta;
    }

    public TransMeta getTransMeta()
    {
        return transMeta;
    }

    public Trans getTrans()
    {
        return trans;
    }

    public String getPartitionID()
    {
        return null;
    }

    public String getStepname()
    {
        return stepMeta.getName();
    }

    /**
     * Replaces each ${NAME} with the JVM's system property NAME; an unknown one stays as it is.
     */
    public String environmentSubstitute(String value)
    {
        Matcher matcher = VARIABLE.matcher(value);
        StringBuffer result = new StringBuffer();
        while (matcher.find())
        {
            String variable = System.getProperty(matcher.group(1), matcher.group());
            matcher.appendReplacement(result, Matcher.quoteReplacement(variable));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    public boolean checkFeedback(long lines)
    {
        // The interval is fixed at every 50000 lines here, whereas Kettle takes it from the
        // transformation's feedback size.
        return lines > 0 && lines % 50000 == 0;
    }

    public long getLinesRead()
    {
        return linesRead;
    }

    public void incrementLinesOutput()
    {
        linesOutput++;
    }

    public void setErrors(long errors)
    {
        this.errors = errors;
    }

    public long getErrors()
    {
        return errors;
    }

    public void stopAll()
    {
        // Here only this step's getRow stops returning rows, whereas Kettle's stopAll stops every
        // step of the transformation.
        stopped = true;
    }

    public void setOutputDone()
    {
        // the rows handed on are kept in a list: there is no row set to close
    }

    public void logBasic(String message)
    {
        log.logMinimal(message);
    }

    public void logDetailed(String message)
    {
        if (log.isDetailed())
        {
            log.logMinimal(message);
        }
    }

    public void logError(String message)
    {
        log.logError(message, null);
    }

    public void logError(String message, Throwable e)
    {
        log.logError(message, e);
    }
}
