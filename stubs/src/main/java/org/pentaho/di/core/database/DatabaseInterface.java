// Stand-in (stubs/) for Kettle's DatabaseInterface: what the database type supports.
package org.pentaho.di.core.database;

public interface DatabaseInterface
{
    boolean supportsErrorHandlingOnBatchUpdates();
}
