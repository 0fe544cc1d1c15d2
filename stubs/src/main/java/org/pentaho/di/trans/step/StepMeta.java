// Stand-in (stubs/) for Kettle's StepMeta: a step of a transformation, known by its name.
package org.pentaho.di.trans.step;

public class StepMeta
{
    private String name;

    public StepMeta(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isDoingErrorHandling()
    {
        return false;
    }
}
