/*
 * Replaces the string form of a value with the output of SHAUtil.encrypt and ignores the
 * parameter. Decrypt returns its input unchanged rather than recovering the original.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter.MetadataConvertInterface;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.util.SHAUtil;

/**
 * 散列算法
 */
public class MetadataConvertMethodSha implements MetadataConvertInterface
{
    @Override
    public Object encrypt(Object data, String paramValue)
    {
      SHAUtil shaUtil = new SHAUtil();
      if (data != null) {
        String dataStr = data.toString();
        try {
          return shaUtil.encrypt(dataStr);
        }
        catch (Exception e) {
          // A failure while hashing is printed and yields null, the same result as a null input.
          e.printStackTrace();
          return null;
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
