/*
 * Abstract holder of a single int, with three nested subclasses whose shared INSTANCE objects
 * carry 1, 32 and 3.
 */
package app.formulary.nodes;

import org.jetbrains.annotations.NotNull;

public abstract class ConstantBase {
   /**
    * Final, so the number is fixed once the constructor has run.
    */
   public final int value;

   public ConstantBase(int value) {
      super();
      this.value = value;
   }

   public static final class ConstantOne extends ConstantBase {
      @NotNull
      public static final ConstantBase.ConstantOne INSTANCE = new ConstantBase.ConstantOne(1);

      /**
       * The constructor stores whatever value it is given; INSTANCE is the object that passes 1.
       */
      public ConstantOne(int value) {
         super(value);
      }
   }

   public static final class ConstantThirtyTwo extends ConstantBase {
      @NotNull
      public static final ConstantBase.ConstantThirtyTwo INSTANCE = new ConstantBase.ConstantThirtyTwo(32);

      /**
       * INSTANCE passes 32 here; other instances keep whatever they were built with.
       */
      public ConstantThirtyTwo(int value) {
         super(value);
      }
   }

   public static final class ConstantThree extends ConstantBase {
      @NotNull
      public static final ConstantBase.ConstantThree INSTANCE = new ConstantBase.ConstantThree(3);

      public ConstantThree(int value) {
         super(value);
      }
   }
}
