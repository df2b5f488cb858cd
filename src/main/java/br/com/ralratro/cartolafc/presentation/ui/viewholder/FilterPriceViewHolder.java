/*
 * Shows one price option as a button whose selected state and text color follow the FilterItemVO.
 * Taps go to the shared RecyclerViewClickListener with the holder's adapter position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class FilterPriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RecyclerViewClickListener recyclerViewClickListener;
    private final AppCompatButton priceButton;

    public FilterPriceViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);

        this.recyclerViewClickListener = recyclerViewClickListener;
        priceButton = (AppCompatButton) itemView.findViewById(R.id.view_holder_filter_price_button_price);
    }

    public void bind(FilterItemVO filterItem) {
        priceButton.setSelected(filterItem.isSelected());
        priceButton.setText(filterItem.getLabel());
        // Selected buttons get white text and unselected ones black, matching the selected state
        // set just above.
        priceButton.setTextColor(filterItem.isSelected() ? Color.WHITE : Color.BLACK);
        // The fixed tag and the parent id replace the button's own tag and layout id; priceButton
        // was already found in the constructor, so the field stays valid.
        priceButton.setTag(48645);
        priceButton.setId(filterItem.getParentId());
        // Registered here rather than in the constructor, so the listener is set again on each
        // bind.
        priceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }
}
