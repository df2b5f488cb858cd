/*
 * Supplies the coordinator layout that hosts an error view, and the layout resource id to use.
 */
package com.selvoro.cartolafc.error.view.xml;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;

public interface ErrorViewContract {
    @NotNull
    CoordinatorLayout getRootLayout();

    int getErrorLayoutId();
}
