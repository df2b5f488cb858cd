package app.sheet.listeners;

/**
 * Callback contract for three sheet events: opened, closed and cancelled.
 */
public interface SheetCallbacks {

    void onOpened();

    void onClosed();

    void onCancelled();
}
