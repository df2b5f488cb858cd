/*
 * Builds a DashboardGameOverViewHolder from view_holder_end_game_card. The constructor registers
 * the holder on its own OnViewChangedNotifier. build then forces onFinishInflate, which inflates
 * the layout into the holder and notifies, so onViewChanged can assign customButton. Only build
 * guarantees that order; a holder constructed directly has no button until onFinishInflate runs.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardGameOverViewHolder_
    extends DashboardGameOverViewHolder
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardGameOverViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static DashboardGameOverViewHolder build(Context context) {
        DashboardGameOverViewHolder_ instance = new DashboardGameOverViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_end_game_card, this);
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
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById is findViewById on this holder, so the button id must be inside
        // view_holder_end_game_card.
        customButton = (CustomButton) hasViews.internalFindViewById(R.id.view_holder_dashboard_end_game_button_compile);
    }

}
