/*
 * Shows one club shield in the club filter grid. A check image is visible, and scaled in, only
 * when the item is selected. bind loads the shield with Picasso at the placeholder's size and
 * marks the item view with a fixed tag and the item's parent id. onClick reports taps to the
 * shared RecyclerViewClickListener, first waiting for a scale-out animation when the item was
 * selected.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import com.selvoro.cartolafc.common.ImageLoader;
import com.squareup.picasso.Picasso;

public class FilterClubsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Loaded once per holder from the application; only its intrinsic width and height are used,
     * as the target size for downloaded shields.
     */
    private final Drawable DRAWABLE = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);

    private final RecyclerViewClickListener recyclerViewClickListener;
    private final AppCompatImageView imageViewClub;
    private final AppCompatImageView imageViewClubSelected;

    public FilterClubsViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;

        imageViewClub = (AppCompatImageView) itemView.findViewById(R.id.view_holder_filter_club_image_view_shield);
        imageViewClubSelected = (AppCompatImageView) itemView.findViewById(R.id.view_holder_filter_club_image_view_selected);

        itemView.setOnClickListener(this);
    }

    public void bind(FilterItemVO filterItem) {
        boolean isSelected = filterItem.isSelected();

        // The selection state also goes on the item view, because onClick reads view.isSelected()
        // on the item view it was registered on.
        itemView.setSelected(isSelected);
        imageViewClubSelected.setSelected(isSelected);
        imageViewClubSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        if (isSelected) imageViewClubSelected.startAnimation(CustomAnimationsImpl_.getInstance_(ElravexApplication_.getInstance()).start(ElravexApplication_.getInstance(), imageViewClubSelected, R.anim.scale_in));

        // No load starts for a null or empty URL, so imageViewClub keeps whatever drawable it
        // already shows.
        if (filterItem.getUrlImage() != null && !filterItem.getUrlImage().isEmpty())
            Picasso
                    .with(itemView.getContext())
                    .load(filterItem.getUrlImage())
                    .resize(DRAWABLE.getIntrinsicWidth(), DRAWABLE.getIntrinsicHeight())
                    .placeholder(R.drawable.ic_placeholder_team_small)
                    .into(imageViewClub);

        // The fixed tag and the parent id replace the item view's own tag and layout id. Both
        // image views were found in the constructor, before this, so the fields stay valid.
        itemView.setTag(4845645);
        itemView.setId(filterItem.getParentId());
        imageViewClub.setTag(filterItem.getLabel());
    }

    @Override
    public void onClick(final View view) {
        if (view.isSelected()) {
            // For a selected item the listener is called only from onAnimationEnd, so the
            // scale-out plays before the click is handled, and getAdapterPosition is read at that
            // later moment rather than at the tap.
            AnimationSet animation = CustomAnimationsImpl_.getInstance_(ElravexApplication_.getInstance()).start(ElravexApplication_.getInstance(), imageViewClubSelected, R.anim.scale_out_check_button);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    recyclerViewClickListener.onClick(view, getAdapterPosition());
                }

                @Override
                public void onAnimationRepeat(Animation animation) { }
            });
            imageViewClubSelected.startAnimation(animation);

        } else {
            recyclerViewClickListener.onClick(view, getAdapterPosition());
        }
    }

    public void cleanUp() {
        // Passes the shield view to ImageLoader.cancelDownload; it is the same view that bind's
        // Picasso load targets.
        ImageLoader.cancelDownload(imageViewClub);
    }
}
