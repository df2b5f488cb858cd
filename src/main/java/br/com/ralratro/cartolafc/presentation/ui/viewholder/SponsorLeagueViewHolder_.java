/*
 * Inflates view_holder_sponsor_league into a SponsorLeagueViewHolder and assigns
 * customPlayerLeagueView once the layout exists. Both constructors call the superclass first, so
 * the bottom margin and league type are already set, and then register the instance on its own
 * notifier. Each build overload then calls onFinishInflate, which inflates once and calls
 * onViewChanged to find the child by id.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomPlayerLeagueView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SponsorLeagueViewHolder_ extends SponsorLeagueViewHolder implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SponsorLeagueViewHolder_(Context context) {
        super(context);
        init_();
    }

    public SponsorLeagueViewHolder_(Context context, int type) {
        super(context, type);
        init_();
    }

    /**
     * Uses the one-argument constructor, so leagueType keeps its default of 0.
     */
    public static SponsorLeagueViewHolder build(Context context) {
        SponsorLeagueViewHolder_ instance = new SponsorLeagueViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag is checked and set before inflating, so repeated onFinishInflate calls keep a
        // single inflated layout and do one lookup.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_sponsor_league, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customPlayerLeagueView = (CustomPlayerLeagueView) hasViews.internalFindViewById(R.id.view_holder_sponsor_league_custom_player_league_view);
    }

    /**
     * Same steps as the one-argument build, but passes type through to the superclass, which
     * stores it for every later bind.
     */
    public static SponsorLeagueViewHolder build(Context context, int type) {
        SponsorLeagueViewHolder_ instance = new SponsorLeagueViewHolder_(context, type);
        instance.onFinishInflate();
        return instance;
    }

}
