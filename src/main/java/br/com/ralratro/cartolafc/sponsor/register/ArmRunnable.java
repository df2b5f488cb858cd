/*
 * Runs one of two deferred actions picked by kind: kind 0 moves the activity's arm chooser back to
 * the team's saved sponsor arm, and any other kind passes the target to a static call on AFb1vSDK.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import com.appsflyer.internal.AFb1vSDK;

// Shared runnable; kind selects which target's action runs
public final class ArmRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ArmRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // The target must match its kind's type, or the cast throws
                    // ClassCastException.
                    TeamSponsorRegistrationActivity activity = (TeamSponsorRegistrationActivity)this.target;
                    activity.armChooser.selectById(activity.team.getSponsorArmId());
                    return;
                }
            default:
                AFb1vSDK.c((AFb1vSDK)this.target);
                return;
        }
    }
}
