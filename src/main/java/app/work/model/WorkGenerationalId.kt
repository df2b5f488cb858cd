/*
 * Identifies a work spec together with its generation number, compared by value.
 */
package app.work.model

data class WorkGenerationalId(
    val workSpecId: String,
    public val generation: Int
)
