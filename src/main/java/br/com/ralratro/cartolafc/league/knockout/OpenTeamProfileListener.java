/*
 * Click handler that starts ProfileActivity for the given team, carrying its id as the
 * TEAM_ID_EXTRA_KEY extra.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.profile.ProfileActivity;

public final class OpenTeamProfileListener implements View.OnClickListener {
    public final LorveMexActivity activity;
    public final TeamVO team;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        // getTeamId is read only when clicked, so a null team fails at that moment with
        // NullPointerException.
        int teamId = this.team.getTeamId();
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("TEAM_ID_EXTRA_KEY", teamId);
        // Because it is started from the activity itself, no new-task flag is needed.
        context.startActivity(intent);
    }

    public OpenTeamProfileListener(LorveMexActivity lorveMexActivity, TeamVO teamVO) {
        this.activity = lorveMexActivity;
        this.team = teamVO;
    }
}
