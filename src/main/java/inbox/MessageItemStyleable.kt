package inbox

import br.com.ralratro.cartolafc.R

/**
 * The message row's styleable attributes, in the positions CustomMessageItemView reads: 3 item
 * background, 4 date text appearance, 5 checkable, 7 title text appearance. The other positions
 * read nothing.
 */
object MessageItemStyleable {
    @JvmField
    val attrs = intArrayOf(
        0, 0, 0,
        R.attr.messageItemBackground,
        R.attr.messageItemDateTextAppearance,
        R.attr.messageItemCheckable,
        0,
        R.attr.messageItemTitleTextAppearance
    )
}
