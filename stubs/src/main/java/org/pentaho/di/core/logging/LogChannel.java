// Stand-in (stubs/) for Kettle's LogChannel: the step's log, at Kettle's default level (Basic), on standard error.
package org.pentaho.di.core.logging;

public class LogChannel
{
    private String subject;

    public LogChannel(String subject)
    {
        this.subject = subject;
    }

    public boolean isBasic()
    {
        return true;
    }

    public boolean isDetailed()
    {
        return false;
    }

    public boolean isRowLevel()
    {
        return false;
    }

    public void logMinimal(String message)
    {
        System.err.println(subject + " - " + message);
    }

    public void logError(String message, Throwable e)
    {
        logMinimal("ERROR " + message + (e == null ? "" : e));
    }
}
