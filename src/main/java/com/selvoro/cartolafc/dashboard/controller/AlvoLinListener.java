/*
 * Callback that receives a list of express contest item view models in one call.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel;

import java.util.List;

public interface AlvoLinListener {
    void onAlvoLin(List<ItemExpressContestViewModel> items);
}
