/*
 * Shows the line-up tooltip when its trigger is tapped. The first tap inflates the tooltip and
 * caches it in the fragment's toolTip field. Later taps reuse the cached view and only call
 * scheduleAutoHide on it.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.view.ViewStub;

import app.layout.bindings.LineUpScreenBinding;
import com.selvoro.cartolafc.tooltip.ElravexToolTip;

public final class TooltipClickListener implements View.OnClickListener {
    public final LineUpFragment fragment;

    public TooltipClickListener(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onClick(View view) {
        LineUpFragment lineUpFragment = this.fragment;
        // The tooltip is inflated lazily from its stub on first click.
        if (lineUpFragment.toolTip == null) {
            LineUpScreenBinding viewBinding = lineUpFragment.viewBinding;
            ElravexToolTip elravexToolTip = null;
            ViewStub viewStub;
            View view2;
            if (viewBinding != null && (viewStub = viewBinding.secondaryStub) != null) {
                // ViewStub.inflate replaces the stub in its parent, so it can succeed only once;
                // caching the result in toolTip keeps later taps from inflating again.
                view2 = viewStub.inflate();
            } else {
                view2 = null;
            }
            // If the inflated view is not a ElravexToolTip, toolTip stays null and nothing is
            // shown.
            lineUpFragment.toolTip = view2 instanceof ElravexToolTip ? (ElravexToolTip) view2 : elravexToolTip;
        }
        ElravexToolTip elravexToolTip2 = lineUpFragment.toolTip;
        if (elravexToolTip2 != null) {
            // scheduleAutoHide runs on every tap, including the first, once the tooltip exists.
            elravexToolTip2.scheduleAutoHide();
        }
    }
}
