package size

import elravex.lineup.cards.LineupItem

abstract class ItemSize(open val name: String, @JvmField val textSizeResId: Int, @JvmField val topPaddingResId: Int) : LineupItem {

    @JvmField val bottomPaddingResId: Int = 2131165479

    /**
     * Both checks use equals, so for the data subclasses this means the same subclass and the same
     * name.
     */
    override fun isSameItem(other: LineupItem): Boolean {
        return this == other
    }

    override fun hasSameContents(other: LineupItem): Boolean {
        return this == other
    }

    data class SmallSize(override val name: String) : ItemSize(name, 2131165483, 2131165481) {
        override fun toString(): String = "\nSmall(name='$name')"
    }

    data class BigSize(override val name: String) : ItemSize(name, 2131165482, 2131165480) {
        override fun toString(): String = "\nBig(name='$name')"
    }
}
