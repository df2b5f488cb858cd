/*
 * No-argument factory that returns a new FeedbackViewModel on every call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import feedback.FeedbackViewModel

internal object EditStateHolderInitializer : ()-> FeedbackViewModel {
	override fun invoke(): FeedbackViewModel = FeedbackViewModel()
}
