/*
 * Binds one athlete row of a sell list in a RecyclerView. The constructor looks up the photo,
 * name, position and sell-button views once, and bindAthlete fills them for each athlete as rows
 * are recycled. A tap on the sell button comes back to this holder, which forwards the tapped view
 * and the row's adapter position to the listener the adapter passed in, so the adapter can tell
 * which athlete was chosen.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import com.squareup.picasso.Picasso;

public class SellPlayerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** picasso context and placeholder */
    private Context context;
    /**
     * Placeholder drawable, loaded once per holder and shown by Picasso while a photo loads.
     */
    protected Drawable drawable;

    /** adapter callback */
    protected RecyclerViewClickListener recyclerViewClickListener;

    protected AppCompatImageView appCompatImageViewPlayer;
    protected AppCompatTextView appCompatTextViewTeamName;
    protected AppCompatTextView appCompatTextViewTeamPosition;
    protected CustomButton customButton;


    public SellPlayerItemViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);

        /**
         * save adapter callback
         * */
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.context = itemView.getContext();
        this.drawable = ContextCompat.getDrawable(context, R.drawable.vector_placeholder_player);

        appCompatImageViewPlayer = (AppCompatImageView) itemView.findViewById(R.id.view_sell_player_item_imageview_user);
        appCompatTextViewTeamName = (AppCompatTextView) itemView.findViewById(R.id.view_sell_player_item_textview_name);
        appCompatTextViewTeamPosition = (AppCompatTextView) itemView.findViewById(R.id.view_sell_player_item_textview_position);
        customButton = (CustomButton) itemView.findViewById(R.id.view_sell_player_item_button_sell);
        // The holder itself handles the button's clicks so that onClick can attach the row's
        // adapter position.
        customButton.setOnClickListener(this);

    }

    /**
     * Each call overwrites every view, so a recycled row shows none of the previous athlete's
     * data.
     */
    public void bindAthlete(AthleteVO athleteVO) {

        String picture = athleteVO.getPicture();

        // A null URL and an empty URL both fall back to loading the placeholder resource itself,
        // so every bind issues a new Picasso request into the image view. In both branches the
        // target size is the intrinsic size of the drawable the view holds at that moment.
        if (picture != null && !picture.isEmpty()) {

            Picasso.with(context)
                    .load(picture)
                    .placeholder(drawable)
                    .resize(appCompatImageViewPlayer.getDrawable().getIntrinsicWidth(), appCompatImageViewPlayer.getDrawable().getIntrinsicHeight())
                    .into(appCompatImageViewPlayer);

        } else {

            Picasso.with(context)
                    .load(R.drawable.vector_placeholder_player)
                    .placeholder(drawable)
                    .resize(appCompatImageViewPlayer.getDrawable().getIntrinsicWidth(), appCompatImageViewPlayer.getDrawable().getIntrinsicHeight())
                    .into(appCompatImageViewPlayer);

        }

        appCompatTextViewTeamName.setText(athleteVO.getNickname());
        appCompatTextViewTeamName.setTypeface(FontTypeImpl_.getInstance_(context).getProximaNovaBlack());
        appCompatTextViewTeamPosition.setText(athleteVO.getPositionName());
        customButton.setTypeface(FontTypeImpl_.getInstance_(context).getProximaNovaBold());

    }

    @Override
    public void onClick(View v) {

        if (v != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row was removed
            // before the tap was handled, so the listener receives that value in that case.
            recyclerViewClickListener.onClick(v, getAdapterPosition());
        }

    }

}
