package com.selvoro.globoidsdk.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A server's answer: status code and the whole body, read when the request ran.
 */
public class GlbHttpResponse {
    private final int mStatusCode;
    private final byte[] mContent;

    public GlbHttpResponse(int statusCode, byte[] content) {
        mStatusCode = statusCode;
        mContent = content;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * The body as a stream, or null when the answer had none.
     */
    public InputStream getContentInputStream() {
        return mContent == null ? null : new ByteArrayInputStream(mContent);
    }

    /**
     * The body as UTF-8 text.
     */
    public String getContent() throws IOException {
        if (mContent == null) {
            throw new IOException("Response has no content");
        }
        return new String(mContent, Charset.forName("UTF-8"));
    }
}
