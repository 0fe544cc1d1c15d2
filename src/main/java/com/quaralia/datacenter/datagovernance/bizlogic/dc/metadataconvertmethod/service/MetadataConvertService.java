/*
 * Runs a pluggable conversion class through reflection. encrypt calls encrypt(Object, String) on
 * the class given to the constructor, passing the stored parameter, and then turns the result back
 * into the field's type. decrypt instead loads the class named in its argument and uses the
 * parameter passed to it. Each call creates a new instance of the conversion class, so that class
 * needs a public no-argument constructor.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.service;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 数据处理服务类
 */
public class MetadataConvertService
{
    /**
     * Used only by encrypt; decrypt resolves its own class from a name.
     */
    private Class<?> clazz;

    private String paramValue;

    /**
     * 初始化数据加解密服务类
     *
     * @param methodClass
     *            加解密处理类
     * @param paramValue
     *            加解密处理方法所需参数
     */
    public MetadataConvertService(Class<?> methodClass, String paramValue)
    {
        clazz = methodClass;
        this.paramValue = paramValue;
    }

    /**
     * 加密方法
     *
     * @param data
     *            输入数据
     * @return
     */
    public Object encrypt(Object data, String fieldType)
    {
        if (data != null) {
            try {
                Method method = clazz.getMethod("encrypt", Object.class, String.class);
                // Any failure in lookup, construction, invocation or type conversion is caught
                // below and turns the result into null.
                Object returnObj = method.invoke(clazz.newInstance(), data, this.paramValue);
                return getReturnData(returnObj, fieldType);
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        else {
            return data;
        }
    }

    /**
     * 解密方法
     *
     * @param data
     *            加密的数据
     * @param paramValue
     *            方法参数
     * @param methodClass
     *            解密方法类全类名
     * @return
     */
    public Object decrypt(Object data, String paramValue, String methodClass)
    {
        if (data != null) {
            try {
                // The class comes from the argument, not from the constructor, so one service can
                // decrypt values written by different conversion classes.
                Class<?> clazz = Class.forName(methodClass);
                Method method = clazz.getMethod("decrypt", Object.class, String.class);
                return method.invoke(clazz.newInstance(), data, paramValue);
            }
            catch (Exception e) {
                e.printStackTrace();
                // Unlike encrypt, a failure here returns the input unchanged.
                return data;
            }
        }
        else {
            return data;
        }
    }

    /**
     * 转换返回的数据
     *
     * @param data
     *            加密后的数据
     * @param dataType
     *            原来的数据类型
     * @return Object类型
     */
    private Object getReturnData(Object data, String dataType)
    {
        Object retData = null;
        if (data != null) {
            // dataType is matched by substring, so "java.lang.Long" selects this branch; for data
            // "42" the result is 42L. An empty string gives null, and text that is not a number
            // makes encrypt return null.
            if (dataType.contains("Long")) {
                if ("".equals(data.toString())) {
                    return null;
                }
                retData = Long.parseLong(data.toString());
            }
            else if (dataType.contains("Double")) {
                if ("".equals(data.toString())) {
                    return null;
                }
                retData = Double.parseDouble(data.toString());
            }
            else if (dataType.contains("Timestamp")) {
                // Only Date results convert here; any other object fails the cast, and encrypt
                // then returns null.
                Date date = (Date) data;
                retData = new Timestamp(date.getTime());
            }
            else if (dataType.contains("BigDecimal")) {
                if ("".equals(data.toString())) {
                    return null;
                }
                retData = new BigDecimal(data.toString());
            }
            else {
                retData = data;
            }
        }
        return retData;
    }
}
