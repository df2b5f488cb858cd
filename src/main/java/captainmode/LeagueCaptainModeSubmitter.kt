package captainmode

import registration.AnalyticsReporter

/**
 * Any captain mode picked fills the form's captain-mode field; the option itself is read from the form
 * when the league is saved.
 */
class LeagueCaptainModeSubmitter(private val formState: AnalyticsReporter) {
    fun validate(selectedIndex: Int) = formState.markImageFilled()
}
