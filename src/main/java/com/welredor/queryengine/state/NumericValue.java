/*
 * Represents numbers as either a long (IntNumber) or a double (FloatNumber), with ordering and
 * arithmetic across both kinds. compareTo widens a long to double when the kinds are mixed.
 * NumericOps does the arithmetic: two integers give an integer, and any float operand gives a
 * float. equals and hashCode depend on the kind, so IntNumber(1) and FloatNumber(1.0) compare as 0
 * yet are not equal.
 */
package com.welredor.queryengine.state;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;

public interface NumericValue extends Comparable<NumericValue> {

  @NotNull
  NumericValue plus(@NotNull NumericValue other);

  @NotNull
  NumericValue times(@NotNull NumericValue other);

  @NotNull
  Number getNumber();

  public  final class IntNumber implements NumericValue {
    public  final long value;

    public  IntNumber(long value) {
      super();
      this.value = value;
    }

    public int compareTo(NumericValue other) {
      int result;
      if (other instanceof NumericValue.IntNumber) {
         result = ComparisonsKt.compareValues(this.value, ((NumericValue.IntNumber) other).value);
      } else {
         if (!(other instanceof NumericValue.FloatNumber)) {
            throw new NoWhenBranchMatchedException();
         }

         // Widening to double rounds longs beyond 2^53, so two distinct large longs can each
         // compare equal to the same double.
         result = ComparisonsKt.compareValues((double) this.value, ((NumericValue.FloatNumber)other).value);
      }

      return result;
    }

    @NotNull
    public NumericValue plus(@NotNull NumericValue other) {
        // Both kinds delegate to NumericOps, so they share one set of mixed-kind rules.
        return NumericOps.add(this, other);
    }

    @NotNull
    public NumericValue times(@NotNull NumericValue other) {
        return NumericOps.multiply(this, other);
    }

    @NotNull
    public Number getNumber() {
        // The long is boxed as a Long, while FloatNumber returns a Double, so the returned
        // Number's class shows the kind.
        Number number = this.value;
        return number;
    }

    @NotNull
    public String toString() {
      return "NInt(number=" + this.value + ')';
    }

    public int hashCode() {
      return Long.hashCode(this.value);
    }

    public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof NumericValue.IntNumber) {
            NumericValue.IntNumber other = (NumericValue.IntNumber)o;
            if (this.value == other.value) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
    }
  }

 public final class FloatNumber implements NumericValue
{

   public  final double value;

   public FloatNumber(double value) {
      super();
      this.value = value;
   }

   public int compareTo(NumericValue other) {
      int result;
      if (other instanceof IntNumber) {
         result = ComparisonsKt.compareValues(this.value, (double)((IntNumber)other).value);
      } else {
         if (!(other instanceof FloatNumber)) {
            throw new NoWhenBranchMatchedException();
         }

         // Boxed doubles compare by Double.compareTo, which puts NaN above every other value and
         // -0.0 below 0.0.
         result = ComparisonsKt.compareValues(this.value, ((FloatNumber)other).value);
      }

      return result;
   }

   @NotNull
   public NumericValue plus(@NotNull NumericValue other) {
      return NumericOps.add(this, other);
   }

   @NotNull
   public NumericValue times(@NotNull NumericValue other) {
      return NumericOps.multiply(this, other);
   }

   @NotNull
   public Number getNumber() {
      Number number = this.value;
      return number;
   }

  @NotNull
 public String toString() {
    return "NFloat(number=" + this.value + ')';
 }

  public int hashCode() {
    return Double.hashCode(this.value);
 }

 public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof NumericValue.FloatNumber) {
        NumericValue.FloatNumber other = (NumericValue.FloatNumber)o;
        // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.value, other.value) == 0) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
 }

  /**
   * Holds the arithmetic shared by both kinds as static methods; an instance built by the public
   * constructor carries no state.
   */
  public static final class NumericOps {
    public NumericOps() {
      super();
    }


    // Integers stay integers; any float operand makes the result a float
    @NotNull
    public static NumericValue add(@NotNull NumericValue a, @NotNull NumericValue b) {
      NumericValue result;
      if (a instanceof NumericValue.IntNumber && b instanceof NumericValue.IntNumber) {
        // Long addition overflows silently: IntNumber(Long.MAX_VALUE) plus IntNumber(1) gives
        // IntNumber(Long.MIN_VALUE).
        long sum = ((NumericValue.IntNumber) a).value + ((NumericValue.IntNumber) b).value;
        result = new NumericValue.IntNumber(sum);
      } else {
        // In the mixed case both operands are read as doubles, so IntNumber(2) plus
        // FloatNumber(0.5) gives FloatNumber(2.5).
        double doubleValue = a.getNumber().doubleValue();
        double sum = b.getNumber().doubleValue() + doubleValue;
        result = new NumericValue.FloatNumber(sum);
      }
      return result;
    }

    @NotNull
    public static NumericValue multiply(@NotNull NumericValue a, @NotNull NumericValue b) {
      NumericValue result;
      if (a instanceof NumericValue.IntNumber && b instanceof NumericValue.IntNumber) {
        // Long multiplication wraps on overflow the same way, so 2^62 times 4 gives 0.
        long product = ((NumericValue.IntNumber) a).value * ((NumericValue.IntNumber) b).value;
        result = new NumericValue.IntNumber(product);
      } else {
        double doubleValue = a.getNumber().doubleValue();
        double product = b.getNumber().doubleValue() * doubleValue;
        result = new NumericValue.FloatNumber(product);
      }
      return result;
    }
}}
