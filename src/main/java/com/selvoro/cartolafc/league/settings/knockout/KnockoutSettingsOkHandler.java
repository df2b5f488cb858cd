/*
 * Closes the knockout settings activity with RESULT_OK (-1) once a screen it launched also returns
 * RESULT_OK, which passes the success on to its own caller. Any other code, cancel included,
 * leaves the activity open.
 */
package com.selvoro.cartolafc.league.settings.knockout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class KnockoutSettingsOkHandler implements ActivityResultCallback<ActivityResult> {
    public final LorveMexSettingsActivity activity;

    public KnockoutSettingsOkHandler(LorveMexSettingsActivity a) {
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
