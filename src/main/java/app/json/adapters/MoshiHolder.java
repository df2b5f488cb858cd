/*
 * Creates one Moshi instance when the class loads and keeps it in a static field that other code
 * reads.
 */
package app.json.adapters;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.jetbrains.annotations.NotNull;

public final class MoshiHolder {
    @NotNull public static final Moshi moshi;

    static {
        // KotlinJsonAdapterFactory is added so that Moshi can build adapters for Kotlin classes
        // through reflection.
        moshi = (new Moshi.Builder()).add(new KotlinJsonAdapterFactory()).build();
    }
}
