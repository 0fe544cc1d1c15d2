/*
 * Replaces one text with another in the string form of a value, using a parameter of the form
 * 'from;to'. Decrypt applies the same swap in the opposite direction, and null stays null.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;

/**
 * 替换方法，主要用于替换字符串中的某一个字符为另一个。例如，需要将字符串中的“a”替换为“b”。参数格式为：a;b。
 */
public class MetadataConvertMethodInterchange implements MetadataConvertInterface
{
    @Override
    public Object encrypt(Object data, String paramValue)
    {
        if (data != null) {
            // 获取传入的数据，并将非string类型的数据转换成string
            String dataStr = data.toString();
            String[] params = paramValue.split(";");
            // replaceAll reads params[0] as a regular expression and params[1] as a replacement,
            // so '.', '$' or '\' act specially. With "a;b", "cab" becomes "cbb".
            return dataStr.replaceAll(params[0], params[1]);

        }
        else {
            return null;
        }

    }

    public Object decrypt(Object data, String paramValue)
    {
        if (data != null) {
            // 获取传入的数据，并将非String类型的数据转换成String。
            String dataStr = data.toString();
            String[] params = paramValue.split(";");
            return dataStr.replaceAll(params[1], params[0]);

        }
        else {
            return null;
        }
    }
}
