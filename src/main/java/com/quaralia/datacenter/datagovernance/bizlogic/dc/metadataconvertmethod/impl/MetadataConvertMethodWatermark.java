/*
 * Adds a digital watermark to a value by sending it, tagged with the current user's organisation
 * short name and display name, to a remote service whose base URL comes from the
 * IntelligenceAPIUrl setting, and removes it through the same service. Both directions post a JSON
 * object with a single value field and use the reply only when its code is 1; otherwise they
 * return the input unchanged, and null input gives null.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.alibaba.fastjson.JSONObject;
import com.quaralia.basic.authentication.UserSession;
import com.quaralia.basic.bizlogic.orga.ou.service.FrameOuService9;
import com.quaralia.basic.bizlogic.sysconf.systemparameters.service.FrameConfigService9;
import com.quaralia.core.utils.httpclient.HttpUtil;
import com.quaralia.core.utils.json.JsonUtil;
import com.quaralia.core.utils.string.StringUtil;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;
import com.quaralia.frame.service.organ.ou.entity.FrameOu;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 加入数字水印
 */
public class MetadataConvertMethodWatermark implements MetadataConvertInterface
{
    /**
     * The setting is read when each instance is created, so a change to it only affects instances
     * created afterwards.
     */
    private String IAUrl = new FrameConfigService9().getFrameConfigValue("IntelligenceAPIUrl");

    @Override
    public Object encrypt(Object data, String paramValue)
    {
        if (data != null) {
            JSONObject jsonObject = new JSONObject();

            UserSession userSession = UserSession.getInstance();

            String ouGuid = userSession.getOuGuid();

            FrameOuService9 frameOuService9 = new FrameOuService9();

            FrameOu ou = new FrameOu();
            String content = "";
            if (StringUtil.isNotBlank(ouGuid)) {
                ou = frameOuService9.getOuByOuGuid(ouGuid);
            }
            // When the user has no OU guid or the OU is empty, content stays "" and an empty value
            // is still posted.
            if (!ou.isEmpty()) {
                try {
                    // Both parts are URL-encoded separately, so an "@" inside the data is encoded
                    // and the first literal "@" always separates the value from the
                    // "ouShortName:displayName" tag.
                    content += URLEncoder.encode(data.toString(), "utf-8") + "@" + URLEncoder
                            .encode(ou.getOushortName() + ":" + userSession.getDisplayName(), "utf-8");
                }
                catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("value", content);

            String hexStr = HttpUtil.doPostJson(IAUrl + "/encrypt", jsonObject.toJSONString());
            // A missing reply, or one without "result", falls back to the original data rather
            // than failing.
            if (hexStr == null || !hexStr.contains("result")) {
                return data;
            }
            String resultStr = hexStr.substring(hexStr.indexOf("result"));
            // The raw reply is cut at "result" and split on quotes, so for result":"abc"} the
            // pieces are result, :, abc and } and element 2 is the watermarked text.
            String[] result = resultStr.split("\"");
            // The code check parses the reply after Java unescaping, while the returned text comes
            // from the raw reply.
            Map<String, String> returnMap = JsonUtil.jsonToMapString(StringEscapeUtils.unescapeJava(hexStr));

            if (returnMap.get("code") != null && "1".equals(returnMap.get("code").toString())) {
                return result[2];
            }
            else {
                return data;
            }
        }
        else {
            return null;
        }
    }

    // 解密需要传入参数
    public Object decrypt(Object data, String paramValue)
    {
        if (data != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("value", data);
            // The JSON is Java-unescaped before posting, so escape sequences inside the value are
            // sent as the characters they stand for.
            String urlEncodedText = HttpUtil.doPostJson(IAUrl + "/decrypt",
                    StringEscapeUtils.unescapeJava(jsonObject.toJSONString()));
            if (urlEncodedText == null) {
                return data;
            }
            Map<String, Object> returnMap = JsonUtil.jsonToMap(urlEncodedText);

            if (returnMap.get("code") != null && "1".equals(returnMap.get("code").toString())) {
                return returnMap.get("result");
            }
            else {
                return data;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Drops the first and last character, turning "\"abc\"" into abc; the input needs at least two
     * characters, and "ab" gives an empty string.
     */
    public static String getJson(String obj)
    {
        char[] array = obj.toCharArray();
        char[] charArray = new char[array.length - 2];
        for (int i = 1; i < array.length - 1; i++) {
            charArray[i - 1] = array[i];
        }
        return new String(charArray);
    }
}
