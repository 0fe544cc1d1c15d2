// Stand-in (stubs/) for the Intelligence API server that marks values: POST /encrypt answers the value's UTF-8
// bytes as hex, POST /decrypt turns such hex back into the text; a value that isn't such hex gets code "0".
package com.quaralia.intelligenceapi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.bouncycastle.util.encoders.Hex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class IntelligenceApiServer
{
    public static HttpServer start(int port)
            throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/encrypt", exchange -> answer(exchange, true));
        server.createContext("/decrypt", exchange -> answer(exchange, false));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, boolean encrypt)
            throws IOException
    {
        String value = JSON.parseObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next())
                .getString("value");
        JSONObject answer = new JSONObject();
        if (encrypt)
        {
            answer.put("code", "1");
            answer.put("result", Hex.toHexString(value.getBytes(StandardCharsets.UTF_8)));
        }
        else if (value.matches("([0-9a-f]{2})+"))
        {
            answer.put("code", "1");
            answer.put("result", new String(Hex.decode(value), StandardCharsets.UTF_8));
        }
        else
        {
            answer.put("code", "0");
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    public static void main(String[] args)
            throws IOException
    {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("Intelligence API stand-in listening on port " + port);
    }
}
