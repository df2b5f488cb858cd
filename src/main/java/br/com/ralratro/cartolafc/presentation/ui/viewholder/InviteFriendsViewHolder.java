/*
 * Renders one team in an invite list: names, pro badge, shield and profile images, and a toggle
 * whose background shows whether the team is invited, not invited or blocked. bind records the
 * blocked state on the row under the item_blocked tag key, and onClick reads that tag back to drop
 * taps on blocked rows. For other rows, onClick stores the toggle's view id under TAG_TOGGLE
 * before notifying the shared listener, so the listener can read it from the clicked row. The
 * toggle itself is made unclickable, so taps land on the row.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import com.squareup.picasso.Picasso;

public class InviteFriendsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RecyclerViewClickListener recyclerViewClickListener;

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewTeamUsername;

    AppCompatImageView imageViewTeamShield;

    AppCompatImageView imageViewTeamProfile;

    AppCompatImageView imageViewPRO;

    ToggleButton toggleButton;

    /**
     * Marker stored in the row's item_blocked tag. onClick compares the tag with equals, which
     * matches because setTag autoboxes the int to an Integer.
     */
    static final int BLOCKED = 34560;

    /**
     * Placeholder loaded once per holder. Only its intrinsic size is used, as the target size for
     * shield loads.
     */
    Drawable drawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);

    static {
        // Runs once when the class loads, so AppCompat can use vector drawables from resources,
        // such as the toggle backgrounds set in bind.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public InviteFriendsViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
        super(view);
        this.recyclerViewClickListener = recyclerViewClickListener;

        this.textViewTeamName = (AppCompatTextView) view.findViewById(R.id.view_invite_friends_item_league_textview_team_name);
        this.textViewTeamUsername = (AppCompatTextView) view.findViewById(R.id.view_invite_friends_item_league_textview_player_name);
        this.imageViewTeamShield = (AppCompatImageView) view.findViewById(R.id.view_invite_friends_item_league_imageview_shield);
        this.imageViewTeamProfile = (AppCompatImageView) view.findViewById(R.id.view_invite_friends_item_league_imageview_picture);
        this.imageViewPRO = (AppCompatImageView) view.findViewById(R.id.view_invite_friends_item_league_imageview_pro);
        this.toggleButton = (ToggleButton) view.findViewById(R.id.view_invite_friends_item_toggle_button);
        view.setOnClickListener(this);
    }

    public void bind(final TeamVO teamVO) {
        // A null team leaves the row exactly as the previous bind left it.
        if (teamVO != null) {
            // Only a team that is blocked and not invited is treated as blocked. For example, a
            // team that is blocked and invited gets tag 0 and the active background, so its taps
            // still go through.
            if (teamVO.isBlocked() && !teamVO.isInvited()) {
                itemView.setTag(R.integer.item_blocked, BLOCKED);
                this.toggleButton.setBackgroundResource(R.drawable.vector_follow_disabled);
            } else {
                itemView.setTag(R.integer.item_blocked, 0);
                this.toggleButton.setBackgroundResource(teamVO.isInvited() ?
                        R.drawable.vector_follow_active : R.drawable.vector_follow_inactive);
            }
            // Because the toggle is not clickable, taps on it pass through to the row's listener.
            this.toggleButton.setClickable(false);
            this.imageViewPRO.setVisibility(teamVO.isPro() ? View.VISIBLE : View.INVISIBLE);
            final String shieldPicture = teamVO.getShieldPicture();
            // For the shield, a remote URL is resized to the placeholder's size and shows the
            // placeholder while loading. A null or empty URL loads the placeholder resource at
            // that same size.
            if (shieldPicture != null && !shieldPicture.isEmpty()) {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(teamVO.getShieldPicture())
                        .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                        .placeholder(R.drawable.ic_placeholder_team_small)
                        .into(this.imageViewTeamShield);
            } else {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(R.drawable.ic_placeholder_team_small)
                        .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                        .into(this.imageViewTeamShield);
            }

            final String profilePicture = teamVO.getProfilePicture();
            // For the profile, a remote URL is cropped with TransformCircle. A null or empty URL
            // shows the no-border placeholder.
            if (profilePicture != null && !profilePicture.isEmpty()) {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(teamVO.getProfilePicture())
                        .transform(new TransformCircle())
                        .placeholder(R.drawable.ic_placeholder_player_noborder)
                        .into(this.imageViewTeamProfile);
            } else {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(R.drawable.ic_placeholder_player_noborder)
                        .into(this.imageViewTeamProfile);
            }

            this.textViewTeamName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansBold());
            this.textViewTeamUsername.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansRegular());
            this.textViewTeamName.setText(teamVO.getTeamName());
            this.textViewTeamUsername.setText(teamVO.getPlayerName());
        }
    }

    @Override
    public void onClick(View v) {
        // The Integer 0 stored by a non-blocked bind is not equal to BLOCKED, so the click goes
        // through; only BLOCKED stops it.
        if (!v.getTag(R.integer.item_blocked).equals(BLOCKED)) {
            v.setTag(R.integer.TAG_TOGGLE, this.toggleButton.getId());
            recyclerViewClickListener.onClick(v, getAdapterPosition());
        }
    }
}
