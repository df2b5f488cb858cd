/*
 * Fills the stats panel in the line-up header from a Cell3Section. For a non-null section it sets
 * the second label from labelResId, shows the title view only when showCurrency is set, animates
 * the count view to value in the colour from valueColorResId, and then reveals the stats
 * container. A null section hides the container instead. Every step fetches the sortSelector panel
 * from the fragment's viewBinding again and skips itself when any link is null.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.layout.bindings.LineUpScreenBinding;
import com.selvoro.cartolafc.counttextview.CountTextView;
import compat.ContextColors;
import app.ui.binding.StatsPanelBinding;
import market.lineup.Cell3Section;

import kotlin.Unit;

public final class ScoreHeaderObserver implements Observer<Cell3Section> {
    public final LineUpFragment fragment;

    public ScoreHeaderObserver(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onChanged(Cell3Section cell3Section) {
        LineUpFragment lineUpFragment = this.fragment;
        View view = null;
        // unit is set to Unit.INSTANCE at the end of the non-null branch even if some views were
        // missing, so only a null section reaches the hide branch.
        Unit unit;
        if (cell3Section != null) {
            LineUpScreenBinding viewBinding = lineUpFragment.viewBinding;
            if (viewBinding != null) {
                StatsPanelBinding statsPanelBinding = viewBinding.sortSelector;
                if (statsPanelBinding != null) {
                    TextView textView = statsPanelBinding.secondLabel;
                    if (textView != null) {
                        textView.setText(cell3Section.labelResId);
                    }
                }
            }
            LineUpScreenBinding viewBinding2 = lineUpFragment.viewBinding;
            StatsPanelBinding statsPanelBinding2;
            View titleView;
            if (viewBinding2 != null && (statsPanelBinding2 = viewBinding2.sortSelector) != null) {
                titleView = statsPanelBinding2.titleView;
            } else {
                titleView = null;
            }
            if (titleView != null) {
                // For example, showCurrency false gives 8 (View.GONE) and the title view is
                // removed from layout.
                titleView.setVisibility(cell3Section.showCurrency ? 0 : 8);
            }
            LineUpScreenBinding viewBinding3 = lineUpFragment.viewBinding;
            if (viewBinding3 != null) {
                StatsPanelBinding statsPanelBinding3 = viewBinding3.sortSelector;
                if (statsPanelBinding3 != null) {
                    CountTextView countTextView = statsPanelBinding3.thirdCountView;
                    if (countTextView != null) {
                        countTextView.animateToValue(cell3Section.value);
                        // The colour resource is resolved against the count view's own context
                        // through ContextColors.getColor.
                        countTextView.setTextColor(ContextColors.getColor(countTextView.getContext(), cell3Section.valueColorResId));
                    }
                }
            }
            LineUpScreenBinding viewBinding4 = lineUpFragment.viewBinding;
            StatsPanelBinding statsPanelBinding4;
            View statsContainer;
            if (viewBinding4 != null && (statsPanelBinding4 = viewBinding4.sortSelector) != null) {
                statsContainer = statsPanelBinding4.statsContainer;
            } else {
                statsContainer = null;
            }
            if (statsContainer != null) {
                // The container is revealed only after its contents are updated for this section.
                statsContainer.setVisibility(0);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            LineUpScreenBinding viewBinding5 = lineUpFragment.viewBinding;
            if (viewBinding5 != null) {
                StatsPanelBinding statsPanelBinding5 = viewBinding5.sortSelector;
                if (statsPanelBinding5 != null) {
                    view = statsPanelBinding5.statsContainer;
                }
            }
            if (view != null) {
                // GONE removes the whole panel from layout when there is no section.
                view.setVisibility(8);
            }
        }
    }
}
