// Stand-in (stubs/) for the platform's JsonUtil, on fastjson.
package com.quaralia.core.utils.json;

import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class JsonUtil
{
    public static Map<String, Object> jsonToMap(String json)
    {
        return JSON.parseObject(json);
    }

    public static Map<String, String> jsonToMapString(String json)
    {
        return JSON.parseObject(json, new TypeReference<Map<String, String>>()
        {
        });
    }
}
