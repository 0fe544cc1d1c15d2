// Stand-in (stubs/) for the platform's StringUtil.
package com.quaralia.core.utils.string;

public class StringUtil
{
    public static boolean isNotBlank(String value)
    {
        return value != null && value.trim().length() > 0;
    }
}
