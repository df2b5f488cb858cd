/*
 * Binds the search view to its layout and wires the edit text's listeners. The constructors
 * register the view with its own change notifier. The first onFinishInflate inflates
 * custom_view_search into the view and notifies, which makes onViewChanged bind the edit text,
 * attach an editor action listener and a text watcher that forward to the parent's handlers, and
 * then call afterViews. The static build methods create the view in code and call onFinishInflate
 * themselves. Only the query is kept across saved state, wrapped in a Bundle beside the parent's
 * state.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomSearchView_
        extends CustomSearchView
        implements HasViews,
        OnViewChangedListener {

    public static final String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Stops the layout from being inflated a second time when onFinishInflate runs from both a
     * build method and the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomSearchView_(Context context) {
        super(context);
        init_();
    }

    public CustomSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomSearchView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CustomSearchView build(Context context) {
        CustomSearchView_ view = new CustomSearchView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current only while registering; the previous one is
        // restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomSearchView build(Context context, AttributeSet attrs) {
        CustomSearchView_ view = new CustomSearchView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static CustomSearchView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomSearchView_ view = new CustomSearchView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The same id is looked up three times; the later lookups attach listeners to this one
        // edit text.
        appCompatEditText = (AppCompatEditText) hasViews.internalFindViewById(R.id.custom_view_search_edit_text_search);
        {
            View view = hasViews.internalFindViewById(R.id.custom_view_search_edit_text_search);
            // A missing view skips attaching the listener instead of failing.
            if (view != null) {
                ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                        CustomSearchView_.this.keyboardActionDone(actionId, ((EditText) view));
                        // Returning true marks every editor action as handled, including the ones
                        // keyboardActionDone ignores.
                        return true;
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.custom_view_search_edit_text_search);
            if (view != null) {
                ((TextView) view).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires after each edit and starts the one-second submission timer.
                        CustomSearchView_.this.onAfterTextChangeSearch((Editable) s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires before afterTextChanged for the same edit, so the old timer is
                        // cancelled before a new one is started.
                        CustomSearchView_.this.onTextChangeSearch();
                    }
                });
            }
        }
        // afterViews runs after the listeners are attached, so writing a stored query into the
        // field goes through the watcher and schedules a submission.
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("instanceState", _superState);
        this.saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle state) {
        // Only the query is saved; the timer and the listeners are not, so a pending submission
        // does not survive.
        state.putString("query", this.query);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the Parcelable is the Bundle made by onSaveInstanceState.
        Bundle bundle = (Bundle) state;
        Parcelable _superState = bundle.getParcelable("instanceState");
        // The query is restored into the field only; nothing here writes it back to the edit text
        // or submits it.
        this.query = bundle.getString("query");
        super.onRestoreInstanceState(_superState);
    }
}
