/*
 * Wraps one non-null Application instance in a final field that other code reads directly.
 */
package app.application;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class ApplicationHolder {

    @NotNull
    public final Application application;

    public ApplicationHolder(@NotNull Application application) {

        this.application = application;
    }
}
