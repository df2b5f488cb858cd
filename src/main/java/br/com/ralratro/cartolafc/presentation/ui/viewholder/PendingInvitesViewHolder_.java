/*
 * Builds the pending invitation row in code. It inflates its layout into itself once, then looks
 * up the child views and stores them in the inherited fields. The constructor registers this
 * instance with its own notifier. build then calls onFinishInflate, which inflates the layout and
 * fires the notifier, and the notifier calls onViewChanged to do the lookups. Create instances
 * with build rather than the constructor alone: the framework does not call onFinishInflate for a
 * view made in code, so the fields would stay null.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PendingInvitesViewHolder_
        extends PendingInvitesViewHolder
        implements HasViews,
        OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PendingInvitesViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static PendingInvitesViewHolder build(Context context) {
        PendingInvitesViewHolder_ instance = new PendingInvitesViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, so a second onFinishInflate call from the
        // framework does not add a second copy of the layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_pending_invites, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static shared state. Swapping in this instance's notifier makes
        // the registration land on it, and restoring the previous one leaves any outer build that
        // is in progress untouched.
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
        customViewProfile = (CustomViewProfile) hasViews.internalFindViewById(R.id.view_holder_pending_invites_custom_view_profile);
        textViewTeamName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_pending_invites_text_view_team);
        textViewTeamUsername = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_pending_invites_text_view_user);
        customButtonAccept = (CustomImageButton) hasViews.internalFindViewById(R.id.view_holder_pending_invites_button_decline);
        customButtonDecline = (CustomImageButton) hasViews.internalFindViewById(R.id.view_holder_pending_invites_button_accept);
    }

}
