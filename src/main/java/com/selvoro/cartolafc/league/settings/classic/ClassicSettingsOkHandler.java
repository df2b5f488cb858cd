/*
 * Closes the classic settings activity with RESULT_OK (-1) once a screen it launched also returns
 * RESULT_OK, which passes the success on to its own caller. Any other code, cancel included,
 * leaves it open.
 */
package com.selvoro.cartolafc.league.settings.classic;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ClassicSettingsOkHandler implements ActivityResultCallback<ActivityResult> {
    public final LordeTiaSettingsActivity activity;

    public ClassicSettingsOkHandler(LordeTiaSettingsActivity a) {
        activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        if (result.getResultCode() == -1) {
            activity.setResult(-1);
            activity.finish();
        }
    }
}
