/*
 * Creates a match list item view in code. The constructors register this view with its own
 * notifier, and build then calls onFinishInflate, which inflates the matches layout into this view
 * once and fires the notifier so onViewChanged binds matchesView. Create instances through build,
 * since the plain constructors leave the view without children and matchesView null until
 * onFinishInflate runs.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.MatchesView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchItemViewHolder_ extends MatchItemViewHolder
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice if onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MatchItemViewHolder_(final Context context) {
        super(context);
        init_();
    }

    public MatchItemViewHolder_(final Context context, final int defStyleAttr) {
        super(context, defStyleAttr);
        init_();
    }

    public static MatchItemViewHolder build(final Context context) {
        final MatchItemViewHolder_ instance = new MatchItemViewHolder_(context);
        // A view created in code is not inflated from XML, so the framework does not call
        // onFinishInflate; calling it here adds the children and binds matchesView.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated with this view as its parent, so its children attach directly
            // here before the notifier looks them up.
            inflate(getContext(), R.layout.view_holder_matches, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for the registration and restored at once, so other
        // views keep their own notifier.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Searches this view's own children, so lookups find the layout's views only after
        // onFinishInflate has inflated them.
        return (T) findViewById(id);
    }

    public static MatchItemViewHolder build(final Context context, final int defStyleAttr) {
        final MatchItemViewHolder_ instance = new MatchItemViewHolder_(context, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        matchesView = (MatchesView) hasViews.internalFindViewById(R.id.view_holder_matches_matches_view);
    }
}
