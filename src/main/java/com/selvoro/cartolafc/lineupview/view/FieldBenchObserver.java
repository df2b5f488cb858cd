/*
 * Shows or hides the fifth bench slot on the line-up field as its view model changes. A non-null
 * model makes the slot visible and binds it with the fragment's bench click listener. A null model
 * routes control to the hide branch. The fragment's viewBinding chain is fetched again and
 * null-checked at every step, so a missing link skips that step instead of throwing.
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

public final class FieldBenchObserver implements Observer<FieldBenchPositionViewModel> {
    public final LineUpFragment fragment;

    public FieldBenchObserver(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onChanged(FieldBenchPositionViewModel fieldBenchPositionViewModel) {
        LineUpFragment lineUpFragment = this.fragment;
        View view = null;
        // unit acts as a success flag: it becomes Unit.INSTANCE only after bind has run, and stays
        // null otherwise.
        Unit unit;
        if (fieldBenchPositionViewModel != null) {
            LineUpScreenBinding viewBinding = lineUpFragment.viewBinding;
            LineUpCardBinding lineUpHeader;
            FieldLayoutBinding fieldLayoutBinding;
            View view2;
            if (viewBinding != null && (lineUpHeader = viewBinding.lineUpHeader) != null && (fieldLayoutBinding = lineUpHeader.fieldLayout) != null) {
                view2 = fieldLayoutBinding.benchPositionFive;
            } else {
                view2 = null;
            }
            if (view2 != null) {
                // 0 is View.VISIBLE, so the slot is shown before it is bound.
                view2.setVisibility(0);
            }
            LineUpScreenBinding viewBinding2 = lineUpFragment.viewBinding;
            LineUpCardBinding lineUpHeader2;
            FieldLayoutBinding fieldLayoutBinding2;
            FieldBenchPositionLayout fieldBenchPositionLayout;
            if (viewBinding2 != null && (lineUpHeader2 = viewBinding2.lineUpHeader) != null && (fieldLayoutBinding2 = lineUpHeader2.fieldLayout) != null && (fieldBenchPositionLayout = fieldLayoutBinding2.benchPositionFive) != null) {
                fieldBenchPositionLayout.bind(lineUpFragment.fieldBenchPositionClickListener.getValue(), fieldBenchPositionViewModel);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } else {
            unit = null;
        }
        // Reached for a null model and also when any binding link is missing; in that second case
        // view below stays null too, so nothing is hidden.
        if (unit == null) {
            LineUpScreenBinding viewBinding3 = lineUpFragment.viewBinding;
            if (viewBinding3 != null) {
                LineUpCardBinding lineUpHeader3 = viewBinding3.lineUpHeader;
                if (lineUpHeader3 != null) {
                    FieldLayoutBinding fieldLayoutBinding3 = lineUpHeader3.fieldLayout;
                    if (fieldLayoutBinding3 != null) {
                        view = fieldLayoutBinding3.benchPositionFive;
                    }
                }
            }
            if (view != null) {
                // 8 is View.GONE, so the hidden slot also gives up its space in the layout.
                view.setVisibility(8);
            }
        }
    }
}
