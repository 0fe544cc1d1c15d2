// Stand-in (stubs/) for the platform's sign-in: one signed-in user, set in frame-config.properties.
package com.quaralia.basic.authentication;

import com.quaralia.basic.bizlogic.sysconf.systemparameters.service.FrameConfigService9;

public class UserSession
{
    private static final UserSession INSTANCE = new UserSession();

    private FrameConfigService9 config = new FrameConfigService9();

    public static UserSession getInstance()
    {
        return INSTANCE;
    }

    public String getOuGuid()
    {
        return config.getFrameConfigValue("UserSession.OuGuid");
    }

    public String getDisplayName()
    {
        return config.getFrameConfigValue("UserSession.DisplayName");
    }
}
