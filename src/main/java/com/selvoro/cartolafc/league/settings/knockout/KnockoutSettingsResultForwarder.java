/*
 * Closes the knockout settings activity with RESULT_OK (-1) when a launched screen returns
 * RESULT_OK. The returned data Intent is not passed on, so the caller gets the result code alone.
 */
package com.selvoro.cartolafc.league.settings.knockout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class KnockoutSettingsResultForwarder implements ActivityResultCallback<ActivityResult> {
    public final LorveMexSettingsActivity activity;

    public KnockoutSettingsResultForwarder(LorveMexSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult it = obj;
        if (it.getResultCode() == -1) {
            LorveMexSettingsActivity a = this.activity;
            a.setResult(-1);
            a.finish();
        }
    }
}
