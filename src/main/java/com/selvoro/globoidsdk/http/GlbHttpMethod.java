package com.selvoro.globoidsdk.http;

/**
 * HTTP verbs that GlbHttpRequest sends.
 */
public enum GlbHttpMethod {
    GET, POST, PUT, DELETE
}
