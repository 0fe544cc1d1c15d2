/*
 * Runs the watermark convert method against IntelligenceApiServer, which is started on a free
 * loopback port before each test. The tests reach that server through the IntelligenceAPIUrl
 * system property and expect the input back whenever marking fails.
 */
package com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.service.MetadataConvertService;
import com.quaralia.intelligenceapi.IntelligenceApiServer;
import com.sun.net.httpserver.HttpServer;

public class MetadataConvertMethodWatermarkTest
{
    private HttpServer server;

    @Before
    public void startServer()
            throws Exception
    {
        server = IntelligenceApiServer.start(0);
        // FrameConfigService9 lets a system property win over frame-config.properties, which is
        // how this points the service at the local server.
        System.setProperty("IntelligenceAPIUrl", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer()
    {
        server.stop(0);
        // Cleared so that a later test in the same JVM does not reach the stopped server.
        System.clearProperty("IntelligenceAPIUrl");
    }

    @Test
    public void watermarkMarksValueWithUnitAndUser()
    {
        String watermark = MetadataConvertMethodWatermark.class.getName();
        MetadataConvertService service = new MetadataConvertService(MetadataConvertMethodWatermark.class, null);
        Object marked = service.encrypt("Lease 2026", "");
        // The stub's /decrypt only turns hex back into text, so the + for the space and the %3A
        // for the colon are expected to come from encrypt.
        assertEquals("Lease+2026@DataCenter%3AZhang+San", service.decrypt(marked, null, watermark));
        assertEquals("not hex", service.decrypt("not hex", null, watermark));
    }

    @Test
    public void watermarkFailureGivesValueBack()
    {
        MetadataConvertService service = new MetadataConvertService(MetadataConvertMethodWatermark.class, null);
        String url = System.getProperty("IntelligenceAPIUrl");
        // an answer without "result": the stand-in's /decrypt refuses the text that /decrypt/encrypt sends it
        System.setProperty("IntelligenceAPIUrl", url + "/decrypt");
        assertEquals("Lease 2026", service.encrypt("Lease 2026", ""));
        // a request that fails (no such path)
        System.setProperty("IntelligenceAPIUrl", url + "/missing");
        // Neither the /encrypt nor the /decrypt context matches, so the server answers 404 and
        // HttpUtil gives null.
        assertEquals("Lease 2026", service.encrypt("Lease 2026", ""));
        // The URL still ends in /missing, so even this valid hex comes back unchanged.
        assertEquals("4c", new MetadataConvertMethodWatermark().decrypt("4c", null));
    }
}
