/*
 * Activity-result callback for the knockout settings activity. When the launched screen returns
 * code 1231, it sets the activity's own result to RESULT_OK (-1) and finishes it. Any other code
 * is ignored.
 */
package com.selvoro.cartolafc.league.settings.knockout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class KnockoutSettingsCodeHandler implements ActivityResultCallback<ActivityResult> {
    public final LorveMexSettingsActivity activity;

    public KnockoutSettingsCodeHandler(LorveMexSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult it = obj;
        if (it.getResultCode() == 1231) {
            LorveMexSettingsActivity a = this.activity;
            a.setResult(-1);
            a.finish();
        }
    }
}
