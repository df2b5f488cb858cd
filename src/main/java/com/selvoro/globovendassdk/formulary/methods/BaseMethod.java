/*
 * Base for form methods; each wraps one no-argument action stored as a Kotlin Function0.
 */
package com.selvoro.globovendassdk.formulary.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMethod {

    @NotNull
    public final Function0<Unit> action;

    public BaseMethod(@NotNull Function0<Unit> function0) {
        this.action = function0;
    }
}
