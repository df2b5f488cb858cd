/*
 * Immutable value that pairs a position id with a price threshold, with equality, hashing and text
 * output covering both fields.
 */
package com.selvoro.cartolafc.lineup.openmarket;

import org.jetbrains.annotations.NotNull;

public final class PositionThresholdPrice {
    public final int positionId;
    public final double priceThreshold;

    public PositionThresholdPrice(int id, double price) {
        this.positionId = id;
        this.priceThreshold = price;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PositionThresholdPrice)) return false;
        PositionThresholdPrice other = (PositionThresholdPrice) obj;
        if (this.positionId != other.positionId) return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as unequal to -0.0, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.priceThreshold, other.priceThreshold) == 0;
    }

    @Override
    public int hashCode() {
        int result = positionId;
        // Example: positionId 2 with threshold 0.0 gives 31*2 + Double.hashCode(0.0) = 62 + 0 =
        // 62.
        result = 31 * result + Double.hashCode(priceThreshold);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "PositionThresholdPrice(positionId=" + positionId + ", priceThreshold=" + priceThreshold + ")";
    }
}
