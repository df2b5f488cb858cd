/*
 * Contract for deciding whether the screen counts as wide.
 */
package app.screen;

public interface WideScreenCheck {
    boolean isWide();

    final class Holder {}
}
