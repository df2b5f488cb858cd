/*
 * Holder for a team request row with accept and decline buttons. bind tags both buttons with the
 * message id and loads the shield and a circular profile picture through Picasso, sized to the
 * placeholder drawables. It then sets the fonts and texts. A click on either button goes to the
 * shared listener with the button view and the adapter position. The listener tells accept from
 * decline by the view and finds the message through the view's tag.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;

import com.squareup.picasso.Picasso;

public class RequestTeamItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // VectorDrawables Compatibility Library
    static {
        // Runs once when the class loads, before any holder is built, so vector drawables can be
        // loaded from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Loaded for each holder only to read their intrinsic sizes, which set the pixel size that
     * Picasso resizes each loaded image to.
     */
    Drawable teamSmallDrawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);
    Drawable teamProfileDrawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_player_noborder);

    final RecyclerViewClickListener recyclerViewClickListener;
    AppCompatTextView textViewTeamName;
    AppCompatTextView textViewTeamUsername;
    CustomImageButton customButtonAccept;
    CustomImageButton customButtonDecline;
    AppCompatImageView imageViewTeamShield;
    AppCompatImageView imageViewTeamProfile;
    int gray;
    int primary;

    public RequestTeamItemViewHolder(View itemView,
                                     RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;
        textViewTeamName = (AppCompatTextView) itemView.findViewById(R.id.view_friends_item_textview_team_name);
        textViewTeamUsername = (AppCompatTextView) itemView.findViewById(R.id.view_friends_item_textview_user_name);
        // The accept and decline buttons use IDs from a different layout prefix than the other
        // views. All of them must be present in the inflated row, or the listener setup below
        // fails on a null button.
        customButtonAccept = (CustomImageButton) itemView.findViewById(R.id.activity_list_request_teams_button_accept);
        customButtonDecline = (CustomImageButton) itemView.findViewById(R.id.activity_list_request_teams_button_decline);
        imageViewTeamShield = (AppCompatImageView) itemView.findViewById(R.id.view_friends_item_imageview_shield);
        imageViewTeamProfile = (AppCompatImageView) itemView.findViewById(R.id.view_friends_item_imageview_profile);

        // Only the two buttons are clickable. Taps elsewhere on the row are not sent to the
        // listener.
        customButtonAccept.setOnClickListener(this);
        customButtonDecline.setOnClickListener(this);

        gray = ContextCompat.getColor(ElravexApplication_.getInstance(), R.color.gray);
        primary = ContextCompat.getColor(ElravexApplication_.getInstance(), R.color.primary);
    }

    public void bind(SentInvitationsVO sentInvitationsVO) {
        TeamVO teamVO = sentInvitationsVO.getTeamVO();

        // Both buttons carry the same message id, so the listener can find the request from the
        // clicked view alone.
        customButtonAccept.setTag(sentInvitationsVO.getMessageId());
        customButtonDecline.setTag(sentInvitationsVO.getMessageId());

        String shield = teamVO.getShieldPicture();

        // A null or empty URL starts no load, and the image view shows the placeholder.
        if (shield != null && !shield.isEmpty()) {
            Picasso.with(ElravexApplication_.getInstance().getApplicationContext())
                    .load(shield)
                    .resize(teamSmallDrawable.getIntrinsicWidth(), teamSmallDrawable.getIntrinsicHeight())
                    .placeholder(R.drawable.ic_placeholder_team_small)
                    .into(imageViewTeamShield);
        } else {
            // Cancels any load still pending from an earlier bind of this recycled view, so an old
            // image cannot replace the placeholder after it is set.
            Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).cancelRequest(imageViewTeamShield);
            imageViewTeamShield.setImageResource(R.drawable.ic_placeholder_team_small);
        }

        String profilePicture = teamVO.getProfilePicture();

        if (profilePicture != null && !profilePicture.isEmpty()) {
            // Same flow as the shield, except the profile picture also passes through
            // TransformCircle and uses the player placeholder.
            Picasso.with(ElravexApplication_.getInstance().getApplicationContext())
                    .load(profilePicture)
                    .resize(teamProfileDrawable.getIntrinsicWidth(), teamProfileDrawable.getIntrinsicHeight())
                    .transform(new TransformCircle())
                    .placeholder(R.drawable.ic_placeholder_player_noborder)
                    .into(imageViewTeamProfile);
        } else {
            Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).cancelRequest(imageViewTeamProfile);
            imageViewTeamProfile.setImageResource(R.drawable.ic_placeholder_player_noborder);
        }

        // The typefaces are fetched and applied on every bind, so each recycled row gets the same
        // fonts again.
        textViewTeamName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansBold());
        textViewTeamUsername.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansRegular());

        textViewTeamName.setText(teamVO.getTeamName());
        textViewTeamUsername.setText(teamVO.getPlayerName());
    }

    @Override
    public void onClick(View view) {
        // The clicked button view is passed on as given. The listener relies on it and its tag to
        // know which action and which message the click was for.
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }

}
