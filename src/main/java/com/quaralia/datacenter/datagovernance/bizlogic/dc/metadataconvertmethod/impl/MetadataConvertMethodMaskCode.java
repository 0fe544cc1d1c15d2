/*
 * Hides part of the string form of a value by overwriting a run of characters with a repeated
 * mask. The parameter is 'start;count' with an optional third part as the mask, and '*' is used
 * when it is absent. Decrypt returns the value unchanged.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;

/**
 * 掩码数据方法，参数格式：5；10；?，从第5位开始用10个？替代存储的值。
 *
 */
public class MetadataConvertMethodMaskCode implements MetadataConvertInterface
{
    @Override
    public Object encrypt(Object data, String paramValue)
    {
        if (data != null) {
            String dataStr = data.toString();
            String replaceStr = "";
            String[] params = paramValue.split(";");
            int start = Integer.parseInt(params[0]);// 开始替换位
            int len = Integer.parseInt(params[1]);// 替换的个数
            String maskCode = "*";// 默认替换方式
            // The mask may be any string, so each hidden position can take more than one
            // character.
            if (params.length > 2) {
                maskCode = params[2];
            }
            for (int i = 0; i < len; i++) {
                replaceStr += maskCode;
            }
            if (start > dataStr.length() - 1) {
                return dataStr;
            }
            else if (start + len > dataStr.length() - 1) {
                // If the run reaches the end, the full mask replaces the tail, so "abcde" with
                // "2;3" gives "ab***".
                return dataStr.substring(0, start) + replaceStr;
            }
            else {
                // Example: "abcdefghij" with "2;3" gives "ab***fghij".
                return dataStr.substring(0, start) + replaceStr + dataStr.substring(start + len);
            }

        }
        else {
            return null;
        }
    }

    public Object decrypt(Object data, String paramValue)
    {
        return data;
    }
}
