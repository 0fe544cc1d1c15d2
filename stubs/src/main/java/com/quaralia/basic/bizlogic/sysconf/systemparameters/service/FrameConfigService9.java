// Stand-in (stubs/) for the platform's system parameters: read from frame-config.properties, a JVM system property of the same name winning.
package com.quaralia.basic.bizlogic.sysconf.systemparameters.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FrameConfigService9
{
    private static final Properties CONFIG = new Properties();

    static
    {
        try (InputStream in = FrameConfigService9.class.getResourceAsStream("/frame-config.properties"))
        {
            CONFIG.load(in);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("frame-config.properties can't be read", e);
        }
    }

    public String getFrameConfigValue(String name)
    {
        return System.getProperty(name, CONFIG.getProperty(name));
    }
}
