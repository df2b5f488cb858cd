/*
 * Builds a position row view. The constructor's init_ registers the holder on its own
 * OnViewChangedNotifier, and build then forces onFinishInflate. That call inflates
 * view_holder_compare_teams_position into the holder once and notifies, so onViewChanged can pull
 * textViewPosition from the inflated layout through internalFindViewById. textViewPosition stays
 * null until that inflation has run.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompareTeamsPositionViewHolder_
    extends CompareTeamsPositionViewHolder
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since build calls onFinishInflate itself and the framework
     * calls it again when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CompareTeamsPositionViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static CompareTeamsPositionViewHolder build(Context context) {
        CompareTeamsPositionViewHolder_ instance = new CompareTeamsPositionViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_compare_teams_position, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this holder's
        // notifier is swapped in first and the previous one is put back afterwards.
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
        textViewPosition = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_position_text_view_name);
    }

}
