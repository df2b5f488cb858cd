/*
 * Extends the empty athlete view to inflate its own layout, bind its three child views and load
 * the placeholder drawable, and saves the position name and photo across recreation. The
 * constructor resolves the drawable and registers this view on its own notifier. onFinishInflate
 * inflates once and notifies so onViewChanged binds the fields, and only then calls the parent's
 * onFinishInflate, which runs build with everything in place. The static build factories call
 * onFinishInflate for views created in code.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomAthleteEmptyView_
        extends CustomAthleteEmptyView
        implements HasViews, OnViewChangedListener {
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Ensures the layout is inflated and bound only once per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomAthleteEmptyView_(Context context) {
        super(context);
        init_();
    }

    public CustomAthleteEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomAthleteEmptyView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CustomAthleteEmptyView build(Context context) {
        CustomAthleteEmptyView_ view = new CustomAthleteEmptyView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_athlete_empty, this);
            // Notifying before super.onFinishInflate matters: the parent's hook calls build, which
            // dereferences the fields bound here.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration targets it, then restores the previous
        // global notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded before inflation so build always has a placeholder for Picasso's placeholder and
        // resize.
        drawableAthlete = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_athlete);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller expects a different type than the view found, a
        // ClassCastException surfaces where the result is used.
        return (T) findViewById(id);
    }

    public static CustomAthleteEmptyView build(Context context, AttributeSet attrs) {
        CustomAthleteEmptyView_ view = new CustomAthleteEmptyView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static CustomAthleteEmptyView build(Context context, AttributeSet attrs, int defStyle) {
        CustomAthleteEmptyView_ view = new CustomAthleteEmptyView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageViewPhoto = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_empty_image_view_photo);
        textViewPositionName = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_empty_text_view_position_name);
        imageButtonAdd = (CustomImageButton) hasViews.internalFindViewById(R.id.custom_view_athlete_empty_button_add);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        final Bundle bundle_ = new Bundle();
        bundle_.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(bundle_);
        return bundle_;
    }

    private void saveInstanceState(Bundle bundle_) {
        // Stores the two strings next to the parent state; a later restore only resets the fields,
        // so build must run again to display them.
        bundle_.putString("positionName", positionName);
        bundle_.putString("photo", photo);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle produced by onSaveInstanceState; any other Parcelable fails the cast.
        final Bundle bundle_ = (Bundle) state;
        Parcelable superState = bundle_.getParcelable(INSTANCE_STATE_KEY);
        positionName = bundle_.getString("positionName");
        photo = bundle_.getString("photo");
        super.onRestoreInstanceState(superState);
    }
}
