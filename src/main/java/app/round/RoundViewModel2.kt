/*
 * Holds a round number, a tab name, an owner flag and a nullable pro flag, with value-based
 * equality, so two instances built from the same values compare equal and hash alike.
 */
package app.round

class RoundViewModel2(
    val round: Int,
    val tabName: String,
    val isOwner: Boolean,
    val isPro: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundViewModel2) return false

        if (round != other.round) return false
        if (tabName != other.tabName) return false
        if (isOwner != other.isOwner) return false
        if (isPro != other.isPro) return false

        return true
    }

    override fun hashCode(): Int {
        var result = round
        result = 31 * result + tabName.hashCode()
        result = 31 * result + isOwner.hashCode()
        // A null isPro adds 0 to the hash, while equals still tells null apart from false.
        result = 31 * result + (isPro?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoundViewModel(round=$round, tabName=$tabName, isOwner=$isOwner, isPro=$isPro)"
    }
}
