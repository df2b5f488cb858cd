package app.diff

/**
 * A list item with a stable id: ItemDiffCallback treats two items of the same class and id as the
 * same item.
 */
interface Identifiable {
    val id: Int
}
