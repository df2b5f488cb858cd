/*
 * Three-state view contract for loading, content or error, with one call per state.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view;

public interface PointsToValueView {
    void showLoading();

    void showContent();

    void showError();
}
