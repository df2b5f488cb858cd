/*
 * When a launched screen returns code 3123, it hands that screen's result Intent on as the classic
 * settings activity's own RESULT_OK (-1) result and finishes the activity; other codes leave it
 * open.
 */
package com.selvoro.cartolafc.league.settings.classic;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ClassicSettingsResultForwarder implements ActivityResultCallback<ActivityResult> {
    public final LordeTiaSettingsActivity activity;

    public ClassicSettingsResultForwarder(LordeTiaSettingsActivity a) {
        activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        if (result.getResultCode() == 3123) {
            // getData may be null, in which case the forwarded result carries no data.
            Intent it = result.getData();
            activity.setResult(-1, it);
            activity.finish();
        }
    }
}
