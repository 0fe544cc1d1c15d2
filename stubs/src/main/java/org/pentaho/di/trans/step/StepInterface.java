// Stand-in (stubs/) for Kettle's StepInterface: what the host calls on a running step.
package org.pentaho.di.trans.step;

import org.pentaho.di.core.exception.KettleException;

public interface StepInterface
{
    boolean init(StepMetaInterface smi, StepDataInterface sdi);

    boolean processRow(StepMetaInterface smi, StepDataInterface sdi)
            throws KettleException;

    void dispose(StepMetaInterface smi, StepDataInterface sdi);

    boolean isRowLevel();
}
