/*
 * Orders annotated string ranges by start offset alone; equal starts compare equal.
 */
package androidx.compose.ui.text

class `a_2$c`<T> : Comparator<AnnotatedString.Range<T>> {
    override fun compare(a: AnnotatedString.Range<T>, b: AnnotatedString.Range<T>): Int {
        return compareValues(a.start, b.start)
    }
}
