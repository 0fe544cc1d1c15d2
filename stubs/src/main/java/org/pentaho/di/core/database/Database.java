// Stand-in (stubs/) for Kettle's Database: a JDBC connection and one open query at a time.
package org.pentaho.di.core.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.row.RowMetaInterface;

public class Database
{
    private DatabaseMeta databaseMeta;
    private Connection connection;
    private PreparedStatement statement;

    public Database(Object parent, DatabaseMeta databaseMeta)
    {
        this.databaseMeta = databaseMeta;
    }

    public void shareVariablesWith(Object space)
    {
        // variables are the JVM's system properties here: nothing to share
    }

    public void connect(String group, String partitionId)
            throws KettleDatabaseException
    {
        // This stub drops the group argument, whereas Kettle uses it to share one connection among
        // the steps of the same group.
        connect(partitionId);
    }

    public void connect(String partitionId)
            throws KettleDatabaseException
    {
        try
        {
            connection = DriverManager.getConnection(databaseMeta.getUrl(), databaseMeta.getUser(),
                    databaseMeta.getPassword());
        }
        catch (SQLException e)
        {
            throw new KettleDatabaseException("Error connecting to database [" + databaseMeta + "]", e);
        }
    }

    public ResultSet openQuery(String sql, RowMetaInterface params, Object[] data, int fetchMode)
            throws KettleDatabaseException
    {
        try
        {
            // This stub ignores params and fetchMode and binds each value with setObject, whereas
            // Kettle binds data using the value types in params.
            statement = connection.prepareStatement(sql);
            for (int i = 0; i < data.length; i++)
            {
                statement.setObject(i + 1, data[i]);
            }
            return statement.executeQuery();
        }
        catch (SQLException e)
        {
            throw new KettleDatabaseException("Couldn't open query [" + sql + "]", e);
        }
    }

    public void closeQuery(ResultSet rs)
            throws KettleDatabaseException
    {
        try
        {
            if (statement != null)
            {
                statement.close();
                statement = null;
            }
        }
        catch (SQLException e)
        {
            throw new KettleDatabaseException("Couldn't close query", e);
        }
    }

    public void disconnect()
    {
        try
        {
            if (connection != null)
            {
                connection.close();
                connection = null;
            }
        }
        catch (SQLException e)
        {
            // Kettle's disconnect only logs: the connection is let go all the same
            connection = null;
        }
    }
}
