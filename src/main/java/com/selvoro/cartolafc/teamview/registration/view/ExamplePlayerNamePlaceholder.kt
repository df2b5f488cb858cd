/*
 * A semantics block that sets the content description to a fixed sample player name, for
 * accessibility services to read out.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ExamplePlayerNamePlaceholder : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Exemplo, José da Silva"
    }
}
