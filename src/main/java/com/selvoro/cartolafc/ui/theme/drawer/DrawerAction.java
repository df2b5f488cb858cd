/*
 * A no-argument callback that does nothing and returns Unit, usable wherever a Function0<Unit> is
 * expected.
 */
package com.selvoro.cartolafc.ui.theme.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawerAction implements Function0<Unit> {
    public static int count;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
