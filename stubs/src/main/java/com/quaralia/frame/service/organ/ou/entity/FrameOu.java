// Stand-in (stubs/) for the platform's unit entity: empty until its short name is set.
package com.quaralia.frame.service.organ.ou.entity;

public class FrameOu
{
    private String oushortName;

    public boolean isEmpty()
    {
        return oushortName == null;
    }

    public String getOushortName()
    {
        return oushortName;
    }

    public void setOushortName(String oushortName)
    {
        this.oushortName = oushortName;
    }
}
