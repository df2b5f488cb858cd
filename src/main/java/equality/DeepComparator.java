/*
 * Compares two values deeply and accumulates the outcome in the public equal flag. compare handles
 * identical references, nulls, BigDecimal by numeric value, each primitive array type element by
 * element, and Object arrays by recursing into compare; any other value falls back to equals.
 * compareFieldsReflectively walks one class's declared fields and feeds each pair of values to a
 * shared comparator. The flag starts false, so a caller must set equal to true before the first
 * call, otherwise compare returns at once and reports a difference.
 */
package equality;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepComparator {
    /**
     * Running result shared by all compare calls on this instance; a call only reaches an
     * assignment while it is true, so it can be lowered to false but never raised back.
     */
    public boolean equal;

    public final void compare(Object fieldValue0, Object fieldValue1) {
        // Once a difference is recorded, later comparisons are skipped, so callers can chain many
        // calls cheaply.
        if (!this.equal)
            return;
        if (fieldValue0 == fieldValue1)
            return;
        // Exactly one side is null here, since identical references, including two nulls, already
        // returned.
        if (fieldValue0 == null || fieldValue1 == null) {
            this.equal = false;
            return;
        }
        if (!fieldValue0.getClass().isArray()) {
            // Compares by value and ignores scale, so 1.0 and 1.00 count as equal although
            // BigDecimal.equals would say they differ.
            if (fieldValue0 instanceof BigDecimal && fieldValue1 instanceof BigDecimal) {
                this.equal = ((BigDecimal)fieldValue0).compareTo((BigDecimal)fieldValue1) == 0;
                return;
            }
            this.equal = fieldValue0.equals(fieldValue1);
            return;
        }
        // Arrays must share the exact runtime class, so an int[] never matches a long[] and a
        // String[] never matches an Object[] holding the same elements.
        if (fieldValue0.getClass() != fieldValue1.getClass()) {
            this.equal = false;
            return;
        }
        if (fieldValue0 instanceof long[]) {
            long[] longArray0 = (long[])fieldValue0;
            long[] longArray1 = (long[])fieldValue1;

            if (!this.equal || longArray0 == longArray1)
                return;
            if (longArray0.length != longArray1.length) {
                this.equal = false;
                return;
            }
            for (int i = 0; i < longArray0.length && this.equal; ++i)
                this.equal &= (longArray0[i] == longArray1[i]);
            return;
        }
        if (fieldValue0 instanceof int[]) {
            int[] iArray0 = (int[])fieldValue0;
            int[] iArray1 = (int[])fieldValue1;

            if (!this.equal || iArray0 == iArray1)
                return;
            if (iArray0.length != iArray1.length) {
                this.equal = false;
                return;
            }
            for (int i = 0; i < iArray0.length && this.equal; ++i)
                this.equal &= (iArray0[i] == iArray1[i]);
            return;
        }
        if (fieldValue0 instanceof short[]) {
            short[] sArray0 = (short[])fieldValue0;
            short[] sArray1 = (short[])fieldValue1;

            if (!this.equal || sArray0 == sArray1)
                return;
            if (sArray0.length != sArray1.length) {
                this.equal = false;
                return;
            }
            for (int i = 0; i < sArray0.length && this.equal; ++i)
                this.equal &= (sArray0[i] == sArray1[i]);
            return;
        }
        if (fieldValue0 instanceof char[]) {
            char[] cArray0 = (char[])fieldValue0;
            char[] cArray1 = (char[])fieldValue1;

            if (!this.equal || cArray0 == cArray1)
                return;
            if (cArray0.length != cArray1.length) {
                this.equal = false;
                return;
            }
            for (int i = 0; i < cArray0.length && this.equal; ++i)
                this.equal &= (cArray0[i] == cArray1[i]);
            return;
        }
        if (fieldValue0 instanceof byte[]) {
            byte[] byArray0 = (byte[])fieldValue0;
            byte[] byArray1 = (byte[])fieldValue1;

            if (!this.equal || byArray0 == byArray1)
                return;
            if (byArray0.length != byArray1.length) {
                this.equal = false;
                return;
            }
            for (int i = 0; i < byArray0.length && this.equal; ++i)
                this.equal &= (byArray0[i] == byArray1[i]);
            return;
        }
        if (fieldValue0 instanceof double[]) {
            double[] dArray0 = (double[])fieldValue0;
            double[] dArray1 = (double[])fieldValue1;

            if (!this.equal || dArray0 == dArray1)
                return;
            if (dArray0.length != dArray1.length) {
                this.equal = false;
                return;
            }
            // Doubles compare by bit pattern rather than ==, so NaN matches NaN while 0.0 and -0.0
            // differ.
            for (int i = 0; i < dArray0.length && this.equal; ++i)
                if (this.equal) {
                    double d0 = dArray0[i];
                    double d1 = dArray1[i];
                    this.equal &= (Double.doubleToLongBits(d0) == Double.doubleToLongBits(d1));
                }
            return;
        }
        if (fieldValue0 instanceof float[]) {
            float[] fArray0 = (float[])fieldValue0;
            float[] fArray1 = (float[])fieldValue1;

            if (!this.equal || fArray0 == fArray1)
                return;
            if (fArray0.length != fArray1.length) {
                this.equal = false;
                return;
            }
            // Floats use the same bit-pattern rule, so NaN matches NaN and 0.0f differs from
            // -0.0f.
            for (int i = 0; i < fArray0.length && this.equal; ++i) {
                if (this.equal) {
                    float f0 = fArray0[i];
                    float f1 = fArray1[i];
                    this.equal &= (Float.floatToIntBits(f0) == Float.floatToIntBits(f1));
                }
            }
            return;
        }
        if (fieldValue0 instanceof boolean[]) {
            boolean[] zArray0 = (boolean[])fieldValue0;
            boolean[] zArray1 = (boolean[])fieldValue1;

            if (!this.equal || zArray0 == zArray1)
                return;
            if (zArray0.length != zArray1.length) {
                this.equal = false;
                return;
            }
            for (int i = 0; i < zArray0.length && this.equal; ++i)
                this.equal &= (zArray0[i] == zArray1[i]);
            return;
        }
        // Any array not matched above holds references, so this cast covers all remaining array
        // classes, including nested ones such as int[][].
        Object[] objectArray0 = (Object[])fieldValue0;
        Object[] objectArray1 = (Object[])fieldValue1;

        if (this.equal && objectArray0 != objectArray1) {
            if (objectArray0.length != objectArray1.length) {
                this.equal = false;
                return;
            }
            // Each element goes back through compare, so nested arrays and BigDecimals inside are
            // compared deeply; the loop stops at the first mismatch.
            for (int i = 0; i < objectArray0.length && this.equal; ++i)
                compare(objectArray0[i], objectArray1[i]);
        }
    }

    /**
     * Reads only fields declared directly on clazz, not inherited ones; comparing superclass
     * fields needs another call per class with the same cmp. Both values must be instances of
     * clazz or field.get throws.
     */
    public static void compareFieldsReflectively(Object fieldValue0, Object fieldValue1, Class<?> clazz, DeepComparator cmp, String[] excludedFields) {
        Field[] fields = clazz.getDeclaredFields();
        List<String> excluded;
        // A null exclusion array means nothing is excluded.
        if (excludedFields != null) {
            excluded = Arrays.asList(excludedFields);
        } else {
            excluded = Collections.emptyList();
        }
        // Makes private fields readable so the field.get calls below succeed.
        AccessibleObject.setAccessible(fields, true);
        // The loop stops as soon as cmp.equal turns false, so later fields are never read.
        for (int i = 0; i < fields.length && cmp.equal; ++i) {
            Object val1;
            Field field = fields[i];
            String fieldName = field.getName();
            // Skips excluded names, names containing '$', and transient and static fields.
            if ((excluded.contains(fieldName)) || (fieldName.indexOf('$') != -1)
                || (Modifier.isTransient(field.getModifiers())) || (Modifier.isStatic(field.getModifiers())))
                continue;
            try {
                val1 = field.get(fieldValue0);
                Object val2 = field.get(fieldValue1);
                cmp.compare(val1, val2);
            } catch (IllegalAccessException ignored) {
                // this should never happen because we use setAccessible(true)
                throw new InternalError("Unexpected IllegalAccessException");
            }
        }
    }
}
