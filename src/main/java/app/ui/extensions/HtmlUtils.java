/*
 * Converts an HTML string into styled Spanned text through Html.fromHtml with a fixed flags value.
 */
package app.ui.extensions;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned toSpanned(String str) {
        return Html.fromHtml(str, 63);
    }
}
