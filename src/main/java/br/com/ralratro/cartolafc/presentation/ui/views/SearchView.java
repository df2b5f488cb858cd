package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import br.com.ralratro.cartolafc.R;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

/**
 * The type Search view.
 */
@EViewGroup(R.layout.custom_view_search)
public class SearchView extends LinearLayoutCompat {

    @InstanceState
    String query;

    private Timer timer;

    @ViewById(R.id.custom_view_matches_edit_text_search)
    AppCompatEditText appCompatEditText;

    private Listener listener;

    /**
     * Instantiates a new Search view.
     *
     * @param context the context
     */
    public SearchView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Search view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Search view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    void afterViews() {
        // The text watchers are already attached when this runs, so setting the saved text also
        // schedules a search for it.
        if (query != null) {
            appCompatEditText.setText(query);
        }
    }

    /**
     * Clear.
     */
    public void clear() {
        query = null;
        // Clearing the text also fires the text watchers.
        appCompatEditText.getText().clear();
    }

    /**
     * Listener.
     *
     * @param listener the listener
     */
    public void listener(@NonNull Listener listener) {
        this.listener = listener;
    }

    /**
     * On text change search.
     */
    @TextChange(R.id.custom_view_matches_edit_text_search)
    void onTextChangeSearch() {
        // For each edit this runs before onAfterTextChangeSearch, so a pending timer is cancelled
        // before its replacement is scheduled.
        query = null;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * On after text change search.
     *
     * @param editable the editable
     */
    @AfterTextChange(R.id.custom_view_matches_edit_text_search)
    void onAfterTextChangeSearch(Editable editable) {
        // Every edit starts a new 500 ms timer, and onTextChangeSearch has already cancelled the
        // previous one. The listener is therefore called only after typing pauses for 500 ms. For
        // example, typing "abc" quickly submits "abc" once.
        query = editable.toString();
        final Timer scheduled = new Timer();
        timer = scheduled;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                scheduled.cancel();
                // The TimerTask runs on the timer's background thread, so the listener call is
                // posted to the UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // query is checked again when the task runs. Delivery is skipped if query
                        // was set to null after scheduling.
                        if (listener != null && query != null) {
                            listener.onSearchSubmit(query);
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Keyboard action done.
     *
     * @param actionId  the action id
     * @param editText  the edit text
     */
    @EditorAction({R.id.custom_view_matches_edit_text_search})
    void keyboardActionDone(int actionId, EditText editText) {
        switch (actionId) {
            // Only the search action submits, and it does so immediately without waiting for the
            // timer. Other actions are ignored here.
            case EditorInfo.IME_ACTION_SEARCH:
                if (timer != null) {
                    timer.cancel();
                }
                query = editText.getText().toString();
                if (listener != null) {
                    listener.onSearchSubmit(query);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The interface Listener.
     */
    public interface Listener {
        void onSearchSubmit(@NonNull String query);
    }
}
