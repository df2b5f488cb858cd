package br.com.ralratro.cartolafc.home

/**
 * Closes the regulation's reject alert the home screen shows, if any. kind is the index the home screen
 * passes for this alert.
 */
internal class HideRegulationErrorAlertRunnable(private val activity: HomeActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.regulationErrorAlert?.dismiss()
        activity.regulationErrorAlert = null
    }
}
