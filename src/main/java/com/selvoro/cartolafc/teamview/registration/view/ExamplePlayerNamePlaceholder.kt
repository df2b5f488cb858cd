package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.q_2

/**
 * A stateless object, so one shared instance serves every use.
 */
internal object ExamplePlayerNamePlaceholder : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        q_2.f(semantics, "Exemplo, José da Silva")
    }
}
