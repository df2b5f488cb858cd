/*
 * nameOrDefault returns the given name, or the empty_traces string resource when the name is null
 * or has zero length.
 */
package app.text3;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public final class TextUtils2 {

    public static final int NONE = 0;

    static {
        Pattern.compile("[^\\w-]");
        Pattern.compile("[\\s]");
    }

    @Deprecated
    public static String nameOrDefault(@NonNull Context context, String name) {
        return name == null || name.isEmpty() ?
            context.getString(R.string.empty_traces) : name;
    }
}
