/*
 * Creates ready LordeTia rows. Each constructor runs init_ to register this object for
 * view-changed events. Each build then calls onFinishInflate, which inflates
 * view_holder_classic_league once and triggers onViewChanged to assign customPlayerLeagueView. The
 * two build methods differ only in whether they pass playerLeagueType.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomPlayerLeagueView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LordeTiaViewHolder_
        extends LordeTiaViewHolder
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public LordeTiaViewHolder_(final Context context) {
        super(context);
        init_();
    }

    public static LordeTiaViewHolder build(final Context context) {
        LordeTiaViewHolder_ instance_ = new LordeTiaViewHolder_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // Keeps the layout from being inflated twice when onFinishInflate is reached from both
        // build and the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_classic_league, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static LordeTiaViewHolder build(final Context context, int playerLeagueType) {
        LordeTiaViewHolder_ instance_ = new LordeTiaViewHolder_(context, playerLeagueType);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * init_ runs only once here, because the base two-argument constructor delegates to the base
     * one-argument constructor, not to this class's.
     */
    public LordeTiaViewHolder_(final Context context, int playerLeagueType) {
        super(context, playerLeagueType);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Without this id in the layout the field stays null, and bind, click and cleanUp fail on
        // it.
        customPlayerLeagueView = (CustomPlayerLeagueView) hasViews.internalFindViewById(R.id.view_holder_classic_league_custom_player_league_view);
    }
}
