/*
 * Subclass that inflates custom_view_notification into this view once, binds its three child views
 * into the parent's fields, and saves and restores type, checked, name and color. Each constructor
 * registers the view on its own notifier through init_. The first onFinishInflate inflates the
 * layout, notifies so that onViewChanged binds the views, and then calls the parent, whose build
 * applies the stored values to the freshly bound views. Saved state is a Bundle that holds the
 * parent's state under INSTANCE_STATE_KEY next to the four fields.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewNotification_ extends CustomViewNotification
    implements HasViews, OnViewChangedListener
{

    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Keeps inflation to one time, whether onFinishInflate comes from a build factory or from XML
     * inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewNotification_(Context context) {
        super(context);
        init_();
    }

    public CustomViewNotification_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewNotification_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate itself because no layout inflater will, so the returned view is
     * already inflated, bound and built.
     */
    public static CustomViewNotification build(Context context) {
        CustomViewNotification_ instance = new CustomViewNotification_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_notification, this);
            // Binding has to finish before super.onFinishInflate, because the parent's build
            // dereferences the bound views.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just long enough for the registration below to
        // land on it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static CustomViewNotification build(Context context, AttributeSet attrs) {
        CustomViewNotification_ instance = new CustomViewNotification_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewNotification build(Context context, AttributeSet attrs, int defStyle) {
        CustomViewNotification_ instance = new CustomViewNotification_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Only fills the fields; applying the values is left to the parent's build, which runs after
     * this in onFinishInflate.
     */
    public void onViewChanged(HasViews hasViews) {
        textViewName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_notification_text_view_name));
        checkBoxStatus = ((AppCompatCheckBox) hasViews.internalFindViewById(R.id.custom_view_notification_checkbox_status));
        switchCompatStatus = ((SwitchCompat) hasViews.internalFindViewById(R.id.custom_view_notification_switch_status));
    }

    /**
     * The keys written in saveInstanceState must match the keys read in onRestoreInstanceState.
     */
    public Parcelable onSaveInstanceState() {
        Parcelable savedState = super.onSaveInstanceState();
        Bundle instanceState_ = new Bundle();
        instanceState_.putParcelable(INSTANCE_STATE_KEY, savedState);
        saveInstanceState(instanceState_);
        return instanceState_;
    }

    private void saveInstanceState(Bundle instanceState_) {
        instanceState_.putInt("type", type);
        instanceState_.putBoolean("checked", checked);
        instanceState_.putInt("name", name);
        instanceState_.putInt("color", color);
    }

    /**
     * Restores the four fields but does not call build, so applying them to the views needs a
     * later build call.
     */
    public void onRestoreInstanceState(Parcelable state) {
        Bundle savedInstanceState_ = ((Bundle) state);
        Parcelable superState = savedInstanceState_.getParcelable(INSTANCE_STATE_KEY);
        // Keys that are absent from the Bundle read as 0 or false; a type of 0 matches neither
        // case in build.
        type = savedInstanceState_.getInt("type");
        checked = savedInstanceState_.getBoolean("checked");
        name = savedInstanceState_.getInt("name");
        color = savedInstanceState_.getInt("color");
        super.onRestoreInstanceState(superState);
    }

}
