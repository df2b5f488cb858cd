/*
 * A row view for one team in a knockout list. bind copies the TeamVO's names, pictures and pro
 * flag into a profile view, chooses an icon for the invite state and attaches a click listener
 * that opens the team profile through host. host has to be assigned by the owner, and while it is
 * null clicks do nothing.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;

public final class KnockoutTeamView extends ConstraintLayout implements ItemViewHolder.ItemBinder<TeamVO> {

    public final CustomViewProfile profileView;
    public final AppCompatImageView inviteIcon;
    public final View clickTarget;
    public ActivityHolder host;

    public KnockoutTeamView(final Context context) {
        super(context);
        inflate(context, R.layout.view_holder_knockout_team, this);
        profileView = findViewById(R.id.view_holder_knockout_team_profile);
        inviteIcon = findViewById(R.id.view_holder_knockout_team_status);
        clickTarget = findViewById(R.id.view_holder_knockout_team_container);
    }

    /**
     * The listener passed in is ignored, because clicks are wired in bind instead.
     */
    @Override
    public void setClickListener(final View.OnClickListener cL) {
    }

    @Override
    public void bind(final int position, @NonNull final TeamVO item) {
        final TeamVO team = item;
        // Missing team or player names show the empty-traces string.
        profileView.setTitle(team.getTeamName() != null ? team.getTeamName() : getContext().getString(R.string.empty_traces));
        profileView.setDescription(team.getPlayerName() != null ? team.getPlayerName() : getContext().getString(R.string.empty_traces));
        profileView.setShield(team.getShieldPicture());
        profileView.setPhoto(team.getProfilePicture());
        profileView.setPro(team.isPro());
        profileView.bindViews();

        // State 0 hides the icon but keeps its space, and states 1 and 2 show different drawables.
        // Any other value leaves the icon as the previous bind left it, which matters when the
        // view is recycled.
        switch (team.getInviteState()) {
            case 0:
                inviteIcon.setVisibility(INVISIBLE);
                break;
            case 2:
                inviteIcon.setImageResource(R.drawable.ic_status_duvida);
                inviteIcon.setVisibility(VISIBLE);
                break;
            case 1:
                inviteIcon.setImageResource(R.drawable.ic_trophy_color_selected);
                inviteIcon.setVisibility(VISIBLE);
                break;
        }

        // A new type-0 ClickActionListener is set on every bind, so a recycled row always opens
        // the team it currently shows.
        clickTarget.setOnClickListener(new ClickActionListener(0, this, team));
    }

    @Override
    public void cleanUp() {
        profileView.cleanUp();
    }

}
