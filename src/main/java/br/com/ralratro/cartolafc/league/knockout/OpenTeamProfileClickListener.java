/*
 * Click handler that opens the profile screen for one team, passing its team id under
 * TEAM_ID_EXTRA_KEY.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.profile.ProfileActivity;

public final class OpenTeamProfileClickListener implements View.OnClickListener {
    public final LorveMexActivity activity;
    public final TeamVO team;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        // The team is dereferenced on click, so a null team throws NullPointerException then, not
        // at construction.
        int teamId = this.team.getTeamId();
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("TEAM_ID_EXTRA_KEY", teamId);
        // The activity serves as the Context, so the profile opens in the same task.
        context.startActivity(intent);
    }

    public OpenTeamProfileClickListener(LorveMexActivity lorveMexActivity, TeamVO teamVO) {
        this.activity = lorveMexActivity;
        this.team = teamVO;
    }
}
