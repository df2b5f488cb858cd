/*
 * Abstracts a GET and a POST call that each take a URL and a header map, return a Response and may
 * throw IOException.
 */
package app.network;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface HttpTransport {
    @NotNull
    Response get(@NotNull URL request, @NotNull Map<String, String> headers) throws IOException;

    @NotNull
    Response post2(@NotNull URL request, @NotNull String body, @NotNull Map headers) throws IOException;
}
