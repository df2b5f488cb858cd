/*
 * Orders layout nodes by their l value, breaking ties by hash code.
 */
package androidx.compose.ui.node

class i_2 : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val diff = a.l.compareTo(b.l)
        return if (diff != 0) diff else a.hashCode().compareTo(b.hashCode())
    }
}
