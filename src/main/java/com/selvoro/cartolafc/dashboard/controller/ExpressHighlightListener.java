/*
 * Callback delivering the express highlight item view models as a single list.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel;

import java.util.List;

public interface ExpressHighlightListener {
    void onExpressHighlights(List<ItemExpressHighlightViewModel> items);
}
