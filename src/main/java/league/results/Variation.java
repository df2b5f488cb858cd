/*
 * An immutable value holding five doubles, with equality, hashing and text output based on all
 * five.
 */
package league.results;

import org.jetbrains.annotations.NotNull;

public final class Variation {
    public final double captain;
    public final double championship;
    public final double month;
    public final double patrimony;
    public final double shift;

    /**
     * The argument order is month, shift, championship, patrimony, captain, which differs from the
     * field declaration order. Swapping two arguments silently stores the values in the wrong
     * fields.
     */
    public Variation(double month, double shift, double championship, double patrimony, double captain) {
        this.month = month;
        this.shift = shift;
        this.championship = championship;
        this.patrimony = patrimony;
        this.captain = captain;
    }

    @Override
    public final int hashCode() {
        long monthBits = Double.doubleToLongBits(this.month);
        long shiftBits = Double.doubleToLongBits(this.shift);
        long championshipBits = Double.doubleToLongBits(this.championship);
        long patrimonyBits = Double.doubleToLongBits(this.patrimony);
        long captainBits = Double.doubleToLongBits(this.captain);
        // Each double's 64 bits are folded by XORing the high and low halves. The folded values
        // are combined with multiplier 31 in constructor order. Because equals compares with
        // Double.compare, NaN equals NaN and 0.0 differs from -0.0, and doubleToLongBits keeps
        // that same split, so equal objects always hash alike.
        return (((((((((int) (monthBits ^ (monthBits >>> 32))) * 31) + ((int) (shiftBits ^ (shiftBits >>> 32)))) * 31) + ((int) (championshipBits ^ (championshipBits >>> 32)))) * 31) + ((int) (patrimonyBits ^ (patrimonyBits >>> 32)))) * 31) + ((int) (captainBits ^ (captainBits >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Variation)) {
            return false;
        }
        Variation variation = (Variation) obj;
        // Double.compare is used instead of ==, so two NaN fields count as equal.
        return Double.compare(this.month, variation.month) == 0 && Double.compare(this.shift, variation.shift) == 0 && Double.compare(this.championship, variation.championship) == 0 && Double.compare(this.patrimony, variation.patrimony) == 0 && Double.compare(this.captain, variation.captain) == 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Variation(month=" + this.month + ", shift=" + this.shift + ", championship=" + this.championship + ", patrimony=" + this.patrimony + ", captain=" + this.captain + ")";
    }
}
