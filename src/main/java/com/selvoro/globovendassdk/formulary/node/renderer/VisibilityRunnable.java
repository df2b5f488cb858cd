/*
 * Runnable that sets a view's visibility. It uses VISIBLE (0) when forceVisible is set, and
 * otherwise INVISIBLE (4), which keeps the view's layout space, when the node is measured while
 * hidden, or GONE (8), which frees that space.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.View;

import com.selvoro.globovendassdk.formulary.node.Node;

public final class VisibilityRunnable implements Runnable {
    public final View view;
    public final boolean forceVisible;
    public final Node node;

    public VisibilityRunnable(View view, boolean forceVisible, Node node) {
        this.view = view;
        this.forceVisible = forceVisible;
        this.node = node;
    }

    @Override
    public final void run() {
        int i;
        View view = this.view;
        if (this.forceVisible) {
            i = 0;
        } else {
            Node node = this.node;
            i = node.getMeasureWhenInvisible() ? 4 : 8;
        }
        view.setVisibility(i);
    }
}
