/*
 * Rebuilds the sort screen's list of options each time the observed list of assortment view models
 * changes. For each entry it inflates an option row, sets its label, picks a view id by matching
 * the label text, highlights the row if it is selected, and attaches a click handler that depends
 * on whether the option is locked. Rows are added in list order to the activity's assortments
 * container, and nothing is drawn when that container resolves to null.
 */
package com.selvoro.cartolafc.market.sort;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.R;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import athlete.assortment.AthleteAssortmentViewModel;
import app.color.OnClickCallback;
import dialog.DispatchClickListener;
import compat.ContextColors;
import app.sorting.AthleteSortOrder;

public final class SortOptionsObserver implements Observer<List<AthleteAssortmentViewModel>> {

    public final SortActivity activity;

    public SortOptionsObserver(SortActivity sortActivity) {
        activity = sortActivity;
    }

    @Override
    public final void onChanged(List<AthleteAssortmentViewModel> list) {
        SortActivity sortActivity = activity;
        int assortment = SortActivity.INITIAL_VALUE;
        LinearLayout assortmentsContainer = sortActivity.assortmentsContainer.getValue();
        if (assortmentsContainer != null) {
            // Clearing first keeps repeated emissions from stacking duplicate rows, so each call
            // redraws the whole list.
            assortmentsContainer.removeAllViews();
            for (AthleteAssortmentViewModel it : list) {
                LayoutInflater inflater = sortActivity.getLayoutInflater();
                // Inflating with the container as parent but attachToRoot false gives the row the
                // container's layout params, while the addView call at the end of the loop does
                // the actual adding.
                TextView textView = (TextView)inflater.inflate(R.layout.item_sort_option, sortActivity.assortmentsContainer.getValue(), false);
                AthleteSortOrder assortment1 = it.getAssortment();
                textView.setText(assortment1.label);
                String label = assortment1.label;
                // The id comes from an exact, case-sensitive match of the label against six fixed
                // strings. A label that matches none of them gets the last constant, so every such
                // row shares that one id.
                textView.setId(label.equals("Mais baratos") ? R.id.tv_option_sorting_ascending_price : label.equals("Mais caros") ? R.id.tv_option_sorting_desc_price : label.equals("Maior média") ? R.id.tv_option_sorting_averagepoints : label.equals("Piores na última rodada") ? R.id.tv_option_sorting_lastscore : label.equals("Desvalorizados") ? R.id.tv_option_sorting_devaluations : label.equals("Menos pontos p/ valorizar") ? R.id.tv_option_sorting_lowvalue : -2045800064);
                textView.setText(assortment1.label);
                // Only selected rows are recolored to white text on the primary color. Unselected
                // rows keep the colors of the item layout, because every row is freshly inflated
                // on each emission.
                if (it.isSelected()) {
                    textView.setTextColor(ContextColors.getColor(sortActivity, R.color.white));
                    textView.setBackgroundColor(MaterialColors.getColor(textView, com.google.android.material.R.attr.colorPrimary));
                }
                // A locked option gets a trailing lock icon and a click handler built from the
                // activity alone, without the option's view model. An unlocked option passes its
                // view model to its handler.
                if (it.isLocked()) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0);
                    textView.setOnClickListener(new DispatchClickListener(sortActivity, 1));
                } else {
                    textView.setOnClickListener(new OnClickCallback(1, sortActivity, it));
                }
                assortmentsContainer.addView(textView);
            }
        }
    }
}
