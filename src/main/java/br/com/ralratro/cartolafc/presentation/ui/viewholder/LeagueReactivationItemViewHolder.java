/*
 * Shows one league in a reactivation list, with its streamer image, its name, and decline and
 * accept buttons. Both buttons share this holder as their click listener. onClick passes the
 * clicked view and the parent and child adapter positions to the SectionListener, which tells the
 * two buttons apart by the view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SectionListener;
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;

import com.squareup.picasso.Picasso;

public class LeagueReactivationItemViewHolder extends ChildLeagueViewHolder implements View.OnClickListener {

    private AppCompatImageView imageView;
    private AppCompatTextView textView;
    private CustomImageButton buttonDecline;
    private CustomImageButton buttonAccept;
    /**
     * Placeholder used for two things: shown when there is no image, and its intrinsic size is the
     * resize target for downloaded images.
     */
    private Drawable drawable;

    private Context context;
    private SectionListener listener;

    public LeagueReactivationItemViewHolder(@NonNull View itemView, SectionListener listener) {
        super(itemView);
        this.listener = listener;
        context = itemView.getContext();
        // Loaded per holder from the item view's context.
        drawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_flamula);
        imageView = (AppCompatImageView) itemView.findViewById(R.id.view_league_reactivation_trophy_image);
        textView = (AppCompatTextView) itemView.findViewById(R.id.view_league_reactivation_title_text);
        buttonDecline = (CustomImageButton) itemView.findViewById(R.id.view_league_reactivation_item_decline_button);
        buttonAccept = (CustomImageButton) itemView.findViewById(R.id.view_league_reactivation_item_accept_button);
        buttonDecline.setOnClickListener(this);
        buttonAccept.setOnClickListener(this);
    }

    public void bindLeague(LeagueVO leagueVO) {
        // leagueVO must be non-null, because its getters are called without a check.
        String imageStreamer = leagueVO.getImageStreamer();

        // When there is no streamer path, any pending request is cancelled and the placeholder is
        // shown.
        if (imageStreamer != null && !imageStreamer.isEmpty()) {
            // The download is resized to the placeholder's intrinsic size, so loaded and fallback
            // images occupy the same box.
            Picasso.with(context).load(imageStreamer)
                    .placeholder(drawable)
                    .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                    .into(imageView);
        } else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(drawable);
        }

        // A null or empty name shows R.string.empty_traces, so a recycled row never keeps the old
        // name.
        textView.setText(leagueVO.getName() != null && !leagueVO.getName().isEmpty() ? leagueVO.getName() : context.getString(R.string.empty_traces));

    }

    @Override
    public void onClick(View view) {
        // The same call serves both buttons; the view argument is what separates decline from
        // accept.
        listener.onClickListener(view, getParentAdapterPosition(), getChildAdapterPosition());
    }
}
