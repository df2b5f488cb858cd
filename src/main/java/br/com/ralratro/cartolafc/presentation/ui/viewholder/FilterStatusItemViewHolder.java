/*
 * Shows one status filter option as a label, a switch and an optional icon. Taps on the row, or a
 * touch on the switch, are reported to the shared listener with the holder's adapter position. The
 * switch's checked state is set in bind from the item's selected flag. The row and the switch
 * carry the same tag and the item's parent id, so the listener can read them from whichever view
 * it receives.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import com.squareup.picasso.Picasso;

public class FilterStatusItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {

    final RecyclerViewClickListener recyclerViewClickListener;

    AppCompatTextView textViewTitle;

    SwitchCompat switchSelected;

    AppCompatImageView imageViewStatus;

    public FilterStatusItemViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
        super(view);
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.textViewTitle = (AppCompatTextView) view.findViewById(R.id.view_status_filter_item_text_view_status);
        this.switchSelected = (SwitchCompat) view.findViewById(R.id.view_status_filter_item_switch);
        this.imageViewStatus = (AppCompatImageView) view.findViewById(R.id.view_status_filter_item_image_view);
        this.itemView.setOnClickListener(this);
        this.switchSelected.setOnTouchListener(this);
    }

    public void bind(final FilterItemVO filterItemVO){
        this.textViewTitle.setText(filterItemVO.getLabel());
        this.textViewTitle.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansRegular());
        this.switchSelected.setChecked(filterItemVO.isSelected());
        // A drawable id of 0 means there is no icon. The else branch first cancels any pending
        // Picasso load for this recycled image view, so an earlier item's icon cannot arrive after
        // the clear, and then empties the view.
        if (filterItemVO.getDrawable() != 0) {
            Picasso.with(ElravexApplication_.getInstance()).load(filterItemVO.getDrawable()).into(imageViewStatus);
        } else {
            Picasso.with(ElravexApplication_.getInstance()).cancelRequest(imageViewStatus);
            imageViewStatus.setImageDrawable(null);
        }
        // The row and the switch get the same tag and id, so the listener sees the same values
        // whichever of the two was touched.
        this.itemView.setTag(45645);
        this.itemView.setId(filterItemVO.getParentId());
        this.switchSelected.setTag(45645);
        this.switchSelected.setId(filterItemVO.getParentId());
    }

    @Override
    public void onClick(View v) {
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN consumes the event, so the switch's own onTouchEvent does
        // not get the down event. ACTION_UP reports the switch as the clicked view and then
        // returns false. Every other action also returns false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                recyclerViewClickListener.onClick(v, getAdapterPosition());
                break;
        }
        return false;
    }
}
