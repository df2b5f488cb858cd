/*
 * Holds the texts and primary button URL for a maintenance notice.
 */
package app.ui.callback

data class MaintenanceViewModel(
    val title: String,
    val message: String,
    val primaryButtonLabel: String,
    val primaryButtonUrl: String,
    val secondaryButtonLabel: String
)
