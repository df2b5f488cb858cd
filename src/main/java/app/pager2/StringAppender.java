/*
 * Appends page index, conjunction, ad index and type tag to the builder in that order, adding no
 * separators of its own.
 */
package app.pager2;

public final class StringAppender {
    public static void appendAll(
            StringBuilder builder,
            int pageIndex,
            String conjunction,
            int adIndex,
            String typeTag
    ) {
        builder.append(pageIndex);
        builder.append(conjunction);
        builder.append(adIndex);
        builder.append(typeTag);
    }
}
