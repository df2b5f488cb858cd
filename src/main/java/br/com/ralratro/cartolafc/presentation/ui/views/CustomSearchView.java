/*
 * A search field that reports a query to a Listener either one second after typing stops or at
 * once on the keyboard search action. Each text change clears the query and cancels the pending
 * timer. The after-change step then stores the new text and schedules a fresh timer, so only the
 * last edit of a burst is submitted. The timer task runs off the main thread and posts the
 * callback back to the view.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Timer;
import java.util.TimerTask;

public class CustomSearchView extends LinearLayoutCompat {

    //Components
    AppCompatEditText appCompatEditText;

    //Fields
    String query;

    //Listeners
    private Listener searchListener;
    /**
     * Kept so that it is also set on the edit text; the view itself does not call it.
     */
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Holds the timer of the latest edit so that the next edit or the search action can cancel it.
     */
    private Timer timer;

    public CustomSearchView(final Context context) {
        super(context);
    }

    public CustomSearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    /*
     * Initialization
     */
    void afterViews() {
        // Writing the text passes through the text-change handlers, so a stored query also
        // schedules a submission.
        if (query != null) appCompatEditText.setText(query);
    }


    /*
     * Public
     */
    public void clear() {
        this.query = null;
        appCompatEditText.getText().clear();
    }

    public void searchListener(final Listener searchListener) {
        this.searchListener = searchListener;
    }

    public void focusChangeListener(final View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
        // Needs the edit text bound, so this must be called after inflation.
        this.appCompatEditText.setOnFocusChangeListener(focusChangeListener);
    }


    /*
     * Internal
     */
    void onTextChangeSearch() {
        // Runs before onAfterTextChangeSearch for each edit, cancelling the timer made for the
        // previous edit.
        this.query = null;
        if (timer != null) timer.cancel();
    }

    // Submits the query after one second without further typing
    void onAfterTextChangeSearch(Editable editable) {
        query = editable.toString();
        // Typing "a" then "b" within a second works like this: the text change for "b" cancels the
        // timer made for "a", a new timer is made, and one second later "ab" is submitted once.
        final Timer scheduled = new Timer();
        timer = scheduled;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling its own timer ends that timer's background thread once the single run
                // is done.
                scheduled.cancel();
                // post moves the callback to the main thread, where the listener is called; a null
                // query at that point means nothing is sent.
                post(() -> {
                    if (searchListener != null && query != null)
                        searchListener.onSearchSubmit(query);
                });
            }
        }, 1000);
    }

    void keyboardActionDone(int actionId, EditText view) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The pending delayed submission is cancelled so the same query is not sent twice.
            if (timer != null) timer.cancel();
            query = view.getText().toString();
            if (searchListener != null) searchListener.onSearchSubmit(query);
        }
    }


    /*
     * Interfaces
     */
    public interface Listener {
        void onSearchSubmit(final String query);
    }
}
