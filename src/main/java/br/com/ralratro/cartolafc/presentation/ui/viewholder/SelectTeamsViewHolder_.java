/*
 * Builds the team selection row in code. The constructor registers this instance with its own
 * notifier. build then calls onFinishInflate, which inflates the invite teams layout once and has
 * the notifier call onViewChanged to assign the four child views. Until that has run the inherited
 * fields are null, so bind must not be called on an instance made with the constructor alone.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectTeamsViewHolder_
        extends SelectTeamsViewHolder
        implements HasViews,
        OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public SelectTeamsViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static SelectTeamsViewHolder build(Context context) {
        SelectTeamsViewHolder_ instance = new SelectTeamsViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a later call from the framework from inflating the layout a second time
        // into the same parent.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_invite_teams, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is replaced by this instance's notifier only while
        // registering, and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A view of another type fails at the explicit cast in
        // onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textViewTeamName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_invite_teams_text_view_team_name);
        textViewTeamUsername = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_invite_teams_text_view_user_name);
        customViewProfile = (CustomViewProfile) hasViews.internalFindViewById(R.id.view_holder_invite_teams_view_profile);
        checkBox = (AppCompatCheckBox) hasViews.internalFindViewById(R.id.view_holder_invite_teams_checkbox_confirm);
    }

}
