/*
 * Runs the desensitization step through TransRunner on an in-memory H2 database that two SQL
 * scripts fill once for the whole class. The output rows are checked for a table with convert
 * rules and for one without, and init is checked to fail on a bad login.
 */
package com.quaralia.etl.trans.step.datadesensitization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.TransRunner;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;

public class DataDesensitizationTest
{
    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database after its last connection closes, so the
     * tables made here live on for each test.
     */
    private static final String URL = "jdbc:h2:mem:step;DB_CLOSE_DELAY=-1";

    @BeforeClass
    public static void createDatabase()
            throws Exception
    {
        try (Connection connection = DriverManager.getConnection(URL, "sa", "");
                Statement statement = connection.createStatement())
        {
            // These paths are relative to the working directory, so the tests need to run from the
            // project root.
            statement.execute("RUNSCRIPT FROM 'src/main/resources/sql/metadata_convert.sql'");
            statement.execute("RUNSCRIPT FROM 'example/customer.sql'");
        }
    }

    @Test
    public void fieldsWithRulesComeOutConverted()
            throws Exception
    {
        List<Object[]> rows = TransRunner.run(URL, "sa", "", "customer").getOutputRows();
        assertEquals(2, rows.size());
        // Expected: the second field reversed, the third masked after three characters, the fourth
        // a 64-character hex digest, and the last field untouched.
        assertArrayEquals(new Object[] { 1, "ecilA", "138****5678",
                "586a2c56f9d5067b9babfa4133126546c36a87f4db2b8ac0d0398d9fd445efe3", "Beijing" }, rows.get(0));
        assertNull(rows.get(1)[1]);
    }

    @Test
    public void tableWithNoRulesPassesThrough()
            throws Exception
    {
        List<Object[]> rows = TransRunner.run(URL, "sa", "", "metadata_tablebasicinfo").getOutputRows();
        assertArrayEquals(new Object[] { "t-customer", "customer" }, rows.get(0));
    }

    @Test
    public void initFailsWhenConnectionFails()
    {
        DataDesensitizationMeta meta = new DataDesensitizationMeta();
        meta.setDatabaseMeta(new DatabaseMeta(URL, "sa", "wrong"));
        StepDataInterface data = meta.getStepData();
        BaseStep step = (BaseStep)meta.getStep(new StepMeta("DataDesensitization"), data, 0, new TransMeta(),
                new Trans());
        assertFalse(step.init(meta, data));
        // A failed connection counts as one error besides the false result.
        assertEquals(1, step.getErrors());
    }
}
