/*
 * Builds the scored-athlete row, which needs only one field. The constructor subscribes this
 * instance to its own notifier. build() inflates view_holder_scored_athlete, notifies, and lets
 * onViewChanged store the CustomViewAthletePartial found at the content root.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the scored layout and finds its view. It does no elravex lookup, because
 * this row never reads it.
 */
public final class AthleteScoredViewHolder_
    extends AthleteScoredViewHolder
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AthleteScoredViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static AthleteScoredViewHolder build(Context context) {
        // The order matters: the constructor must register the listener before onFinishInflate
        // fires the notification, or customViewScoredAthlete would stay null.
        AthleteScoredViewHolder_ instance = new AthleteScoredViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The first call inflates and notifies; any later call skips both and only runs the
        // superclass hook.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_scored_athlete, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * With nothing to fetch, init_ only registers this instance on its own notifier and then
     * restores whichever notifier was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customViewScoredAthlete = ((CustomViewAthletePartial) hasViews.internalFindViewById(R.id.view_holder_scored_athlete_content_root));
    }

}
