/*
 * Declares one callback that receives a non-null Activity to open.
 */
package app.activity;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityListener {
    void openActivity(@NotNull Activity activity);
}
