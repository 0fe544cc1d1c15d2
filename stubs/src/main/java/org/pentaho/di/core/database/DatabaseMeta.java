// Stand-in (stubs/) for Kettle's DatabaseMeta: a connection, held as a JDBC URL, user and password.
package org.pentaho.di.core.database;

public class DatabaseMeta implements DatabaseInterface
{
    private String url;
    private String user;
    private String password;

    public DatabaseMeta(String url, String user, String password)
    {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public String getUrl()
    {
        return url;
    }

    public String getUser()
    {
        return user;
    }

    public String getPassword()
    {
        return password;
    }

    public DatabaseInterface getDatabaseInterface()
    {
        return this;
    }

    @Override
    public boolean supportsErrorHandlingOnBatchUpdates()
    {
        // This stub always returns true, whereas Kettle asks the database type's
        // DatabaseInterface.
        return true;
    }

    @Override
    public String toString()
    {
        return url;
    }
}
