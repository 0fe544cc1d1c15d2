/*
 * Moves a Date forward by the number of seconds given as the parameter. Decrypt moves it back by
 * the same amount, so both calls need the same parameter to restore the value.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;

import java.time.Instant;
import java.util.Date;

/**
 * 错位日期方法，参数格式：后移100秒，参数为100。
 */
public class MetadataConvertMethodOffsetDate implements MetadataConvertInterface
{
    public Object encrypt(Object data, String paramValue)
    {
        if (data != null) {
            // Any value that is not a Date fails this cast. A parameter of 100 turns 12:00:00 into
            // 12:01:40.
            Date date = (Date) data;
            Instant ins = date.toInstant();
            return Date.from(ins.plusSeconds(Integer.parseInt(paramValue)));
        }
        else {
            return null;
        }
    }

    // 解密需要传入参数
    public Object decrypt(Object data, String paramValue)
    {
        if (data != null) {
            Date date = (Date) data;
            Instant ins = date.toInstant();
            return Date.from(ins.minusSeconds(Integer.parseInt(paramValue)));
        }
        else {
            return null;
        }
    }
}
