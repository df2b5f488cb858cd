package com.selvoro.globoidsdk.http;

/**
 * A request body: its content type and its text.
 */
public class GlbHttpBody {
    private final String mContentType;
    private final String mContent;

    public GlbHttpBody(String contentType, String content) {
        mContentType = contentType;
        mContent = content;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getContent() {
        return mContent;
    }
}
