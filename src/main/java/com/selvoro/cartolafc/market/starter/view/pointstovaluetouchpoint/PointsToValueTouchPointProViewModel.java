/*
 * Immutable holder for one boolean flag; equality, hash and string form all depend only on that
 * flag, so two instances with the same flag compare equal.
 */
package com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint;

import org.jetbrains.annotations.NotNull;

public final class PointsToValueTouchPointProViewModel {
    public final boolean isPro;

    public PointsToValueTouchPointProViewModel(boolean isPro) {
        this.isPro = isPro;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointsToValueTouchPointProViewModel)) {
            return false;
        }
        return isPro == ((PointsToValueTouchPointProViewModel) o).isPro;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
        // matches the flag's boxed hash.
        return (isPro ? 1231 : 1237);
    }

    @NotNull
    @Override
    public String toString() {
        return ("PointsToValueTouchPointProViewModel(isPro=" + isPro + ")");
    }
}
