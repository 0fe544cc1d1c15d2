// Stand-in (stubs/) for Kettle running the transformation "table input, DataDesensitization, output":
// main(jdbcUrl, user, password, tableName) prints the step's output rows, tab-separated.
package org.pentaho.di.trans;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.value.ValueMetaBase;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;

import com.quaralia.etl.trans.step.datadesensitization.DataDesensitizationMeta;

public class TransRunner
{
    /**
     * Runs the step on every row of the table and gives it back, its output rows in it.
     */
    public static BaseStep run(String url, String user, String password, String tableName)
            throws KettleException, SQLException
    {
        DatabaseMeta databaseMeta = new DatabaseMeta(url, user, password);
        Database db = new Database(null, databaseMeta);
        db.connect(null);
        ResultSet rs = db.openQuery("SELECT * FROM " + tableName, new RowMeta(), new Object[0], 0);
        ResultSetMetaData columns = rs.getMetaData();
        RowMetaInterface rowMeta = new RowMeta();
        for (int i = 1; i <= columns.getColumnCount(); i++)
        {
            // Only the column label is kept, with no type, unlike Kettle's Table Input, which
            // types each field from the result set.
            rowMeta.addValueMeta(new ValueMetaBase(columns.getColumnLabel(i)));
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        // Every row is read into memory before the step starts, whereas Kettle streams rows
        // between steps that run in their own threads.
        while (rs.next())
        {
            Object[] row = new Object[columns.getColumnCount()];
            for (int i = 0; i < row.length; i++)
            {
                row[i] = rs.getObject(i + 1);
            }
            rows.add(row);
        }
        db.closeQuery(rs);
        db.disconnect();

        DataDesensitizationMeta meta = new DataDesensitizationMeta();
        meta.setDatabaseMeta(databaseMeta);
        meta.setTableName(tableName);
        StepDataInterface data = meta.getStepData();
        BaseStep step = (BaseStep)meta.getStep(new StepMeta("DataDesensitization"), data, 0, new TransMeta(),
                new Trans());
        step.setInputRows(rowMeta, rows);
        if (!step.init(meta, data))
        {
            throw new KettleException("Unable to initialise step DataDesensitization");
        }
        // This calls processRow on the calling thread until it returns false, as Kettle's step
        // thread does.
        while (step.processRow(meta, data))
        {
        }
        step.dispose(meta, data);
        return step;
    }

    public static void main(String[] args)
            throws Exception
    {
        BaseStep step = run(args[0], args[1], args[2], args[3]);
        if (step.getOutputRowMeta() != null)
        {
            System.out.println(String.join("\t", step.getOutputRowMeta().getFieldNames()));
        }
        for (Object[] row : step.getOutputRows())
        {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < row.length; i++)
            {
                line.append(i == 0 ? "" : "\t").append(row[i]);
            }
            System.out.println(line);
        }
        if (step.getErrors() > 0)
        {
            System.exit(1);
        }
    }
}
