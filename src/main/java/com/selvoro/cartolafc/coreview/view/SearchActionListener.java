/*
 * Turns the keyboard's search action in a SearchEditText into a call to its search listener with
 * the current text.
 */
package com.selvoro.cartolafc.coreview.view;

public final class SearchActionListener implements android.widget.TextView.OnEditorActionListener {
    public final com.selvoro.cartolafc.coreview.view.SearchEditText searchEditText;
    
    public SearchActionListener(com.selvoro.cartolafc.coreview.view.SearchEditText searchEditText) {
        super();
        this.searchEditText = searchEditText;
    }
    
    @java.lang.Override()
    public boolean onEditorAction(@org.jetbrains.annotations.Nullable()
    android.widget.TextView textView, int actionId, @org.jetbrains.annotations.Nullable()
    android.view.KeyEvent event) {
        // The listener is read on each action, so a listener set later still takes effect.
        final com.selvoro.cartolafc.coreview.view.SearchEditText.SearchListener listener = this.searchEditText.getOnSearchListener();
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (listener != null && textView != null && actionId == 3) {
            listener.onSearch(textView.getText().toString());
        }
        // Returning true consumes every editor action, including ones other than search, so the
        // default handling never runs.
        return true;
    }
}
