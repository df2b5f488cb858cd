/*
 * Runnable that stores a mode, an activity and a target, and when run casts the target to the type
 * the mode expects and acts on it.
 */
package app.async;

import android.app.Activity;
import android.app.AlertDialog;

import com.selvoro.cartolafc.error.view.xml.DefaultErrorView;

public final class ShowDialogTask implements Runnable {
    public final int mode;
    public final Activity activity;
    public final Object target;

    public ShowDialogTask(int mode, Activity activity, Object target) {
        this.mode = mode;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 shows the dialog held in target; any other mode hands target to the error view
        switch (this.mode) {
            case 0 -> {
                // The cast comes before the activity check, so a target of the wrong type throws
                // anyway.
                var dialog = ((AlertDialog) this.target);
                // A null or finishing activity leaves the dialog unshown.
                if (this.activity != null && !this.activity.isFinishing()) {
                    dialog.show();
                }
            }
            default -> ((DefaultErrorView) this.target).logout();
        }
    }
}
