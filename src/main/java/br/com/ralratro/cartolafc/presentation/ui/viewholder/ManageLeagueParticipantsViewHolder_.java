/*
 * Inflates view_holder_manage_league_participants into the participant row and fills the parent's
 * four view fields: team name, username, profile and checkbox. The constructor registers this
 * object through init_ on its own notifier. build then forces onFinishInflate, which inflates the
 * layout once and notifies. That notification calls onViewChanged, which fetches each view by id.
 * Until build returns, the fields are null, and bind would throw.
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

public final class ManageLeagueParticipantsViewHolder_ extends ManageLeagueParticipantsViewHolder implements HasViews, OnViewChangedListener {

    /**
     * True after the first inflation. Later onFinishInflate calls skip inflating and only reach
     * super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManageLeagueParticipantsViewHolder_(Context context) {
        super(context);
        init_();
    }

    /**
     * The return type is the parent class, so callers see ManageLeagueParticipantsViewHolder while
     * this subclass handles inflation.
     */
    public static ManageLeagueParticipantsViewHolder build(Context context) {
        ManageLeagueParticipantsViewHolder_ instance = new ManageLeagueParticipantsViewHolder_(context);
        // Called by hand because a view made in code never gets onFinishInflate from an XML
        // inflater.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the parent attaches the inflated children to this RelativeLayout, so
            // the later findViewById lookups search them.
            inflate(getContext(), R.layout.view_holder_manage_league_participants, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is registered on this holder's own notifier, and the previous global
        // notifier is put back right after, so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The search runs within this view's own hierarchy.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup depends on its id being present in the inflated layout. A missing id leaves
        // the field null and makes bind throw NullPointerException.
        textViewTeamName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_manage_league_participants_text_view_team_name);
        textViewTeamUsername = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_manage_league_participants_text_view_user_name);
        customViewProfile = (CustomViewProfile) hasViews.internalFindViewById(R.id.view_holder_manage_league_participants_view_profile);
        checkBox = (AppCompatCheckBox) hasViews.internalFindViewById(R.id.view_holder_manage_league_participants_checkbox_confirm);
    }
}
