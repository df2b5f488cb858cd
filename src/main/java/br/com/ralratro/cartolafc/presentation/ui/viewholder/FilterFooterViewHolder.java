/*
 * Holds the filter footer's two buttons, filter and clear. Both report to one
 * RecyclerViewClickListener with the holder's adapter position. Everything is wired in the
 * constructor; there is no bind step.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class FilterFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RecyclerViewClickListener recyclerViewClickListener;

    private final AppCompatButton buttonFilter;
    private final AppCompatButton buttonClear;

    public FilterFooterViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);

        this.recyclerViewClickListener = recyclerViewClickListener;

        buttonFilter = (AppCompatButton) itemView.findViewById(R.id.view_holder_filter_footer_button_filter);
        buttonClear = (AppCompatButton) itemView.findViewById(R.id.view_holder_filter_footer_button_clear);

        buttonFilter.setOnClickListener(this);
        buttonClear.setOnClickListener(this);

        // The buttons share one listener and one position, so their distinct fixed tags travel
        // with the clicked button and give the listener a second way to tell them apart.
        buttonFilter.setTag(8090);
        buttonClear.setTag(8091);
    }

    @Override
    public void onClick(View v) {
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }
}
