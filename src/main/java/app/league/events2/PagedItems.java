/*
 * Mutable page of Friend items with a next token, totals, page size and a hasMore flag.
 */
package app.league.events2;

import app.friends.Friend;

import java.util.List;

public final class PagedItems {
    public List<Friend> items;
    public String nextToken;
    public int total;
    public int pageSize;
    public boolean hasMore;
}
