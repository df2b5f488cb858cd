/*
 * Wraps the list of challenge rows as one identifiable item.
 */
package adapters

import app.diff.Identifiable

data class ChallengesViewModel(
    override val id: Int = 12,
    val challengeItemViewModels: List<ChallengeItemViewModel>
) : Identifiable {
    /**
     * Always uses id 12, the same as the default.
     */
    constructor(challengeItemViewModels: ArrayList<ChallengeItemViewModel>) : this(12, challengeItemViewModels)
}
