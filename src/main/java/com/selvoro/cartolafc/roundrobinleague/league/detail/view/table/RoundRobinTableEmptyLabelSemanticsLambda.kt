/*
 * Provides one shared semantics block for table labels whose description carries no text, unlike
 * the per-row blocks that embed item values.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Singleton; every call sets an empty content description.
 */
internal object RoundRobinTableEmptyLabelSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = ""
    }
}
