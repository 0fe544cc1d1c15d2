// Stand-in (stubs/) for Kettle's BaseStepMeta: the base of a step's settings.
package org.pentaho.di.trans.step;

import org.pentaho.di.core.row.RowMetaInterface;

public class BaseStepMeta
{
    /**
     * Kettle's default: the step's output fields are its input fields, so the row meta stays as it is.
     */
    public void getFields(RowMetaInterface inputRowMeta, String name, RowMetaInterface[] info, StepMeta nextStep,
            Object space, Object repository, Object metaStore)
    {
    }
}
