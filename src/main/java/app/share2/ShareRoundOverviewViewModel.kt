/*
 * Holds the share text for a round summary together with a fixed title. Equality and hash use
 * both, and the title is constant, so two instances are equal exactly when their texts match.
 */
package app.share2

class ShareRoundOverviewViewModel(
    val text: String
) {
    val title: String = "Compartilhar resumo da rodada"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareRoundOverviewViewModel) return false

        if (text != other.text) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String = "OnShareRoundOverviewViewModel(text=$text, title=$title)"
}
