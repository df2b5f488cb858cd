package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

internal class LanroTroProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: cm.a_2?,
    private val parameters: Function0<*>?
) : (() -> LanroTro) {

    /**
     * LanroTro comes from Koin on every call, using the stored qualifier and parameters.
     */
    override fun invoke(): LanroTro =
        callbacks
            .getKoin()
            .a
            .c()
            .a(
                parameters,
                LanroTro::class,
                qualifier,
            )
}
