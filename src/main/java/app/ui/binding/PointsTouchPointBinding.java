/*
 * Holds two points-to-value touch point views. The first one also serves as root, so this binding
 * has no separate container view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointProComposeView;

import binding.BindingRoot;

public final class PointsTouchPointBinding implements BindingRoot {
    @NonNull public final PointsToValueTouchPointProComposeView firstTouchPoint;
    @NonNull public final PointsToValueTouchPointProComposeView secondTouchPoint;

    public PointsTouchPointBinding(@NonNull PointsToValueTouchPointProComposeView touchPointView,
                                    @NonNull PointsToValueTouchPointProComposeView secondTouchPoint) {
        this.firstTouchPoint = touchPointView;
        this.secondTouchPoint = secondTouchPoint;
    }

    @Override public final @NonNull View getRoot() {
        // The first touch point doubles as root, so callers attaching getRoot attach that view,
        // not the second one.
        return firstTouchPoint;
    }
}
