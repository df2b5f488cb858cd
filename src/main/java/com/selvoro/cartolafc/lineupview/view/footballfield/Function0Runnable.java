/*
 * Adapts a Kotlin Function0 to a Runnable so it can be passed where Java expects one; a null
 * function makes run do nothing.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
    public final Function0 function;

    public Function0Runnable(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        Function0 function0 = this.function;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
