/*
 * Builds a partial-list row in code. build() constructs the view, which registers with its own
 * notifier, then calls onFinishInflate. That inflates view_partial_item_parent once and notifies.
 * onViewChanged then stores the athlete view and runs afterViews, so afterViews always sees the
 * inflated layout.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.LanroTroView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the partial item row, finds its athlete view and runs afterViews. Create
 * rows through build(). Written as the other view holders' X_ classes are (PartialListAdapter
 * builds it).
 */
public final class PartialItemViewHolder_
    extends PartialItemViewHolder
    implements HasViews, OnViewChangedListener
{

    /**
     * A repeat onFinishInflate skips inflating and binding again, so afterViews runs once per row.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PartialItemViewHolder_(Context context) {
        super(context);
        // Registering before any onFinishInflate makes sure the notification reaches
        // onViewChanged.
        init_();
    }

    public static PartialItemViewHolder build(Context context) {
        PartialItemViewHolder_ instance = new PartialItemViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_partial_item_parent, this);
            // Inflated children are attached to this view, so the lookups below search them.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register, then restores the caller's.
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
        lanroTroView = ((LanroTroView) hasViews.internalFindViewById(R.id.view_partial_item_parent_athlete_info));
        // Runs after the field is set, so afterViews can use lanroTroView.
        afterViews();
    }

}
