/*
 * Passes the captured sponsor's prized-participation regulationUrl to onClickRegulation and
 * ignores its own String argument. Nothing is called when there is no participation or no URL.
 */
package com.selvoro.cartolafc.sponsors.registration

import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel

class SponsorRegistrationActivityLayout12_2_3_2(
    private val viewModel: SponsorViewModel,
    private val onClickRegulation: Function1<String, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val regulationUrl: String? = viewModel.prizedSponsorParticipation?.regulationUrl
        if (regulationUrl != null) {
            onClickRegulation.invoke(regulationUrl)
        }
    }
}
