/*
 * A single click listener that dispatches on an integer type code and holds two untyped payloads,
 * which each case casts to its own types. Type 0 opens the profile screen for a team, using the
 * activity held by a KnockoutTeamView's host. Type 1 asks a CompetitionMarketView to show players
 * for a model, and any other type forwards a TeamSelection to an ItemActionListener.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.diff2.ItemActionListener;
import app.participation.status.LastCreatedViewModel;
import teamselection.TeamSelection;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;
import com.selvoro.cartolafc.profile.ProfileActivity;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Callers must pair type with matching first and second objects; a mismatch surfaces as a
     * ClassCastException when the view is clicked.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ClickActionListener(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(final View view) {
        switch (type) {
            case 0:
                final KnockoutTeamView teamView = (KnockoutTeamView) first;
                final TeamVO team = (TeamVO) second;
                final ActivityHolder host = teamView.host;
                // Without a host the click does nothing; otherwise the team id reaches
                // ProfileActivity under TEAM_ID_EXTRA_KEY.
                if (host != null) {
                    final Context context = host.activity;
                    final Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("TEAM_ID_EXTRA_KEY", team.getTeamId());
                    context.startActivity(intent);
                }
                break;
            case 1:
                final CompetitionMarketView marketView = (CompetitionMarketView) first;
                final LastCreatedViewModel model = (LastCreatedViewModel) second;
                // Null targets in cases 1 and default are skipped, so those clicks are silently
                // ignored.
                if (marketView != null) {
                    marketView.showPlayers(model);
                }
                break;
            default:
                final ItemActionListener itemActionListener = (ItemActionListener) first;
                final TeamSelection teamSelection = (TeamSelection) second;
                if (itemActionListener != null) {
                    itemActionListener.onItemClick(teamSelection);
                }
        }
    }
}
