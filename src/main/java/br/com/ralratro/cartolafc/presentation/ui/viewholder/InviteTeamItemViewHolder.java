/*
 * Renders one selectable team in an invite list: names, pro badge, shield and profile images, and
 * a checkbox that shows the item's checked flag. bind sets the checkbox and its tint from the
 * item's flags, and makes the row unclickable for disabled items. A tap on the row flips the
 * checkbox on screen and then reports the view and adapter position to the shared listener. The
 * next bind resets the checkbox from the item's checked flag.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import com.squareup.picasso.Picasso;

public class InviteTeamItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RecyclerViewClickListener recyclerViewClickListener;

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewTeamUsername;

    AppCompatImageView imageViewTeamShield;

    AppCompatImageView imageViewTeamProfile;

    AppCompatImageView imageViewPRO;

    AppCompatCheckBox checkBox;

    /**
     * Colors are read once in the constructor from the application context.
     */
    int gray;

    int primary;

    /**
     * Placeholder loaded once per holder. Only its intrinsic size is used, as the target size for
     * shield loads.
     */
    Drawable drawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);

    public InviteTeamItemViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
        super(view);
        this.recyclerViewClickListener = recyclerViewClickListener;

        this.textViewTeamName = (AppCompatTextView) view.findViewById(R.id.view_friends_item_textview_team_name);
        this.textViewTeamUsername = (AppCompatTextView) view.findViewById(R.id.view_friends_item_textview_user_name);
        this.imageViewPRO = (AppCompatImageView) view.findViewById(R.id.view_friends_item_imageview_pro);
        this.imageViewTeamShield = (AppCompatImageView) view.findViewById(R.id.view_friends_item_imageview_shield);
        this.imageViewTeamProfile = (AppCompatImageView) view.findViewById(R.id.view_friends_item_imageview_profile);
        this.checkBox = (AppCompatCheckBox) view.findViewById(R.id.view_friends_item_checkbox_confirm);
        view.setOnClickListener(this);

        this.gray = ContextCompat.getColor(ElravexApplication_.getInstance(), R.color.gray);
        this.primary = ContextCompat.getColor(ElravexApplication_.getInstance(), R.color.primary);
    }

    public void bind(final TeamVO teamVO) {
        // A null team is ignored, and the row keeps its previous content.
        if (teamVO != null) {

            this.imageViewPRO.setVisibility(teamVO.isPro() ? View.VISIBLE : View.INVISIBLE);
            // The checkbox is made unclickable so taps reach the row, where onClick does the
            // toggling.
            this.checkBox.setClickable(false);

            // For the shield, a remote URL is resized to the placeholder's size and shows the
            // placeholder while loading. A null or empty URL loads the placeholder resource at
            // that same size.
            final String shieldPicture = teamVO.getShieldPicture();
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

            // For the profile, a remote URL is cropped with TransformCircle. A null or empty URL
            // shows the no-border placeholder.
            final String profilePicture = teamVO.getProfilePicture();
            if (profilePicture != null && !profilePicture.isEmpty()) {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(teamVO.getProfilePicture())
                        .transform(new TransformCircle())
                        .placeholder(R.drawable.ic_placeholder_player_noborder)
                        .into(this.imageViewTeamProfile);
            } else {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(R.drawable.ic_placeholder_player_noborder)
                        .into(this.imageViewTeamProfile);
            }

            // The checked state comes from the item on every bind. This replaces any flip that an
            // earlier onClick made on this recycled holder.
            this.checkBox.setChecked(teamVO.isChecked());

            // Disabled items get a row that is not clickable, so taps do not trigger onClick, plus
            // the disabled tint. Enabled items get both reset, which matters because holders are
            // reused across items.
            if (teamVO.isDisabled()) {
                itemView.setClickable(false);
                this.checkBox.setSupportButtonTintList(ContextCompat.getColorStateList(ElravexApplication_.getInstance(), R.color.selector_checkbox_disabled));
            } else {
                itemView.setClickable(true);
                this.checkBox.setSupportButtonTintList(ContextCompat.getColorStateList(ElravexApplication_.getInstance(), R.color.selector_checkbox_enabled));
            }

            this.textViewTeamName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansBold());
            this.textViewTeamUsername.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansRegular());
            this.textViewTeamName.setText(teamVO.getTeamName());
            this.textViewTeamUsername.setText(teamVO.getPlayerName());
        }
    }

    @Override
    public void onClick(View v) {
        // The checkbox is flipped before the listener runs, so the screen already shows the new
        // state when the listener is called. For example, an unchecked box is checked first and
        // then the listener is told.
        this.checkBox.setChecked(!this.checkBox.isChecked());
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }
}
