package listener

/**
 * What the host of the multi-content screen does when a link or a video of the post is tapped.
 */
interface MultiContentListener {

    fun onLink(url: String)

    fun onVideoClick(id: Long)
}
