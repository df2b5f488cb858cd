/*
 * Wraps an Android KeyEvent in an inline value class.
 */
package input

import kotlin.jvm.JvmInline

@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: android.view.KeyEvent) {
    /**
     * Prints the wrapped native event in data-class style.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
