/*
 * Two static string-building helpers.
 */
package app.melvivo.presenter2;

public final class ConcatUtils {
    public static String appendClassName(Object obj, StringBuilder builder, String suffix) {
        // Appends the runtime class in Class.toString form, for example "class java.lang.String",
        // followed by the suffix.
        builder.append(obj.getClass());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The number is written in decimal; for example ("a", "b", 7, "c") gives "ab7c".
     */
    public static String concat(String first, String second, int number, String last) {
        return first + second + number + last;
    }
}
