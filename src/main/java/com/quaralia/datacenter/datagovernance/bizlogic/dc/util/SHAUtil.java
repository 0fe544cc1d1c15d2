/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as 64 lowercase hex
 * characters.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 散列工具类：SHA-256，结果为小写十六进制
 */
public class SHAUtil
{
    public String encrypt(String data)
            throws NoSuchAlgorithmException
    {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two digits and reads a negative byte as unsigned, so -1 gives
            // ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
