/*
 * Immutable state for the floating lineup status bar: save button visibility and text, description
 * with optional icon, remove-all button state.
 */
package app.caldania

import com.selvoro.cartolafc.lineupview.view.caldania.RemoveAllButtonStatus

data class FloatingLineUpStatusViewModel(
    val saveButtonVisible: Boolean,
    val description: String?,
    val descriptionIconResId: Int?,
    val removeButtonStatus: RemoveAllButtonStatus,
    val saveButtonText: String?
)
