// Stand-in (stubs/) for the platform's HttpUtil: an HTTP POST of JSON, on the JDK's HttpURLConnection; a failed
// request gives null.
package com.quaralia.core.utils.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class HttpUtil
{
    /**
     * Posts the JSON to the URL and gives back the body of the answer, or null when the request fails.
     */
    public static String doPostJson(String url, String json)
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream())
            {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
