/*
 * Shows one price filter option as a button. The button's selected state and text color follow the
 * item's selected flag, and taps on the button go to the shared listener with the holder's adapter
 * position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

public class FilterPriceItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RecyclerViewClickListener recyclerViewClickListener;

    AppCompatButton priceButton;

    public FilterPriceItemViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
        super(view);
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.priceButton = (AppCompatButton) view.findViewById(R.id.view_price_item_filter_button);
    }

    public void bind(final FilterItemVO filterItemVO) {
        // Selection sets both the button state and the text color: selected gives white text,
        // unselected gives black.
        this.priceButton.setSelected(filterItemVO.isSelected());
        this.priceButton.setText(filterItemVO.getLabel());
        this.priceButton.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getRobotoSlabBold());
        this.priceButton.setTextColor(filterItemVO.isSelected() ? Color.WHITE : Color.BLACK);
        // The fixed tag and the item's parent id are put on the button itself. The button is the
        // view the listener receives, so the listener can read both values from it.
        this.priceButton.setTag(48645);
        this.priceButton.setId(filterItemVO.getParentId());
        // The listener is set on the button, not on the row, so only taps on the button are
        // reported.
        this.priceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }
}
