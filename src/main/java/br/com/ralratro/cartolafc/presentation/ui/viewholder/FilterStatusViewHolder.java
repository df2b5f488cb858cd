/*
 * Shows one status option as a label, an optional icon and a switch, all reporting to the shared
 * RecyclerViewClickListener. Row taps go through onClick. Switch touches go through onTouch, which
 * reports on ACTION_UP. The checked state is set from the FilterItemVO in bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class FilterStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {

    private final RecyclerViewClickListener recyclerViewClickListener;

    private final AppCompatTextView textViewTitle;
    private final SwitchCompat switchSelected;
    private final AppCompatImageView imageViewStatus;

    public FilterStatusViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);

        this.recyclerViewClickListener = recyclerViewClickListener;

        textViewTitle = (AppCompatTextView) itemView.findViewById(R.id.view_holder_filter_status_text_view_status);
        switchSelected = (SwitchCompat) itemView.findViewById(R.id.view_holder_filter_status_switch_confirm);
        imageViewStatus = (AppCompatImageView) itemView.findViewById(R.id.view_holder_filter_status_image_view_status);

        itemView.setOnClickListener(this);
        // A touch listener rather than a click listener, so the report comes from the raw
        // ACTION_UP.
        switchSelected.setOnTouchListener(this);
    }

    public void bind(FilterItemVO status) {
        textViewTitle.setText(status.getLabel());
        switchSelected.setChecked(status.isSelected());

        // 0 is never a valid resource id, so it is skipped, and the icon from any earlier bind
        // stays in place.
        if (status.getDrawable() != 0)
            imageViewStatus.setImageResource(status.getDrawable());

        // The row and the switch get the same fixed tag and parent id, so the listener sees the
        // same values whichever one was tapped. The child views were found in the constructor, so
        // replacing their ids does not affect the fields.
        itemView.setTag(45645);
        itemView.setId(status.getParentId());
        switchSelected.setTag(45645);
        switchSelected.setId(status.getParentId());
    }

    @Override
    public void onClick(View view) {
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true consumes ACTION_DOWN, so the switch's own onTouchEvent never sees
                // the start of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the switch and the adapter position, then returns false so the switch
                // also receives the UP event; moves and ACTION_CANCEL report nothing.
                recyclerViewClickListener.onClick(view, getAdapterPosition());
                break;
        }
        return false;
    }

}
