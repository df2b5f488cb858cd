package app.home.feed;

public interface FeedItem {
    /**
     * Identifier of a feed entry. Every item the adapter holds implements this.
     */
    int getId();
}
