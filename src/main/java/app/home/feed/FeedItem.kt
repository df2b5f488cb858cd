/*
 * Common supertype of every feed row, requiring each row to expose an integer id.
 */
package app.home.feed

interface FeedItem {
    val id: Int
}
