/*
 * Prepares a market row before its first bind. init_ runs from the constructor and fetches elravex
 * while this instance is registered on its own notifier. build() then inflates
 * view_holder_athlete_market into this layout and notifies, and onViewChanged stores the resume
 * view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteResume;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the market layout, finds the resume view and fills elravex. Create rows
 * with build() so both are set before bind.
 */
public final class AthleteMarketViewHolder_
    extends AthleteMarketViewHolder
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AthleteMarketViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static AthleteMarketViewHolder build(Context context) {
        AthleteMarketViewHolder_ instance = new AthleteMarketViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflating at most once keeps repeated onFinishInflate calls from adding a second copy of
        // the layout or reassigning the field.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_athlete_market, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes the static registration target it. Restoring
        // the previous one afterwards leaves whichever notifier was current as it was.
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
        customViewAthleteResume = ((CustomViewAthleteResume) hasViews.internalFindViewById(R.id.view_holder_athlete_market_content_root));
    }

}
