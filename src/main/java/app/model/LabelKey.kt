/*
 * Wraps a Labeled so that it can key a hash collection by its label text.
 */
package app.model

internal class LabelKey(private val label: Labeled) {

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other !is LabelKey)
            return false
        if (this === other)
            return true

        // Equality and hashCode both use getLabel(), so equal keys hash alike.
        return this.label.getLabel() == other.label.getLabel()
    }

    override fun hashCode(): Int = label.getLabel().hashCode()

    override fun toString(): String = label.getLabel()
}
