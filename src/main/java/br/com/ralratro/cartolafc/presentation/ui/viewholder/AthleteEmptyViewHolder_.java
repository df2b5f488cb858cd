/*
 * Builds the empty-slot row in two phases. The constructor obtains elravex and registers the
 * instance as a view-change listener. build() then inflates the layout, and the resulting
 * notification hands the content view to onViewChanged. The fields that bind reads are non-null
 * only after both phases have run.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAthleteEmptyView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the row's layout, finds its content view and fills elravex. Create rows
 * through build() so these fields are set before bind runs.
 */
public final class AthleteEmptyViewHolder_
    extends AthleteEmptyViewHolder
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AthleteEmptyViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static AthleteEmptyViewHolder build(Context context) {
        AthleteEmptyViewHolder_ instance = new AthleteEmptyViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call, such as one from the framework after
        // build() already ran, from inflating the layout twice into this container.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_athlete_empty, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's own notifier is current only during registration, so the listener lands
        // on it, and the previously current notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        elravex = Elravex_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        athleteEmptyView = ((CustomAthleteEmptyView) hasViews.internalFindViewById(R.id.view_holder_athlete_empty_content_root));
    }

}
