/*
 * Shows one club in a filter list as a crest image with a check-mark overlay for the selected
 * state. bind copies the item's selection onto the item view and the check mark, plays a scale-in
 * when the item is selected, and loads the crest with Picasso or falls back to the small team
 * placeholder. Taps on an unselected item go straight to the RecyclerViewClickListener. Taps on a
 * selected item first play a scale-out on the check mark and report the click only when it ends.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl_;

import com.squareup.picasso.Picasso;

public class FilterClubItemViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    AppCompatImageView imageViewClub;
    AppCompatImageView imageViewClubSelected;
    final RecyclerViewClickListener recyclerViewClickListener;

    public FilterClubItemViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;

        imageViewClub = (AppCompatImageView) itemView.findViewById(R.id.view_club_item_filter_imageview);
        imageViewClubSelected = (AppCompatImageView) itemView.findViewById(R.id.view_club_item_filter_imageview_selected);

        itemView.setOnClickListener(this);
    }

    public void bind(FilterItemVO filterItemVO) {
        // Fetched only for its intrinsic size, which becomes the resize target for the crest.
        Drawable clubImage = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);
        boolean selected = filterItemVO.isSelected();
        // onClick later reads this selection state on the item view to choose its path.
        itemView.setSelected(selected);
        imageViewClubSelected.setSelected(selected);
        imageViewClubSelected.setVisibility(selected ? View.VISIBLE : View.GONE);

        // The scale-in plays on every bind of a selected item, rebinds included.
        if (selected) {
            imageViewClubSelected.startAnimation(CustomAnimationsImpl_.getInstance_(ElravexApplication_.getInstance())
                    .start(ElravexApplication_.getInstance(), imageViewClubSelected, R.anim.anim_scale_in_check_button));
        }

        // Without a URL no request is made, and the image view shows the placeholder.
        if (filterItemVO.getUrlImage() != null && !filterItemVO.getUrlImage().isEmpty()) {
            Picasso.with(ElravexApplication_.getInstance())
                    .load(filterItemVO.getUrlImage())
                    .resize(clubImage.getIntrinsicWidth(), clubImage.getIntrinsicHeight())
                    .placeholder(R.drawable.ic_placeholder_team_small)
                    .into(imageViewClub);
        } else {
            // Cancelling keeps a download started for an earlier item from replacing the
            // placeholder on this recycled view.
            Picasso.with(ElravexApplication_.getInstance()).cancelRequest(imageViewClub);
            imageViewClub.setImageResource(R.drawable.ic_placeholder_team_small);
        }

        // The clicked view passed to the listener is this item view, so its id carries
        // getParentId; the crest's tag holds the label.
        itemView.setTag(4845645);
        itemView.setId(filterItemVO.getParentId());
        imageViewClub.setTag(filterItemVO.getLabel());
    }

    @Override
    public void onClick(final View view) {
        // The choice uses the view's selected state set in bind, not the item object.
        if (!view.isSelected()) {
            recyclerViewClickListener.onClick(view, getAdapterPosition());
        } else {
            AnimationSet animationSet = CustomAnimationsImpl_.getInstance_(ElravexApplication_.getInstance())
                    .start(ElravexApplication_.getInstance(), imageViewClubSelected, R.anim.anim_scale_out_check_button);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The adapter position is read when the animation ends, so it reflects the
                    // position at that moment.
                    recyclerViewClickListener.onClick(view, getAdapterPosition());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The set is run on the check mark here only after its listener is attached.
            imageViewClubSelected.startAnimation(animationSet);
        }
    }
}
