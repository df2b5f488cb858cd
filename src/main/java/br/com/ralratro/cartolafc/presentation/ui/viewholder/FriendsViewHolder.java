/*
 * Renders one friend's team in a list row: team and user names, a points value, a pro badge, and
 * shield and profile images loaded with Picasso. The constructor fetches the application context,
 * the font provider and two placeholder drawables once, and applies the fixed typefaces, so bind
 * only sets per-item content. bind passes the pictures to setupImageProfile and setupImageShield
 * and the team to setupPoints. Any tap on the row goes to the shared listener with the holder's
 * adapter position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

import com.squareup.picasso.Picasso;

public class FriendsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RecyclerViewClickListener recyclerViewClickListener;

    AppCompatTextView appCompatTextViewTeamName;
    AppCompatTextView appCompatTextViewUserName;
    TextColorView appCompatTextViewPoints;
    AppCompatImageView appCompatImageViewPro;
    AppCompatImageView appCompatImageViewShield;
    AppCompatImageView appCompatImageViewProfile;
    /**
     * These placeholder drawables are loaded once per holder. Their intrinsic width and height are
     * also used as the target size for the resized image loads.
     */
    Drawable teamSmallDrawable;
    Drawable borderDrawable;
    /**
     * The application context, not the row's context, is used for Picasso, for the empty-points
     * string and for the placeholder drawables.
     */
    Context context;
    FontTypeImpl_ fontType;

    public FriendsViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
        super(view);
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.context = ElravexApplication_.getInstance();
        this.fontType = FontTypeImpl_.getInstance_(context);

        this.borderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_player_noborder);
        this.teamSmallDrawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_team_small);

        this.appCompatTextViewTeamName = (AppCompatTextView) view.findViewById(R.id.view_friends_item_textview_team_name);
        this.appCompatTextViewUserName = (AppCompatTextView) view.findViewById(R.id.view_friends_item_textview_user_name);
        this.appCompatTextViewPoints = (TextColorView) view.findViewById(R.id.view_friends_item_textview_points);
        this.appCompatImageViewPro = (AppCompatImageView) view.findViewById(R.id.view_friends_item_imageview_pro);
        this.appCompatImageViewShield = (AppCompatImageView) view.findViewById(R.id.view_friends_item_imageview_shield);
        this.appCompatImageViewProfile = (AppCompatImageView) view.findViewById(R.id.view_friends_item_imageview_profile);

        // Typefaces are set once here because the same text views are reused on every bind.
        this.appCompatTextViewTeamName.setTypeface(fontType.getOpenSansBold());
        this.appCompatTextViewPoints.setTypeface(fontType.getRobotoSlabBold());
        this.appCompatTextViewUserName.setTypeface(fontType.getOpenSansRegular());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }

    public void bind(final MyTeamVO friendVO) {
        final TeamVO teamVO = friendVO.getTeamVO();
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the same for
        // pro and non-pro teams.
        appCompatImageViewPro.setVisibility(friendVO.getTeamVO().isPro() ? View.VISIBLE : View.INVISIBLE);


        setupImageProfile(teamVO.getProfilePicture());
        setupImageShield(teamVO.getShieldPicture());
        setupPoints(friendVO);

        this.appCompatTextViewTeamName.setText(teamVO.getTeamName());
        this.appCompatTextViewUserName.setText(teamVO.getPlayerName());
    }

    private void setupPoints(MyTeamVO friendVO) {
        Double score = friendVO.getScore();
        // A score is shown only when both the score and the athletes list are non-null. For
        // example, a score of 12.5 with an athletes list is passed to setValue together with the
        // partial_value string. A null score or a null list shows the empty_traces text instead.
        if (score != null && friendVO.getAthletesList() != null) {
            this.appCompatTextViewPoints.setValue(friendVO.getScore(), itemView.getContext().getString(R.string.partial_value));
        } else {
            this.appCompatTextViewPoints.setText(context.getString(R.string.empty_traces));
        }
    }

    private void setupImageShield(String shieldPicture) {
        // A null or empty URL falls back to loading the small team placeholder resource, with the
        // shield placeholder shown while it loads.
        if (shieldPicture != null && !shieldPicture.isEmpty()) {
            // Remote shields are resized to the placeholder's intrinsic size, so the loaded image
            // takes the same space as the placeholder.
            Picasso.with(context)
                    .load(shieldPicture)
                    .resize(teamSmallDrawable.getIntrinsicWidth(), teamSmallDrawable.getIntrinsicHeight())
                    .placeholder(teamSmallDrawable)
                    .into(appCompatImageViewShield);
        } else {
            Picasso.with(context)
                    .load(R.drawable.ic_placeholder_team_small)
                    .placeholder(R.drawable.placeholder_shield)
                    .into(appCompatImageViewShield);
        }

    }

    private void setupImageProfile(String profilePicture) {
        // Remote profile pictures go through TransformCircle and are resized to the no-border
        // placeholder's intrinsic size. Without a URL, the placeholder resource itself is loaded
        // at that same size, with no transform.
        if (profilePicture != null && !profilePicture.isEmpty()) {
            Picasso.with(context)
                    .load(profilePicture)
                    .transform(new TransformCircle())
                    .resize(borderDrawable.getIntrinsicWidth(), borderDrawable.getIntrinsicHeight())
                    .placeholder(borderDrawable)
                    .into(appCompatImageViewProfile);
        } else {
            Picasso.with(context)
                    .load(R.drawable.ic_placeholder_player_noborder)
                    .placeholder(borderDrawable)
                    .resize(borderDrawable.getIntrinsicWidth(), borderDrawable.getIntrinsicHeight())
                    .into(appCompatImageViewProfile);
        }
    }
}
