/*
 * Int-backed value type whose equality and hash follow the wrapped number, so two instances with
 * the same value are interchangeable.
 */
package input.source;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class InputSource {
  public final int value;

  public InputSource(int value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof InputSource) {
      return this.value == ((InputSource) object).value;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  @Override
  @NotNull
  public final String toString() {
    // 1 prints Touch, 2 prints Keyboard, and any other value prints Error.
    int n = this.value;
    if (n == 1) {
      return "Touch";
    }
    if (n == 2) {
      return "Keyboard";
    }
    return "Error";
  }
}
