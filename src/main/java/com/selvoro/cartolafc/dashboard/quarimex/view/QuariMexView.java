/*
 * View contract that either hides itself or shows a scorer given as an int.
 */
package com.selvoro.cartolafc.dashboard.quarimex.view;

public interface QuariMexView {
    void hide();

    void showScorer(int i);
}
