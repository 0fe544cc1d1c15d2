// Stand-in (stubs/) for Kettle's KettleDatabaseException: a database error.
package org.pentaho.di.core.exception;

public class KettleDatabaseException extends KettleException
{
    public KettleDatabaseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
