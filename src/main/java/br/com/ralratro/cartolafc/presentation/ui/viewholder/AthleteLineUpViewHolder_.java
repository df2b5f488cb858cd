/*
 * Constructs the line-up row so that elravex and customViewAthleteResume are filled before bind.
 * The constructor fetches elravex and subscribes this instance to its own notifier. build() then
 * inflates the layout and fires that notifier, so onViewChanged can look up the resume view.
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
 * Subclass that inflates the line-up layout, finds the resume view and fills elravex. Build rows
 * with build() so both fields are set.
 */
public final class AthleteLineUpViewHolder_
    extends AthleteLineUpViewHolder
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AthleteLineUpViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static AthleteLineUpViewHolder build(Context context) {
        AthleteLineUpViewHolder_ instance = new AthleteLineUpViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Because of the flag, an extra onFinishInflate call keeps the existing children and fires
        // no second notification. super.onFinishInflate still runs each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_athlete_line_up, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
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
        // The cast throws ClassCastException if the view at this id is not a
        // CustomViewAthleteResume. A missing id leaves the field null, and bind would then fail.
        customViewAthleteResume = ((CustomViewAthleteResume) hasViews.internalFindViewById(R.id.view_holder_athlete_line_up_content_root));
    }

}
