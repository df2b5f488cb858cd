/*
 * Keeps the second bench slot of the lineup field in step with its view model. A non-null value
 * makes the slot visible and binds it with the fragment's bench position click listener; a null
 * value hides it. Every access walks viewBinding, lineUpHeader and fieldLayout afresh and stops at
 * the first null link, so after the view is destroyed the observer changes nothing.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.layout.bindings.FieldLayoutBinding;
import app.layout.bindings.LineUpCardBinding;
import app.layout.bindings.LineUpScreenBinding;

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionLayout;
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionViewModel;

import kotlin.Unit;

public final class FieldBenchPositionTwoObserver implements Observer {
    public final LineUpFragment fragment;

    public FieldBenchPositionTwoObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        FieldBenchPositionViewModel fieldPosition = (FieldBenchPositionViewModel) value;
        LineUpFragment fragment = this.fragment;
        // unit marks a successful bind. It stays null both for a null value and when the slot
        // layout cannot be reached.
        Unit unit = null;

        if(fieldPosition != null) {
            LineUpScreenBinding screenBinding = fragment.viewBinding;
            LineUpCardBinding lineUpHeader = screenBinding == null ? null : screenBinding.lineUpHeader;
            FieldLayoutBinding binding = lineUpHeader == null ? null : lineUpHeader.fieldLayout;
            View benchPosition = binding == null ? null : binding.benchPositionTwo;
            if(benchPosition != null) {
                // 0 is View.VISIBLE.
                benchPosition.setVisibility(0);
            }

            LineUpScreenBinding screenBinding2 = fragment.viewBinding;
            LineUpCardBinding lineUpHeader2 = screenBinding2 == null ? null : screenBinding2.lineUpHeader;
            FieldLayoutBinding fieldLayoutBinding = lineUpHeader2 == null ? null : lineUpHeader2.fieldLayout;
            FieldBenchPositionLayout benchPositionLayout = fieldLayoutBinding == null ? null : fieldLayoutBinding.benchPositionTwo;
            if(benchPositionLayout != null) {
                // The click listener is read from the fragment on every change and bound together
                // with the slot's view model.
                benchPositionLayout.bind(fragment.fieldBenchPositionClickListener.getValue(), fieldPosition);
                unit = Unit.INSTANCE;
            }
        }

        // Example: a null value reaches this branch and hides the slot. A non-null value with no
        // binding also reaches it, but finds no view, so nothing changes.
        if(unit == null) {
            LineUpScreenBinding screenBinding3 = fragment.viewBinding;
            LineUpCardBinding lineUpHeader3 = screenBinding3 == null ? null : screenBinding3.lineUpHeader;
            FieldLayoutBinding binding3 = lineUpHeader3 == null ? null : lineUpHeader3.fieldLayout;
            View localView = binding3 == null ? null : binding3.benchPositionTwo;
            if(localView != null) {
                // 8 is View.GONE, so the hidden slot takes no space in the field layout.
                localView.setVisibility(8);
            }
        }
    }
}
