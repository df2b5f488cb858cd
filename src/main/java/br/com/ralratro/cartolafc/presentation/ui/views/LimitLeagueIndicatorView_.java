/*
 * Inflates custom_view_limit_league_indicator into a LimitLeagueIndicatorView on the first
 * onFinishInflate, whether the framework makes that call after XML inflation or a build factory
 * makes it. It binds no child fields: init_ registers no listener, so firing the notifier reaches
 * nothing. The build factories construct the view and inflate it before returning, so a view
 * created in code comes back with its layout in place.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LimitLeagueIndicatorView_
		extends LimitLeagueIndicatorView
		implements HasViews {

	/**
	 * Guards onFinishInflate so that a call from build followed by a framework call still inflates
	 * the layout once.
	 */
	private boolean alreadyInflated_ = (false);

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public LimitLeagueIndicatorView_(Context context) {
		super(context);
		init_();
	}

	public LimitLeagueIndicatorView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public LimitLeagueIndicatorView_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public static LimitLeagueIndicatorView build(Context context) {
		LimitLeagueIndicatorView_ instance = new LimitLeagueIndicatorView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.custom_view_limit_league_indicator, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Installs this view's notifier and puts the previous one straight back without
		// registering anything, so the notifier that is current afterwards is the same as before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	public <T extends View>
	T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static LimitLeagueIndicatorView build(Context context, AttributeSet attrs) {
		LimitLeagueIndicatorView_ instance = new LimitLeagueIndicatorView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static LimitLeagueIndicatorView build(Context context, AttributeSet attrs, int defStyleAttr) {
		LimitLeagueIndicatorView_ instance = new LimitLeagueIndicatorView_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

}
