package app.diff2

/**
 * A list item that ItemDiffCallback tells apart by its class and itemId.
 */
interface DiffItem {
    val itemId: Int
}
