package com.welredor.android.debug

/**
 * The server's answer to a publish, kept beside the published event or identification.
 */
public interface ServerResponse
