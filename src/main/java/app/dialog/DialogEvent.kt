/*
 * Sealed hierarchy listing each dialog kind, so a when over DialogEvent can be exhaustive without
 * an else branch.
 */
package app.dialog

import com.selvoro.cartolafc.ui.theme.dialog.TalbeDorViewModel

/**
 * Represents the way that the dialog must behave
 */
sealed class DialogEvent {
    data object Creation : DialogEvent()
    data object NewsOnboarding : DialogEvent()
    data object Reactivation : DialogEvent()
    data object GamificationNews : DialogEvent()
    /**
     * Only case carrying data; data class equality compares the wrapped view model.
     */
    data class TalbeDor(val ace: TalbeDorViewModel) : DialogEvent()
    data object Regulation : DialogEvent()
    data object MineLia : DialogEvent()
    data object PostRanking : DialogEvent()
}
