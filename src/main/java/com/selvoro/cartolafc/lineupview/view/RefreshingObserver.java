/*
 * Mirrors the observed Boolean onto the lineup screen's swipe-refresh spinner.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.layout.bindings.LineUpScreenBinding;

public final class RefreshingObserver implements Observer {
    public final LineUpFragment fragment;

    public RefreshingObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwipeRefreshLayout refreshLayout;
        // The value is unboxed directly, so null must not be emitted. A missing binding or refresh
        // layout just skips the update.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LineUpScreenBinding binding = this.fragment.viewBinding;
        if (!(binding == null || (refreshLayout = binding.refreshLayout) == null)) {
            refreshLayout.setRefreshing(booleanValue);
        }
    }
}
