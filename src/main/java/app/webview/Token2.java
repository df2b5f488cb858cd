package app.webview;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class Token2 {
    public final String value;

    /**
     * Stores the string as given; a null value is not rejected here.
     */
    public Token2(String value) {
        this.value = value;
    }

    /** Byte payloads are only checked for null; no string value is kept. */
    public Token2(@NonNull byte[] value) {
        Objects.requireNonNull(value);
        this.value = null;
    }
}
