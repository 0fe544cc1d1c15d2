/*
 * Encrypts and decrypts the string form of a value with SM2 through SM2Util, creating a new helper
 * on each call and ignoring the parameter. Any exception is printed and turned into null, so a
 * null result can mean either null input or a failed operation.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.core.utils.security.crypto.sm.sm2.SM2Util;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;

/**
 * sm2加解密算法
 */
public class MetadataConvertMethodSM2 implements MetadataConvertInterface {
    @Override
    public Object encrypt(Object data, String paramValue) {
        if (data != null) {
            String dataStr = data.toString();//获取数据信息
            try {
                return new SM2Util().encrypt(dataStr);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        else {
            return null;
        }
    }

    @Override
    public Object decrypt(Object data, String paramValue) {
        if (data != null) {
            String dataStr = data.toString();//获取数据信息
            try {
                // Decrypt passes its input string to SM2Util.decrypt in the same way encrypt
                // passes it to SM2Util.encrypt.
                return new SM2Util().decrypt(dataStr);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        else {
            return null;
        }
    }

}
