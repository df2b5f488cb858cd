/*
 * Click handler that opens the second knockout-creation step in edit mode for a given league,
 * expecting a result back under request code 4345.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Intent;
import android.view.View;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

public final class EditLeagueClickListener implements View.OnClickListener {
    public final LorveMexActivity activity;
    public final LeagueVO league;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null league makes the click a no-op, so no screen opens and no result arrives.
        if (this.league != null) {
            Intent intent = new Intent(this.activity, NewLeagueKnockoutStepTwoActivity.class);
            intent.putExtra("EXTRA_LEAGUE", this.league);
            intent.putExtra("extra_edit_mode", true);
            this.activity.startActivityForResult(intent, 4345);
        }
    }

    public EditLeagueClickListener(LorveMexActivity lorveMexActivity, LeagueVO leagueVO) {
        this.activity = lorveMexActivity;
        this.league = leagueVO;
    }
}
