package tracking

import events.TrackingEvent

/** The screen views that the newer screens track by name. */
object ScreenView {
    object MultiContent : TrackingEvent.ScreenView("#!/multiconteudo")
}
