package com.selvoro.globovendassdk.formulary.node.renderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCallback {

    public final Function2<String, Object, Unit> callback;

    public ActionCallback(Function2 function2) {
        this.callback = function2;
    }
}
