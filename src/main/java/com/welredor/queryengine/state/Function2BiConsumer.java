/*
 * Adapts a Kotlin two-argument function to Java's BiConsumer by calling it with both arguments and
 * discarding its return value.
 */
package com.welredor.queryengine.state;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

public final class Function2BiConsumer implements BiConsumer {
   public final Function2 function;

   public Function2BiConsumer(Function2 function2) {
      this.function = function2;
   }

   public void accept(Object a, Object b) {
      this.function.invoke(a, b);
   }
}
