package privacy

import registration.AnalyticsReporter

/**
 * Any privacy option picked fills the form's privacy field; the option itself is read from the form
 * when the league is saved.
 */
class LeaguePrivacySubmitter(private val formState: AnalyticsReporter) {
    fun validate(selectedIndex: Int) = formState.acceptTerms()
}
