/*
 * Notified by ClickHandler after a row's scout details collapse or expand.
 */
package app.feed;

public interface ExpandListener {
    void onCollapse();
    void onExpand();
}
