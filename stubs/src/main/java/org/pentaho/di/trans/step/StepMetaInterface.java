// Stand-in (stubs/) for Kettle's StepMetaInterface: a step's settings, through which the host creates the step.
package org.pentaho.di.trans.step;

import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;

public interface StepMetaInterface
{
    StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
            Trans trans);

    StepDataInterface getStepData();
}
