/*
 * Accepts any String and ignores it, so calling it has no effect.
 */
package com.selvoro.cartolafc.sponsors.registration

internal object SponsorRegistrationActivityLayout6 : (String) -> Unit {
    override fun invoke(value: String) {}
}
