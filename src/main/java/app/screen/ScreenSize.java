package app.screen;

/** A screen's size in pixels, which WideScreenChecker compares. */
public interface ScreenSize {
    int getHeight();

    int getWidth();
}
