/*
 * The concrete method kind, passing its action straight to BaseMethod.
 */
package com.selvoro.globovendassdk.formulary.methods;

import kotlin.jvm.functions.Function0;

public final class FunctionMethod extends BaseMethod {
    public FunctionMethod(Function0 function0) {
        super(function0);
    }
}
