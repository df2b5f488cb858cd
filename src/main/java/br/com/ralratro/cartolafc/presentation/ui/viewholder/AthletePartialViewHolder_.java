/*
 * Sets up the partial-points row. The constructor looks up elravex under this instance's notifier.
 * build() inflates view_holder_athlete_partial and then notifies, so onViewChanged can cast the
 * content root to CustomViewAthletePartial and store it.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the partial layout, finds its view and fills elravex. Create rows through
 * build().
 */
public final class AthletePartialViewHolder_
    extends AthletePartialViewHolder
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AthletePartialViewHolder_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calling onFinishInflate here is what inflates the row. An instance made with the constructor
     * alone has no children and a null view field.
     */
    public static AthletePartialViewHolder build(Context context) {
        AthletePartialViewHolder_ instance = new AthletePartialViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_athlete_partial, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener acts on whichever notifier is current, hence the swap in
        // before it and the swap back after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        elravex = Elravex_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast only narrows to the caller's type. A mismatch shows up as a
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customViewAthletePartial = ((CustomViewAthletePartial) hasViews.internalFindViewById(R.id.view_holder_athlete_partial_content_root));
    }

}
