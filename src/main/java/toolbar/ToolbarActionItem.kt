package toolbar

/**
 * Equality and hashing use both dralelioId and name.
 */
data class ToolbarActionItem(val dralelioId: Int, val name: String)
