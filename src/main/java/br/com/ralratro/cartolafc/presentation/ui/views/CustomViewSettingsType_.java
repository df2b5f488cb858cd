/*
 * Adds layout inflation, child view binding and state saving to CustomViewSettingsType. Each
 * constructor registers the instance as a listener on its own notifier. The first onFinishInflate
 * inflates custom_view_settings_type into the view and fires that notifier, which calls
 * onViewChanged to fill imageViewLogo and textViewTitle. The static build factories construct the
 * view and call onFinishInflate right away, so a view made in code has its children before it is
 * returned. The title and logo fields are written into the saved state and read back on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewSettingsType_
	extends CustomViewSettingsType
	implements HasViews, OnViewChangedListener
{

	public static final String INSTANCE_STATE_KEY = "instanceState";
	/**
	 * Set on the first onFinishInflate so the layout is inflated and the children bound once, even
	 * when build has already run it and the framework calls it again after XML inflation.
	 */
	private boolean alreadyInflated_ = (false);
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CustomViewSettingsType_(Context context) {
		super(context);
		init_();
	}

	public CustomViewSettingsType_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public CustomViewSettingsType_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public static CustomViewSettingsType build(Context context) {
		CustomViewSettingsType_ instance = new CustomViewSettingsType_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.custom_view_settings_type, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Makes this instance's notifier current only while registering and then puts the previous
		// one back, so the listener is added to onViewChangedNotifier_ and not to whichever
		// notifier another view had installed.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

	public static CustomViewSettingsType build(Context context, AttributeSet attrs) {
		CustomViewSettingsType_ instance = new CustomViewSettingsType_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static CustomViewSettingsType build(Context context, AttributeSet attrs, int defStyleAttr) {
		CustomViewSettingsType_ instance = new CustomViewSettingsType_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	/**
	 * Runs once per inflation, from notifyViewChanged, and assigns the superclass fields by id;
	 * the casts require the layout to declare an image view and a text view under these ids.
	 */
	public void onViewChanged(HasViews hasViews) {
		imageViewLogo = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_settings_type_image_view_logo));
		textViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_settings_type_text_view_title));
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Nests the parent's state inside a new Bundle under INSTANCE_STATE_KEY, next to title and
		// logo, because a view can return only one Parcelable.
		Parcelable _superState = super.onSaveInstanceState();
		Bundle _outState = new Bundle();
		_outState.putParcelable(INSTANCE_STATE_KEY, _superState);
		saveInstanceState(_outState);
		return _outState;
	}

	private void saveInstanceState(Bundle _outState) {
		_outState.putString("title", title);
		_outState.putInt("logo", logo);
	}

	@Override
	public void onRestoreInstanceState(Parcelable _state) {
		Bundle _savedState = ((Bundle) _state);
		// Takes the parent's state out before reading the fields and passes it to the superclass
		// last, since the superclass expects its own state and not this wrapper Bundle.
		Parcelable _superState = _savedState.getParcelable(INSTANCE_STATE_KEY);
		title = _savedState.getString("title");
		// getInt yields 0 when "logo" is absent, and getString yields null for a missing "title".
		logo = _savedState.getInt("logo");
		super.onRestoreInstanceState(_superState);
	}

}
