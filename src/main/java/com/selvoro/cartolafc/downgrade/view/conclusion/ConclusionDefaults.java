/*
 * Singleton marker item that DowngradePagerAdapter turns into a DowngradeConclusionFragment page.
 */
package com.selvoro.cartolafc.downgrade.view.conclusion;

import org.jetbrains.annotations.NotNull;

public final class ConclusionDefaults {
    @NotNull
    public static final ConclusionDefaults INSTANCE = new ConclusionDefaults();
}
