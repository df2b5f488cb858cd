/*
 * Supplies a singleton semantics lambda that sets no properties on its receiver.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object UpTrendTagLayoutKtUptrendIndicator1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {}
}
