/*
 * Binds a dashboard card about a single athlete, titled as the highest or the lowest scorer
 * according to the item's isPositive flag. The constructor caches the thumb, shield and player
 * drawables, finds the child views, wires the my-team button to this holder and clears the item's
 * margins. bind sets the title and icon, then the athlete's name, position, score, shield and
 * picture when an athlete is present. It finally toggles the button and the divider by item type.
 * Button taps are forwarded to the RecyclerViewClickListener together with the holder's adapter
 * position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.model.entities.DashboardVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

import com.squareup.picasso.Picasso;

public class DashboardInfoAthleteViewHolder extends DashboardBaseViewHolder implements View.OnClickListener {

    AppCompatTextView textViewTitle;
    AppCompatTextView textViewPlayerName;
    AppCompatTextView textViewPlayerPosition;
    AppCompatImageView imageViewPlayer;
    AppCompatImageView imageViewInfo;
    AppCompatImageView imageViewShield;
    TextColorView textViewColorPlayerScore;
    /**
     * Full-width, wrap-content params created for each holder; resetMargin zeroes their margins
     * and assigns them to the item view.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    RecyclerViewClickListener recyclerViewClickListener;
    CustomButton buttonMyTeam;
    FrameLayout divider;
    Context context;
    /**
     * The four drawables are fetched once in the constructor; the shield and player ones act both
     * as placeholders and as resize targets.
     */
    Drawable drawableThumbUp;
    Drawable drawableThumbDown;
    Drawable drawableShield;
    Drawable drawablePlayer;

    public DashboardInfoAthleteViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;
        context = itemView.getContext();
        drawableThumbUp = ContextCompat.getDrawable(context, R.drawable.vector_thumbs_up);
        drawableThumbDown = ContextCompat.getDrawable(context, R.drawable.vector_thumbs_down);
        drawableShield = ContextCompat.getDrawable(context, R.drawable.vector_shield_small);
        drawablePlayer = ContextCompat.getDrawable(context, R.drawable.ic_player_placeholder_big);

        textViewTitle = (AppCompatTextView) itemView.findViewById(R.id.view_highest_scorer_title_text);
        textViewPlayerName = (AppCompatTextView) itemView.findViewById(R.id.view_highest_scorer_player_name_text);
        textViewPlayerPosition = (AppCompatTextView) itemView.findViewById(R.id.view_highest_scorer_player_position_text);
        imageViewPlayer = (AppCompatImageView) itemView.findViewById(R.id.view_highest_scorer_user_image);
        imageViewInfo = (AppCompatImageView) itemView.findViewById(R.id.view_highest_scorer_info_image);
        imageViewShield = (AppCompatImageView) itemView.findViewById(R.id.view_highest_scorer_shield_image);
        textViewColorPlayerScore = (TextColorView) itemView.findViewById(R.id.view_highest_scorer_player_score_text);
        buttonMyTeam = (CustomButton) itemView.findViewById(R.id.view_scorer_my_team_button);
        divider = (FrameLayout) itemView.findViewById(R.id.view_scorer_divider);
        // Only the my-team button reports clicks through this holder; no listener is set on the
        // rest of the card here.
        buttonMyTeam.setOnClickListener(this);

        // Replaces the item view's layout params with zero-margin, full-width ones; it relies on
        // itemView already being stored by super.
        resetMargin();
    }

    /**
     * itemVO must not be null, because isPositive is called on it directly.
     */
    public void bind(DashboardVO dashboardItemVO, DashboardItemVO itemVO) {
        if (itemVO.isPositive()) {
            textViewTitle.setText(context.getString(R.string.view_post_round_highest_scorer));
            imageViewInfo.setImageDrawable(drawableThumbUp);
        } else {
            textViewTitle.setText(context.getString(R.string.view_post_round_lowest_scorer));
            imageViewInfo.setImageDrawable(drawableThumbDown);
        }

        AthleteVO athleteVO = itemVO.getAthleteVO();
        // With no athlete, only the title, icon, button and divider are updated.
        if (athleteVO != null) {
            textViewPlayerName.setText(athleteVO.getNickname());
            textViewPlayerPosition.setText(athleteVO.getPositionName());
            // Shows getPointsNumScored through TextColorView with the pattern %.2f.
            textViewColorPlayerScore.setValue(athleteVO.getPointsNumScored(), "%.2f");

            String shield = athleteVO.getShield();
            if (shield != null && !shield.isEmpty()) {
                Picasso.with(context)
                        .load(shield)
                        .placeholder(drawableShield)
                        .resize(drawableShield.getIntrinsicWidth(), drawableShield.getIntrinsicHeight())
                        .into(imageViewShield);
            } else {
                // Cancelling first stops an earlier Picasso request for this recycled view from
                // overwriting the default shield when it arrives.
                Picasso.with(context).cancelRequest(imageViewShield);
                imageViewShield.setImageDrawable(drawableShield);
            }

            String picture = athleteVO.getPicture();
            if (picture != null && !picture.isEmpty()) {
                Picasso.with(context)
                        .load(picture)
                        .placeholder(drawablePlayer)
                        .resize(drawablePlayer.getIntrinsicWidth(), drawablePlayer.getIntrinsicHeight())
                        .into(imageViewPlayer);
            } else {
                // Same reasoning as for the shield: the cancel keeps a late download from
                // replacing the default player image.
                Picasso.with(context).cancelRequest(imageViewPlayer);
                imageViewPlayer.setImageDrawable(drawablePlayer);
            }
        }

        // Type 1005 hides the my-team button and shows the divider, and every other type does the
        // reverse, so exactly one of the two is visible.
        if (itemVO.getType() == 1005) {
            buttonMyTeam.setVisibility(View.GONE);
        } else {
            buttonMyTeam.setVisibility(View.VISIBLE);
        }

        divider.setVisibility(itemVO.getType() == 1005 ? View.VISIBLE : View.GONE);
    }

    private void resetMargin() {
        layoutParams.setMargins(0, 0, 0, 0);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Reports the clicked view and the current adapter position; getAdapterPosition returns
     * NO_POSITION if the item was removed before the next layout.
     */
    @Override
    public void onClick(View view) {
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }
}
