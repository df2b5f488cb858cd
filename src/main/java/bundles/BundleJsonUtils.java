/*
 * Converts an Android Bundle into a JSONObject, and offers a helper that stores a string only when
 * it is non-null. toJson first gathers the keys whose values are non-null, then converts each
 * value and puts it into the result. Nested bundles are converted recursively, and maps, lists and
 * arrays become their JSON counterparts. Any throwable raised on the way, including the checked
 * JSONException, is rethrown as it is through sneakyThrow.
 */
package bundles;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class BundleJsonUtils {

    /**
     * A null value is skipped, so an entry already stored under key keeps its old value instead of
     * being overwritten.
     */
    public static final void putIfNotNull(@NotNull Bundle bundle, @NotNull String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static final JSONObject toJson(@NotNull Bundle bundle) {
        try {
            JSONObject jSONObject = new JSONObject();
            Iterable<String> iterable = bundle.keySet();
            ArrayList<String> arrayList = new ArrayList<String>();
            for (String string : iterable) {
                // Keys mapped to null are dropped here, so they never appear in the resulting
                // JSON.
                if (bundle.get(string) == null) continue;
                arrayList.add(string);
            }
            for (String key : arrayList) {
                Object obj = bundle.get(key);
                if (obj != null) {
                    if (obj instanceof Bundle) {
                        // Nested bundles recurse, so a bundle inside a bundle becomes a nested
                        // JSONObject.
                        obj = BundleJsonUtils.toJson((Bundle)obj);
                    } else if (obj instanceof Map) {
                        obj = new JSONObject((Map)obj);
                    } else if (obj instanceof List) {
                        obj = new JSONArray((Collection)obj);
                    } else if (obj.getClass().isArray()) {
                        // Wrapping the array in a map lets JSONObject convert it to a JSONArray
                        HashMap map = new HashMap<>();
                        map.put("k", obj);
                        obj = new JSONObject(MapsKt.toMap(map)).getJSONArray("k");
                    }
                }
                // Values of any other kind, such as strings, numbers and booleans, go to put
                // unchanged.
                jSONObject.put(key, obj);
            }
            return jSONObject;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw statement only tells the compiler that
            // this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unwrapped and with
        // its own type.
        throw (T) thrown;
    }

}
