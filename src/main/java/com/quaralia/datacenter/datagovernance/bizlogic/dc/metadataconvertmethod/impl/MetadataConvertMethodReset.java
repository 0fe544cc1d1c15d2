/*
 * Reverses the string form of a value. Reversing twice restores the string, so encrypt and decrypt
 * run the same steps and the parameter is ignored.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;

/**
 * 逆序数据
 */
public class MetadataConvertMethodReset implements MetadataConvertInterface
{
    @Override
    public Object encrypt(Object data, String paramValue)
    {
        if (data != null) {
            // 获取传入的数据，并将非String类型的数据转换成String。
            String dataStr = data.toString();
            // String代表的操作逆序的主体。
            StringBuilder reverseStr = new StringBuilder(dataStr).reverse();
            return reverseStr.toString();
        }
        else {
            return null;
        }

    }
    @Override
    public Object decrypt(Object data, String paramValue)
    {
        if (data != null) {
            // 获取传入的数据，并将非String类型的数据转换成String。
            String dataStr = data.toString();
            // String代表的操作逆序的主体。
            StringBuilder reverseStr = new StringBuilder(dataStr).reverse();
            return reverseStr.toString();
        }
        else {
            return null;
        }
    }
}
