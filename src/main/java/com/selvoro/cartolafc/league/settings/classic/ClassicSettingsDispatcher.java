/*
 * Activity-result callback that routes a result returned to the classic settings activity by its
 * code. One code closes the activity with RESULT_OK (-1), passing the success on to its own
 * caller. The other code starts the next screen through the activity's navigator. The slug is read
 * when the result arrives, not when the callback is created.
 */
package com.selvoro.cartolafc.league.settings.classic;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


public final class ClassicSettingsDispatcher implements ActivityResultCallback<ActivityResult> {
    public final LordeTiaSettingsActivity activity;

    public ClassicSettingsDispatcher(LordeTiaSettingsActivity a) {
        activity = a;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        LordeTiaSettingsActivity a = activity;
        switch (result.getResultCode()) {
            case 3452:
                a.setResult(-1);
                a.finish();
                break;
            // 4231 (invite teams, from the participants screen) opens team selection for the same slug
            // through inviteTeamsLauncher; other codes do nothing.
            case 4231:
                String slug = a.getSlug();
                // With a null slug no screen is opened and the settings activity stays open.
                if (slug != null) {
                    // Because inviteTeamsLauncher is passed along, the team-selection result goes
                    // to whatever callback that launcher was registered with.
                    a.getNavigator().openLordeTiaSettingsSelectTeams(a, slug, a.getInviteTeamsLauncher());
                }
                break;
        }
    }
}
