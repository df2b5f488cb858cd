/*
 * Handles clicks for two unrelated screens chosen by kind, casting target and activity when used.
 * For kind 0, the clicked view's id decides what happens to an invite. Accept opens a redirect
 * when the user is the opponent and starts the accept otherwise, while decline asks for
 * confirmation through a dialog. Any other kind pushes a round-robin view model into a results
 * view.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import app.challenge.ChallengeInvite;
import app.viewholder3.RoundRobinLeagueViewModel2;

import com.selvoro.cartolafc.competition.results.view.ResultsView;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class HeadToHeadInviteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Despite its name, this field holds the RoundRobinLeagueViewModel2 in the fallback kind.
     */
    public final Object activity;

    public HeadToHeadInviteClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.activity = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj2 = this.activity;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ChallengeInvite challengeInvite = (ChallengeInvite) obj;
                HeadToHeadDetailsWithInviteActivity headToHeadDetailsWithInviteActivity = (HeadToHeadDetailsWithInviteActivity) obj2;
                // One listener serves both buttons. Ids other than accept and decline do nothing.
                int id = view.getId();
                if (id == R.id.button_accept) {
                    boolean isOpponent = challengeInvite.isOpponent();
                    int inviteId = challengeInvite.getId();
                    if (isOpponent) {
                        // The lazy is created and read within the same click, so no instance is
                        // kept between clicks, and NONE skips locking. The challenge id, the
                        // invite id and 4321 are passed as given.
                        LazyKt.lazy(LazyThreadSafetyMode.NONE, new HeadToHeadDetailsWithInviteActivity.RedirectInject(headToHeadDetailsWithInviteActivity, null, null)).getValue().openDelegateWithThreeInts(headToHeadDetailsWithInviteActivity, headToHeadDetailsWithInviteActivity.getChallengeId(), inviteId, 4321);
                        return;
                    } else {
                        if (isOpponent) {
                            return;
                        }
                        // Kept so the accept can be retried later
                        HeadToHeadDetailsWithInviteActivity.AcceptInviteAction acceptAction = new HeadToHeadDetailsWithInviteActivity.AcceptInviteAction(headToHeadDetailsWithInviteActivity, inviteId);
                        // The action is stored before it runs, so it is already registered when
                        // invoke starts.
                        headToHeadDetailsWithInviteActivity.setErrorAction(acceptAction);
                        acceptAction.invoke();
                        return;
                    }
                }
                if (id == R.id.button_decline) {
                    // Nothing is declined yet at this point: SetupInviteDecline is handed to the
                    // dialog along with the invite.
                    headToHeadDetailsWithInviteActivity.showChickenOutDialog(new HeadToHeadDetailsWithInviteActivity.SetupInviteDecline(headToHeadDetailsWithInviteActivity, challengeInvite));
                    return;
                }
                return;
            default:
                ResultsView resultsView = (ResultsView) obj;
                RoundRobinLeagueViewModel2 roundRobinLeagueViewModel2 = (RoundRobinLeagueViewModel2) obj2;
                // A null results view is skipped. The view model is passed on without a null
                // check.
                if (resultsView != null) {
                    resultsView.setItems(roundRobinLeagueViewModel2);
                }
                return;
        }
    }
}
