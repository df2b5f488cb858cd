/*
 * Immutable value holding two averages, patrimony and score, with value-based equality, hashing
 * and a readable toString.
 */
package com.selvoro.cartolafc.minelia.repository;

import org.jetbrains.annotations.NotNull;

public final class MineLiaResponse {

    public final double averagePatrimony;

    public final double averageScore;

    public MineLiaResponse(final double averagePatrimony, final double averageScore) {
        this.averagePatrimony = averagePatrimony;
        this.averageScore = averageScore;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MineLiaResponse(averagePatrimony=" + this.averagePatrimony + ", averageScore=" + this.averageScore + ")";
    }

    @Override
    public final int hashCode() {
        // Folds each double's 64-bit pattern into an int by XORing its high and low halves, as
        // Double.hashCode does, then combines the two with the usual factor 31.
        long bits = Double.doubleToLongBits(this.averagePatrimony);
        int result = (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.averageScore);
        return result * 31 + (int)(bits ^ bits >>> 32);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MineLiaResponse) {
                MineLiaResponse response = (MineLiaResponse)other;
                // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
                // -0.0, which matches hashCode because both work from the raw bit patterns.
                if (Double.compare(this.averagePatrimony, response.averagePatrimony) == 0 && Double.compare(this.averageScore, response.averageScore) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
