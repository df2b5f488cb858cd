/*
 * Builds a CompareTeamsViewHolder whose fields are filled in two stages. The constructor's init_
 * registers the holder on its own notifier and sets elravex. The first onFinishInflate inflates
 * the layout and fires onViewChanged to fill customViewUserTeam. build runs both stages in that
 * order, so a holder from build is ready for bind, click and cleanUp.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewUserTeam;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates view_holder_compare_teams into itself and takes customViewUserTeam from the layout's
 * root view. elravex comes from Elravex_.getInstance_.
 */
public final class CompareTeamsViewHolder_
    extends CompareTeamsViewHolder
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call from build or from the framework after XML
     * inflation does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CompareTeamsViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static CompareTeamsViewHolder build(Context context) {
        CompareTeamsViewHolder_ instance = new CompareTeamsViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_compare_teams, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // elravex is set during construction, so it is ready before any bind. Only the view field
        // waits for inflation.
        elravex = Elravex_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast requires the layout's content root to be a CustomViewUserTeam; any other view
        // type there fails here with a ClassCastException.
        customViewUserTeam = (CustomViewUserTeam) hasViews.internalFindViewById(R.id.view_holder_compare_teams_content_root);
    }

}
