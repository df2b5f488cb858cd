package layout

import screen.ScreenInfo

/**
 * Represents the snapshot of each screen in the stack.
 */
internal data class StackEntry(
    /**
     * Tag of the screen.
     */
    val tag: String,
    /**
     * Tag of the parent screen, or null if there is none.
     */
    val parentTag: String?,
    val info: ScreenInfo,
    /**
     * The list of controllers associated with this screen.
     */
    val controllers: ControllerList,
    /**
     * Pager page id, or null if there is none.
     */
    val pagerPageId: String?
)
