/*
 * Read-only view of an item exposing an index, summary and text.
 */
package model;

public interface IndexedTextItem {
    int getIndex();
    String getSummary();
    String getText();
}
