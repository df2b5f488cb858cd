/*
 * Runnable that, when run, calls ModelManager's static a with no arguments.
 */
package app.model2;

import com.facebook.appevents.ml.ModelManager;

public final class ModelSetupRunnable implements Runnable {
    @Override
    public final void run() {
        ModelManager.a();
    }
}
