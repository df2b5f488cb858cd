/*
 * Runs one of two deferred actions picked by kind: kind 0 moves the activity's chest chooser back
 * to the team's saved sponsor chest, and any other kind passes the target to a static call on
 * AFb1vSDK.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import com.appsflyer.internal.AFb1vSDK;
import com.appsflyer.internal.AFd1nSDK;

// Shared runnable; kind selects which target's action runs
public final class ChestRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ChestRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    TeamSponsorRegistrationActivity activity = (TeamSponsorRegistrationActivity)this.target;
                    activity.chestChooser.selectById(activity.team.getSponsorChestId());
                    return;
                }
            default:
                // Unlike the kind 0 branch, this one casts the target to AFd1nSDK, so a target of
                // another type throws ClassCastException here.
                AFb1vSDK.f((AFd1nSDK)this.target);
                return;
        }
    }
}
