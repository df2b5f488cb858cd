/*
 * Renders a HeaderValuationViewModel into the sort selector panel. A non-null value sets the count
 * text and its color, sets the icon and its content description, and makes both visible. A null
 * value, or an icon view that cannot be reached, leads to hiding both the count and the icon. Each
 * view is looked up again through the fragment's viewBinding and skipped when any link is null.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.layout.bindings.LineUpScreenBinding;
import compat.ContextColors;
import app.ui.binding.StatsPanelBinding;
import header.HeaderValuationViewModel;

import com.selvoro.cartolafc.counttextview.CountTextView;

public final class StatusBadgeObserver implements Observer {
    public final LineUpFragment fragment;

    public StatusBadgeObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HeaderValuationViewModel sorting = (HeaderValuationViewModel) value;
        LineUpFragment fragment = this.fragment;

        // iconView doubles as the success flag. It is still null after the first block when the
        // value was null or the icon view could not be reached.
        ImageView iconView = null;
        if(sorting != null) {
            LineUpScreenBinding binding = fragment.viewBinding;
            StatsPanelBinding header = binding == null ? null : binding.sortSelector;
            CountTextView countView = header == null ? null : header.firstCountView;
            if(countView != null) {
                countView.setText(sorting.value);
                // colorResId is a color resource id. It is resolved to an actual color through the
                // count view's context before being applied.
                int textColor = ContextColors.getColor(countView.getContext(), sorting.colorResId);
                countView.setTextColor(textColor);
                countView.setVisibility(0);
            }

            LineUpScreenBinding binding2 = fragment.viewBinding;
            StatsPanelBinding header2 = binding2 == null ? null : binding2.sortSelector;
            iconView = header2 == null ? null : header2.iconView;
            if(iconView != null) {
                iconView.setImageResource(sorting.iconResId);
                // The description gives screen readers a text for the icon, which has none of its
                // own.
                iconView.setContentDescription(sorting.description);
                iconView.setVisibility(0);
            }
        }

        // Nothing was shown: hide both the count and the icon
        if(iconView == null) {
            LineUpScreenBinding binding3 = fragment.viewBinding;
            StatsPanelBinding header3 = binding3 == null ? null : binding3.sortSelector;
            View itemView = header3 == null ? null : header3.firstCountView;
            if(itemView != null) {
                // Example: if the count view exists but the icon view does not, the count is first
                // shown above and then hidden again here.
                itemView.setVisibility(8);
            }

            LineUpScreenBinding binding4 = fragment.viewBinding;
            StatsPanelBinding header4 = binding4 == null ? null : binding4.sortSelector;
            ImageView itemView2 = header4 == null ? null : header4.iconView;
            if(itemView2 != null) {
                itemView2.setVisibility(8);
            }
        }
    }
}
