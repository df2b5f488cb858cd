/*
 * Activity-result callback for the classic settings activity. When the launched screen returns
 * code 1231, it sets the activity's own result to -1 (Activity.RESULT_OK) and finishes it, and it
 * ignores every other code.
 */
package com.selvoro.cartolafc.league.settings.classic;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ClassicSettingsCodeHandler implements ActivityResultCallback<ActivityResult> {
    public final LordeTiaSettingsActivity activity;

    public ClassicSettingsCodeHandler(LordeTiaSettingsActivity a) {
        activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        if (result.getResultCode() == 1231) {
            activity.setResult(-1);
            activity.finish();
        }
    }
}
