/*
 * Binds the dashboard card for partial scores. When isEmptyScored is true it shows only an
 * empty-state image; otherwise it shows the title, the value and the divider. Its update button
 * forwards taps to the RecyclerViewClickListener with the adapter position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.DashboardVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

public class DashboardPartialViewHolder extends DashboardBaseViewHolder
        implements View.OnClickListener {

    RecyclerViewClickListener recyclerViewClickListener;
    AppCompatImageView imageView;
    TextColorView textColorView;
    AppCompatTextView textViewTitle;
    FrameLayout divider;
    CustomButton customButton;

    public DashboardPartialViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;

        imageView = (AppCompatImageView) itemView.findViewById(R.id.view_dashboard_closed_empty_partials_image);
        textColorView = (TextColorView) itemView.findViewById(R.id.view_dashboard_closed_partial_value_text);
        textViewTitle = (AppCompatTextView) itemView.findViewById(R.id.view_dashboard_closed_partial_title_text);
        divider = (FrameLayout) itemView.findViewById(R.id.view_dashboard_closed_divider);
        customButton = (CustomButton) itemView.findViewById(R.id.view_dashboard_closed_partial_update_button);
        customButton.setOnClickListener(this);
    }

    /**
     * All four visibilities are set in both branches, so a recycled card switches fully between
     * the empty and the scored layout.
     */
    public void bind(DashboardVO dashboardItemVO) {
        if (dashboardItemVO.isEmptyScored()) {
            imageView.setVisibility(View.VISIBLE);
            textColorView.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            textColorView.setVisibility(View.VISIBLE);
            textViewTitle.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        // The value is written in both states; in the empty state its view is GONE and shows
        // nothing.
        textColorView.setValue(dashboardItemVO.getPartial(), "%.2f");
    }

    /**
     * Only the update button is wired to this listener.
     */
    @Override
    public void onClick(View view) {
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }
}
