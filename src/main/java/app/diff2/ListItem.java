/*
 * Common type for rows in the adapter's list, each exposing an int item id.
 */
package app.diff2;

public interface ListItem {

   int getItemId();
}
