// Stand-in (stubs/) for Kettle's BaseStepData: the base of a step's working data.
package org.pentaho.di.trans.step;

public class BaseStepData
{
}
