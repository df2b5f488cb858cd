/*
 * When invoked, looks up an EditTextRenderer through Koin's Android extension for the given
 * component callbacks, passing the stored qualifier and parameters.
 */
package com.selvoro.cartolafc.customization.shirt

import android.content.ComponentCallbacks

class SponsorRegistrationInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: cm.a_2?,
    private val parameters: Function0<*>?
) : () -> Any {
    override fun invoke(): Any =
        org.koin.android.ext.android.a_2.a(callbacks).a.c().a(parameters, EditTextRenderer::class, qualifier)
}
