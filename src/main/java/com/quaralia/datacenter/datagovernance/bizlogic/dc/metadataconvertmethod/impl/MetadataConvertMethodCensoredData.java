/*
 * Removes a run of characters from the string form of a value and keeps the rest. The parameter
 * gives the start index and the count, separated by ';'. Decrypt returns its input unchanged, so
 * the removal cannot be undone.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;

/**
 * 截取数据方法，参数格式：5；10，从第5位截取后10个字符。
 */
public class MetadataConvertMethodCensoredData implements MetadataConvertInterface
{
    public Object encrypt(Object data, String paramValue)
    {
        if (data != null) {
            String dataStr = data.toString();
            // A parameter without ';' has no second part, so reading params[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] params = paramValue.split(";");
            int start = Integer.parseInt(params[0]);// 开始截取位
            int len = Integer.parseInt(params[1]);// 截取的个数
            // A start past the last index returns the original object itself, not its string.
            if (start > dataStr.length() - 1) {
                return data;
            }
            else if (start + len > dataStr.length() - 1) {
                // When the run reaches the last character, everything from start onward is
                // dropped.
                return dataStr.substring(0, start);
            }
            else {
                // Example: "abcdefghij" with "2;3" keeps "ab" and "fghij", giving "abfghij".
                return dataStr.substring(0, start) + dataStr.substring(start + len);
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
