/*
 * Activity-result callback that routes a result returned to the knockout settings activity by its
 * code. Code 3452 closes the activity with RESULT_OK (-1), passing the success on to its own
 * caller. The other handled code starts team selection through the activity's navigator, and any
 * remaining code is ignored. The slug is read when the result arrives.
 */
package com.selvoro.cartolafc.league.settings.knockout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


public final class KnockoutSettingsDispatcher implements ActivityResultCallback<ActivityResult> {
    public final LorveMexSettingsActivity activity;

    public KnockoutSettingsDispatcher(LorveMexSettingsActivity a) {
        this.activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult it = obj;
        LorveMexSettingsActivity a = this.activity;
        switch (it.getResultCode()) {
            case 3452:
                a.setResult(-1);
                a.finish();
                return;
            // 4231 (invite teams, from the participants screen) opens team selection for the same
            // slug through inviteTeamsLauncher; a null slug does nothing.
            case 4231:
                String slug = a.getSlug();
                if (slug != null) {
                    // Because inviteTeamsLauncher is passed along, the selection screen's result
                    // goes to whatever callback that launcher was registered with.
                    a.getFenviMexNavigator().openLorveMexSelectTeams(a, slug, a.getInviteTeamsLauncher());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
