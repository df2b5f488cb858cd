package com.selvoro.globovendassdk.formulary.node.renderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds a callback taking a String and a value, returning nothing.
 */
public final class ActionBinding {

    public final Function2<String, Object, Unit> callback;

    public ActionBinding(Function2 function2) {
        this.callback = function2;
    }
}
