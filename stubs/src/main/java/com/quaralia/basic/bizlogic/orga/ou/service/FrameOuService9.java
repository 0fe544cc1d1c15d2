// Stand-in (stubs/) for the platform's unit service: units from frame-config.properties (FrameOu.<guid>.OushortName).
package com.quaralia.basic.bizlogic.orga.ou.service;

import com.quaralia.basic.bizlogic.sysconf.systemparameters.service.FrameConfigService9;
import com.quaralia.frame.service.organ.ou.entity.FrameOu;

public class FrameOuService9
{
    public FrameOu getOuByOuGuid(String ouGuid)
    {
        FrameOu ou = new FrameOu();
        ou.setOushortName(new FrameConfigService9().getFrameConfigValue("FrameOu." + ouGuid + ".OushortName"));
        return ou;
    }
}
