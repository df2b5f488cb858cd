/*
 * Builds a Scout from a map of twenty string keys to integer counts. It reads each key in a fixed
 * order and substitutes 0 when the whole map is null, or when a key is absent or maps to null. The
 * twenty ints are then passed by position to the Scout constructor.
 */
package app.athlete2;

import com.selvoro.cartolafc.athlete.Scout;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ScoutMapper {
    /**
     * Reads each scout value from the map, using 0 when the map or the key is missing.
     */
    @NotNull
    public static Scout toScout(HashMap scoutModel) {
        // A single boxed zero is the fallback for every key, and value is reused across all twenty
        // reads.
        Number zero = 0;
        Number value;
        // The null check comes before the lookup, so a null map never reaches get. Because of the
        // cast to Integer, a value of another numeric type, such as a Long, throws
        // ClassCastException instead of being converted.
        if (scoutModel == null || (value = (Integer) scoutModel.get("G")) == null) {
            value = zero;
        }
        int g = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("A")) == null) {
            value = zero;
        }
        int a = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("FT")) == null) {
            value = zero;
        }
        int ft = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("FD")) == null) {
            value = zero;
        }
        int fd = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("FF")) == null) {
            value = zero;
        }
        int ff = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("FS")) == null) {
            value = zero;
        }
        int fs = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("PP")) == null) {
            value = zero;
        }
        int pp = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("I")) == null) {
            value = zero;
        }
        int i = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("V")) == null) {
            value = zero;
        }
        int v = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("PS")) == null) {
            value = zero;
        }
        int ps = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("SG")) == null) {
            value = zero;
        }
        int sg = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("DP")) == null) {
            value = zero;
        }
        int dp = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("DE")) == null) {
            value = zero;
        }
        int de = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("DS")) == null) {
            value = zero;
        }
        int ds = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("GC")) == null) {
            value = zero;
        }
        int gc = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("CV")) == null) {
            value = zero;
        }
        int cv = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("CA")) == null) {
            value = zero;
        }
        int ca = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("GS")) == null) {
            value = zero;
        }
        int gs = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("FC")) == null) {
            value = zero;
        }
        int fc = value.intValue();
        if (scoutModel == null || (value = (Integer) scoutModel.get("PC")) == null) {
            value = zero;
        }
        int pc = value.intValue();
        // Arguments follow the read order from G to PC. For example, a map holding only G=2 and
        // A=1 gives g=2, a=1 and the other eighteen fields 0.
        return new Scout(g, a, ft, fd, ff, fs, pp, i, v, ps, sg, dp, de, ds, gc, cv, ca, gs, fc, pc);
    }
}
