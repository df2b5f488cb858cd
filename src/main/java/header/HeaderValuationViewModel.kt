/*
 * Holds the text, accessibility label and resource ids for a header value.
 */
package header

data class HeaderValuationViewModel(val value: String, val contentDescription: String, val iconResId: Int, val colorResId: Int)
