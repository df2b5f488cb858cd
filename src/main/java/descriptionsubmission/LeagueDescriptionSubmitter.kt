package descriptionsubmission

import app.league.validation.DescriptionValidator
import app.league.validation.DescriptionValidatorImpl
import app.ui.message.MessageSource
import registration.AnalyticsReporter
import ui.progress.VisibilityController

/**
 * Checks the league description when its field loses focus: a valid one hides the error and marks the
 * field filled; otherwise the error's message shows and the field is cleared. The check is local, so the
 * loading view is left alone.
 */
class LeagueDescriptionSubmitter(
    validator: DescriptionValidatorImpl,
    private val errorView: MessageSource,
    loadingView: VisibilityController,
    private val formState: AnalyticsReporter
) {
    private val validator: DescriptionValidator = validator

    fun validate(description: String?): Boolean {
        return try {
            validator.validate(description.orEmpty())
            errorView.hide()
            formState.markDescriptionFilled()
            true
        } catch (e: Exception) {
            errorView.show(e.message)
            formState.clearDescription()
            false
        }
    }
}
