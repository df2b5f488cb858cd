/*
 * Lets any text be used as a Spannable by holding a SpannableString and forwarding every
 * CharSequence, GetChars and Spannable call to it, along with equals, hashCode and toString. The
 * wrapper keeps no state of its own, so spans set through it live on the held string.
 */
package chat.text;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableString;

public final class SpannableWrapper implements CharSequence, GetChars, Spannable {

    @Override
    public final char charAt(int i) {
        return this.spannable.charAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        return this.spannable.equals(obj);
    }

    @Override
    public final void getChars(int i, int i1, char[] cArr, int i2) {
        // Copies characters from position i up to i1 into cArr, starting at index i2, per the
        // GetChars contract.
        this.spannable.getChars(i, i1, cArr, i2);
    }

    @Override
    public final int getSpanEnd(Object obj) {
        return this.spannable.getSpanEnd(obj);
    }

    @Override
    public final int getSpanFlags(Object obj) {
        return this.spannable.getSpanFlags(obj);
    }

    @Override
    public final int getSpanStart(Object obj) {
        return this.spannable.getSpanStart(obj);
    }

    @Override
    public final <T> T[] getSpans(int i, int i1, Class<T> cls) {
        return this.spannable.getSpans(i, i1, cls);
    }

    @Override
    public final int hashCode() {
        return this.spannable.hashCode();
    }

    @Override
    public final int length() {
        return this.spannable.length();
    }

    @Override
    public final int nextSpanTransition(int i, int i1, Class cls) {
        return this.spannable.nextSpanTransition(i, i1, cls);
    }

    @Override
    public final void removeSpan(Object obj) {
        this.spannable.removeSpan(obj);
    }

    @Override
    public final void setSpan(Object obj, int i, int i1, int i2) {
        // i and i1 are the span's start and end, and i2 holds its flags, as in Spannable.setSpan.
        this.spannable.setSpan(obj, i, i1, i2);
    }

    @Override
    public final CharSequence subSequence(int i, int i1) {
        return this.spannable.subSequence(i, i1);
    }

    @Override
    public final String toString() {
        return this.spannable.toString();
    }

    /**
     * Must be assigned before any other call, because a null value makes every method throw
     * NullPointerException.
     */
    public SpannableString spannable;

}
