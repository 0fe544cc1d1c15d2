// Stand-in (stubs/) for Kettle's StepDataInterface: a step's working data.
package org.pentaho.di.trans.step;

public interface StepDataInterface
{
}
