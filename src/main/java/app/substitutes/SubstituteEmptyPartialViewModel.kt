/*
 * Holds one empty bench slot and builds its fixed Portuguese message from the position name.
 */
package app.substitutes

data class SubstituteEmptyPartialViewModel(
    val athleteId: Int,
    val positionName: String
) {
    val substituteMessage: String

    init {
        substituteMessage = "$positionName reserva não escalado."
    }

}
