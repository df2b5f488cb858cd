package br.com.ralratro.cartolafc.home

/**
 * Closes the regulation's accept alert the home screen shows, if any.
 */
internal class HideRegulationAcceptAlertRunnable(private val activity: HomeActivity) : Runnable {
    override fun run() {
        activity.regulationAcceptAlert?.dismiss()
        activity.regulationAcceptAlert = null
    }
}
