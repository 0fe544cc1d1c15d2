package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.inter;

/**
 * 数据加解密接口
 */
public interface MetadataConvertInterface
{

    /**
     * 加密方法
     *
     * @param data
     *            输入数据
     * @param paramValue
     *            方法参数
     * @return
     */
    public Object encrypt(Object data, String paramValue);

    /**
     * 解密方法
     *
     * @param data
     *            加密数据
     * @param paramValue
     *            方法参数
     * @return
     */
    public Object decrypt(Object data, String paramValue);
}
