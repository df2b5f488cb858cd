/*
 * Copies a child activity's result onto the host activity and closes the host, so the outcome
 * moves one level up the back stack.
 */
package com.selvoro.cartolafc.customization.crest;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.selvoro.cartolafc.league.settings.knockout.LorveMexSettingsActivity;

/**
 * Shared result callback. Action 0 serves CrestActivity and any other action serves
 * LorveMexSettingsActivity; the host must match or the cast fails.
 */
public final class CrestActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final AppCompatActivity host;

    public CrestActivityResultCallback(final AppCompatActivity host, final int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onActivityResult(final ActivityResult obj) {
        int finalAction = action;
        Object finalHost = host;

        switch (finalAction) {
            case 0:
                final CrestActivity activity = (CrestActivity) finalHost;
                int resultCode = obj.getResultCode();
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, leaves CrestActivity
                // open and sets no result.
                if (resultCode == -1) {
                    activity.setResult(-1);
                    activity.finish();
                }

                break;
            default:
                final LorveMexSettingsActivity activity2 = (LorveMexSettingsActivity) finalHost;
                ActivityResult activityResult = obj;
                // Only result code 3123 is forwarded. The host then reports RESULT_OK (-1)
                // together with the child's data Intent, so its caller gets whatever extras the
                // child returned. Every other code is ignored and the settings screen stays open.
                if (activityResult.getResultCode() == 3123) {
                    activity2.setResult(-1, activityResult.getData());
                    activity2.finish();
                }
                break;
        }
    }
}
