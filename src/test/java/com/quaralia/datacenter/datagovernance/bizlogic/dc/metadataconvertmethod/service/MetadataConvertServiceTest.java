/*
 * Drives MetadataConvertService with one convert method class at a time, building a new service
 * for each call through the two helpers. The parameter string holds semicolon-separated values
 * that each method reads in its own way. The field type names the Java class that the result must
 * come back as, and decrypt picks the method by its class name.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.Test;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodCensoredData;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodInterchange;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodMaskCode;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodOffsetDate;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodReset;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodSM2;
import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodSha;

public class MetadataConvertServiceTest
{
    private static Object encrypt(Class<?> methodClass, String paramValue, Object data, String fieldType)
    {
        return new MetadataConvertService(methodClass, paramValue).encrypt(data, fieldType);
    }

    private static Object decrypt(Class<?> methodClass, String paramValue, Object data)
    {
        // Passes the same parameters to the constructor and to decrypt and picks the method by its
        // class name; the last test expects an unknown name to give the value back.
        return new MetadataConvertService(methodClass, paramValue).decrypt(data, paramValue, methodClass.getName());
    }

    @Test
    public void censoredDataCutsLenCharactersFromStart()
    {
        // Start 2 and length 3 on "abcdefgh" keep "ab" and drop "cde", which leaves "abfgh".
        assertEquals("abfgh", encrypt(MetadataConvertMethodCensoredData.class, "2;3", "abcdefgh", ""));
        // A length past the end drops everything after the start.
        assertEquals("ab", encrypt(MetadataConvertMethodCensoredData.class, "2;10", "abcdefgh", ""));
        // A start beyond the text leaves the text as it is.
        assertEquals("abc", encrypt(MetadataConvertMethodCensoredData.class, "5;1", "abc", ""));
    }

    @Test
    public void interchangeReplacesAndDecryptSwapsBack()
    {
        Object converted = encrypt(MetadataConvertMethodInterchange.class, "a;b", "apple", "");
        assertEquals("bpple", converted);
        assertEquals("apple", decrypt(MetadataConvertMethodInterchange.class, "a;b", converted));
    }

    @Test
    public void maskCodeMasksFromStartWithDefaultOrGivenMask()
    {
        assertEquals("138****5678", encrypt(MetadataConvertMethodMaskCode.class, "3;4", "13812345678", ""));
        // The third value sets the mask character. Start 2 in "13812" gives five # although only
        // three characters follow, so the mask length follows the parameter, not the text.
        assertEquals("13#####", encrypt(MetadataConvertMethodMaskCode.class, "2;5;#", "13812", ""));
        assertEquals("138", encrypt(MetadataConvertMethodMaskCode.class, "3;4", "138", ""));
    }

    @Test
    public void offsetDateShiftsBySecondsAndKeepsTimestampType()
    {
        Timestamp time = Timestamp.valueOf("2026-01-01 00:00:00");
        // A shift of 100 seconds turns 00:00:00 into 00:01:40, and the field type makes the result
        // a Timestamp.
        Object shifted = encrypt(MetadataConvertMethodOffsetDate.class, "100", time, "java.sql.Timestamp");
        assertEquals(Timestamp.valueOf("2026-01-01 00:01:40"), shifted);
        // Compared by milliseconds, since the result of decrypt is only cast to java.util.Date.
        assertEquals(time.getTime(), ((java.util.Date)decrypt(MetadataConvertMethodOffsetDate.class, "100", shifted))
                .getTime());
    }

    @Test
    public void resetReversesAndRestoresFieldType()
    {
        // 123 is reversed as text to "321" and then turned back into a Long.
        assertEquals(321L, encrypt(MetadataConvertMethodReset.class, null, 123L, "java.lang.Long"));
        assertEquals(5.1, encrypt(MetadataConvertMethodReset.class, null, "1.5", "java.lang.Double"));
        assertEquals(new BigDecimal("5.21"), encrypt(MetadataConvertMethodReset.class, null, "12.5",
                "java.math.BigDecimal"));
        // Start 0 and length 5 on "12" leave an empty string, which as a Long gives null.
        assertNull(encrypt(MetadataConvertMethodCensoredData.class, "0;5", "12", "java.lang.Long"));
        assertEquals("olleh", decrypt(MetadataConvertMethodReset.class, null, "hello"));
    }

    @Test
    public void sm2EncryptsAndDecryptsBack()
    {
        Object cipher = encrypt(MetadataConvertMethodSM2.class, null, "张三 13812345678", "");
        // SM2 here uses random input, so the test only checks that the cipher differs from the
        // plain text; the round trip below covers non-ASCII text.
        assertNotEquals("张三 13812345678", cipher);
        assertEquals("张三 13812345678", decrypt(MetadataConvertMethodSM2.class, null, cipher));
    }

    @Test
    public void shaGivesSha256LowerCaseHex()
    {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                encrypt(MetadataConvertMethodSha.class, null, "abc", ""));
    }

    @Test
    public void decryptWithUnknownClassGivesValueBack()
    {
        assertEquals("value", new MetadataConvertService(null, null).decrypt("value", null, "no.such.Method"));
    }
}
