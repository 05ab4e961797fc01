package com.zallerex.download;

import a.ac;
import a.ae;
import a.z;

import java.io.IOException;
import java.io.InputStream;

public class SyncHttpHelper {
    z client;

    public SyncHttpHelper() {
        super();
        client = new z();
    }

    /**
     * Returns the body stream without checking the response first.
     */
    public InputStream openStream(String url) throws IOException {
        ac request = new ac.a().a(url).d();
        ae response = client.a(request).b();
        return response.h().d();
    }

    public String getBodyString(String url) throws IOException {

        ac request = new ac.a().a(url).d();
        ae response = client.a(request).b();
        // The whole body is read into one string, so it suits only small responses.
        return response.h().g();
    }
}
