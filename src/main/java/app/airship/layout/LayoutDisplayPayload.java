package app.airship.layout;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.urbanairship.json.JsonValue;

import layout.info.LayoutPayload;

/**
 * Wraps a {@link LayoutPayload} together with its full JSON payload.
 */
public final class LayoutDisplayPayload implements com.urbanairship.iam.c_2 {

    public final com.urbanairship.json.JsonValue json;

    public final LayoutPayload layoutPayload;

    /**
     * Default constructor.
     *
     * @param json The full payload as {@link com.urbanairship.json.JsonValue}.
     * @param layoutPayload The layout payload as {@link LayoutPayload}.
     */
    public LayoutDisplayPayload(
        @NonNull JsonValue json,
        @NonNull LayoutPayload layoutPayload) {
        this.json = json;
        this.layoutPayload = layoutPayload;
    }

    /**
     * Equality and hashing use only json, so two instances with equal JSON are equal even when
     * their layoutPayload differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LayoutDisplayPayload that = (LayoutDisplayPayload) o;
        return ObjectsCompat.equals(json, that.json);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hashCode(json);
    }

    @NonNull
    @Override
    public com.urbanairship.json.JsonValue toJsonValue() {
        // Returns the stored JSON, not JSON rebuilt from layoutPayload.
        return json;
    }
}
