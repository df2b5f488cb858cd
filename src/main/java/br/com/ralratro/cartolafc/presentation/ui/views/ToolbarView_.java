/*
 * A ToolbarView subclass that inflates the toolbar layout into itself, binds the three child
 * views, and saves and restores the configuration fields. Its constructors register this view as a
 * listener on its own notifier. onFinishInflate then inflates once and notifies, which calls
 * onViewChanged to fill the fields. The static build factories create an instance from code and
 * call onFinishInflate themselves.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolbarView_ extends ToolbarView
        implements HasViews, OnViewChangedListener {

    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Makes repeat onFinishInflate calls skip inflating and binding, so the layout's children are
     * added only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public ToolbarView_(Context context) {
        super(context);
        init_();
    }

    public ToolbarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ToolbarView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init_();
    }

    /**
     * A factory for use from code. Unlike the instance build inherited from ToolbarView, it
     * constructs the view rather than applying configuration.
     */
    public static ToolbarView build(Context context) {
        ToolbarView_ instance = new ToolbarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflation and binding come before super.onFinishInflate, so the child fields are set by the
     * time it returns.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_toolbar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps this view's notifier in as the current one just long enough to register the listener,
     * then restores the previous one, so registrations elsewhere are not redirected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Casts without checking, and returns null when the id is absent.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ToolbarView build(Context context, AttributeSet attrs) {
        ToolbarView_ instance = new ToolbarView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ToolbarView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        ToolbarView_ instance = new ToolbarView_(context, attributeSet, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        appCompatTextViewTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_toolbar_text_view_title);
        appCompatImageViewLeft = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_toolbar_image_view_left);
        appCompatImageViewRight = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_toolbar_image_view_right);
    }

    /**
     * Wraps the parent's state in a Bundle under INSTANCE_STATE_KEY and adds each configuration
     * field under its own name.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable instanceState = super.onSaveInstanceState();
        Bundle bundle_ = new Bundle();
        bundle_.putParcelable(INSTANCE_STATE_KEY, instanceState);
        saveInstanceState(bundle_);
        return bundle_;
    }

    private void saveInstanceState(Bundle bundle_) {
        bundle_.putInt("drawableLeft", this.drawableLeft);
        bundle_.putInt("drawableRight", this.drawableRight);
        bundle_.putInt("toolbarColor", this.toolbarColor);
        bundle_.putInt("drawableLeftColor", this.drawableLeftColor);
        bundle_.putInt("drawableRightColor", this.drawableRightColor);
        bundle_.putInt("titleColor", this.titleColor);
        bundle_.putString("titleText", this.titleText);
        bundle_.putFloat("titleSize", this.titleSize);
        bundle_.putBoolean("textAllCaps", this.textAllCaps);
    }

    /**
     * Assumes the state is the Bundle built by onSaveInstanceState. Restored fields take effect at
     * the next build, such as the one on attach, and missing keys read as 0, false or null.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle_ = (Bundle) state;
        Parcelable superState = bundle_.getParcelable(INSTANCE_STATE_KEY);
        this.drawableLeft = bundle_.getInt("drawableLeft");
        this.drawableRight = bundle_.getInt("drawableRight");
        this.toolbarColor = bundle_.getInt("toolbarColor");
        this.drawableLeftColor = bundle_.getInt("drawableLeftColor");
        this.drawableRightColor = bundle_.getInt("drawableRightColor");
        this.titleColor = bundle_.getInt("titleColor");
        this.titleText = bundle_.getString("titleText");
        this.titleSize = bundle_.getFloat("titleSize");
        this.textAllCaps = bundle_.getBoolean("textAllCaps");
        super.onRestoreInstanceState(superState);
    }

}
