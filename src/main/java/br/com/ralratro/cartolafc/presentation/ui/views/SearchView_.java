package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The type Search view.
 */
public final class SearchView_
        extends SearchView
        implements HasViews, OnViewChangedListener {

    /**
     * The constant INSTANCE_STATE_KEY.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    /**
     * Instantiates a new Search view.
     *
     * @param context the context
     */
    public SearchView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Instantiates a new Search view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Instantiates a new Search view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public SearchView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Build search view.
     *
     * @param context the context
     * @return the search view
     */
    public static SearchView build(Context context) {
        SearchView_ view_ = new SearchView_(context);
        // A view created in code is not inflated by the framework, so onFinishInflate() is called
        // before it is returned.
        view_.onFinishInflate();
        return view_;
    }

    /**
     * On finish inflate.
     */
    @Override
    public void onFinishInflate() {
        // The guard ensures one inflation and binding per instance, whether build() or the
        // framework calls this first.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This view's own notifier is swapped in only for the registration, and the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Internal find view by id.
     *
     * @param <T> the type parameter
     * @param id  the id
     * @return the view
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Build search view.
     *
     * @param context the context
     * @param attrs   the attrs
     * @return the search view
     */
    public static SearchView build(Context context, AttributeSet attrs) {
        SearchView_ view_ = new SearchView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    /**
     * Build search view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     * @return the search view
     */
    public static SearchView build(Context context, AttributeSet attrs, int defStyle) {
        SearchView_ view_ = new SearchView_(context, attrs, defStyle);
        view_.onFinishInflate();
        return view_;
    }

    /**
     * On view changed.
     *
     * @param hasViews the has views
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        appCompatEditText = ((AppCompatEditText) hasViews.internalFindViewById(R.id.custom_view_matches_edit_text_search));

        if (appCompatEditText != null) {
            appCompatEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent keyevent) {
                    SearchView_.this.keyboardActionDone(actionId, (EditText) view);
                    // Returning true marks every editor action as handled, including those
                    // keyboardActionDone ignores. The platform's default handling of any editor
                    // action is therefore skipped.
                    return true;
                }
            });
        }
        // The same edit text is looked up again to attach the watcher. If the id is missing from
        // the layout, no watcher is added and the timed search never runs.
        TextView textViewSearch = ((TextView) hasViews.internalFindViewById(R.id.custom_view_matches_edit_text_search));
        if (textViewSearch != null) {
            // The listeners rely on onTextChanged firing before afterTextChanged for the same
            // edit. The first cancels the pending timer and the second schedules a new one.
            textViewSearch.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    SearchView_.this.onTextChangeSearch();
                }

                public void beforeTextChanged(CharSequence charsequence, int start, int tmp, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    SearchView_.this.onAfterTextChangeSearch(editable);
                }
            });
        }
        // afterViews() comes last, so a query written into the field there passes through both
        // listeners attached above.
        afterViews();
    }

    /**
     * On save instance state parcelable.
     *
     * @return the parcelable
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle bundle_ = new Bundle();
        // The superclass state is nested under INSTANCE_STATE_KEY so it can be unwrapped on
        // restore.
        bundle_.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(bundle_);
        return bundle_;
    }

    /**
     * Save instance state.
     *
     * @param bundle_ the bundle
     */
    private void saveInstanceState(Bundle bundle_) {
        bundle_.putString("query", query);
    }

    /**
     * On restore instance state.
     *
     * @param state the state
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle_ = ((Bundle) state);
        Parcelable _superState = bundle_.getParcelable(INSTANCE_STATE_KEY);
        // A missing "query" key reads back as null, which the timed search treats as nothing to
        // submit.
        query = (bundle_.getString("query"));
        super.onRestoreInstanceState(_superState);
    }
}
