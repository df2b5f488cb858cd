/*
 * Lineup header items in two sizes. Each size picks its own text-size and top-padding dimension
 * resources, and both share one bottom padding. Identity and content checks both use equals, so
 * they depend on the data-class subclasses.
 */
package size

import elravex.lineup.cards.LineupItem

abstract class ItemSize(open val name: String, @JvmField val textSizeResId: Int, @JvmField val topPaddingResId: Int) : LineupItem {

    /**
     * The same bottom padding resource is used for every size.
     */
    @JvmField val bottomPaddingResId: Int = R.dimen.lineup_header_padding_bottom

    /**
     * Data-class equality compares the concrete class and the name, so SmallSize("A") and
     * BigSize("A") count as different items.
     */
    override fun isSameItem(other: LineupItem): Boolean {
        return this == other
    }

    override fun hasSameContents(other: LineupItem): Boolean {
        return this == other
    }

    data class SmallSize(override val name: String) : ItemSize(name, R.dimen.lineup_header_text_size_small, R.dimen.lineup_header_padding_top_small) {
        /**
         * The returned string starts with a newline.
         */
        override fun toString(): String = "\nSmall(name='$name')"
    }

    data class BigSize(override val name: String) : ItemSize(name, R.dimen.lineup_header_text_size_big, R.dimen.lineup_header_padding_top_big) {
        override fun toString(): String = "\nBig(name='$name')"
    }
}
