/*
 * Completes CustomViewUserTeam by inflating custom_view_user_team and binding its seven child view
 * fields, then saving and restoring every value the setters store. Each constructor registers this
 * view on its own notifier. The first onFinishInflate inflates the layout and fires that notifier,
 * which calls onViewChanged to do the binding. The build factories run onFinishInflate before
 * returning, so the superclass's own build can be called at once on a view created in code. A
 * restore only refills the fields. The screen shows the restored values once the caller runs the
 * instance build again.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewUserTeam_
	extends CustomViewUserTeam
	implements HasViews, OnViewChangedListener
{

	public static final String INSTANCE_STATE_KEY = "instanceState";
	/**
	 * Keeps inflation to a single pass, since onFinishInflate runs from build and can run again
	 * from the framework after XML inflation.
	 */
	private boolean alreadyInflated_ = (false);
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CustomViewUserTeam_(Context context) {
		super(context);
		init_();
	}

	public CustomViewUserTeam_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public CustomViewUserTeam_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	/**
	 * Static factory that hands back a view whose children are already bound. This is separate
	 * from the no-argument instance build, which renders the stored values.
	 */
	public static CustomViewUserTeam build(Context context) {
		CustomViewUserTeam_ instance = new CustomViewUserTeam_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.custom_view_user_team, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Temporarily installs this view's notifier so registerOnViewChangedListener attaches to
		// it, then restores the previous notifier so other views are left untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

	public static CustomViewUserTeam build(Context context, AttributeSet attrs) {
		CustomViewUserTeam_ instance = new CustomViewUserTeam_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static CustomViewUserTeam build(Context context, AttributeSet attrs, int defStyleAttr) {
		CustomViewUserTeam_ instance = new CustomViewUserTeam_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	/**
	 * Each cast must match the widget type the layout declares under that id, or binding fails
	 * with a ClassCastException when it runs.
	 */
	public void onViewChanged(HasViews hasViews) {
		customViewProfile = ((CustomViewProfile) hasViews.internalFindViewById(R.id.custom_view_user_team_profile_view));
		textViewTeamName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_user_team_text_view_team_name));
		textViewUserName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_user_team_text_view_user_name));
		textViewPoints = ((CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_user_team_text_view_points));
		textViewScoredAthletesValue = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_user_team_text_view_scored_athletes_value));
		groupsScoredAthletes = ((Group) hasViews.internalFindViewById(R.id.custom_view_user_team_scored_athletes));
		viewContentRoot = (hasViews.internalFindViewById(R.id.custom_view_user_team_content_root));
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The parent's state travels inside this Bundle under INSTANCE_STATE_KEY, and
		// onRestoreInstanceState unpacks it from there.
		Parcelable _superState = super.onSaveInstanceState();
		Bundle _outState = new Bundle();
		_outState.putParcelable(INSTANCE_STATE_KEY, _superState);
		saveInstanceState(_outState);
		return _outState;
	}

	private void saveInstanceState(Bundle _outState) {
		_outState.putString("shieldPath", shieldPath);
		_outState.putString("profilePath", profilePath);
		_outState.putString("teamName", teamName);
		_outState.putString("userName", userName);
		// score and scoredAthletes are boxed and may be null, which putDouble and putInt cannot
		// hold, so they are stored as Serializable and cast back on restore.
		_outState.putSerializable("score", score);
		_outState.putSerializable("scoredAthletes", scoredAthletes);
		_outState.putBoolean("isPro", isPro);
		_outState.putInt("marketStatus", marketStatus);
	}

	@Override
	public void onRestoreInstanceState(Parcelable _state) {
		Bundle _savedState = ((Bundle) _state);
		// Fields are reassigned but no view is updated here, so the restored score or names appear
		// only after build runs again.
		Parcelable _superState = _savedState.getParcelable(INSTANCE_STATE_KEY);
		shieldPath = _savedState.getString("shieldPath");
		profilePath = _savedState.getString("profilePath");
		teamName = _savedState.getString("teamName");
		userName = _savedState.getString("userName");
		score = ((Double) _savedState.getSerializable("score"));
		scoredAthletes = ((Integer) _savedState.getSerializable("scoredAthletes"));
		// Absent keys give false and 0, so a Bundle without these entries yields a non-pro user
		// and a market status that hides the scored-athletes group.
		isPro = _savedState.getBoolean("isPro");
		marketStatus = _savedState.getInt("marketStatus");
		super.onRestoreInstanceState(_superState);
	}

}
