/*
 * Completes CustomErrorView by inflating the custom_view_error layout into itself, binding the
 * message text, type image and retry button to the parent's fields, and keeping errorType across
 * instance state. Constructors register the view with its own notifier. onFinishInflate inflates
 * once and notifies, so onViewChanged binds the children. Only then does it let the parent's
 * onFinishInflate call build, which writes to those children. The static build methods run the
 * same sequence for views created in code.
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

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomErrorView_
        extends CustomErrorView
        implements HasViews, OnViewChangedListener {

    /**
     * Flips on the first onFinishInflate so that later calls skip inflation and binding and go
     * straight to the parent.
     */
    private boolean alreadyInflated_ = false;
    public static final String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomErrorView_(Context context) {
        super(context);
        init_();
    }

    public CustomErrorView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomErrorView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view created in code never gets that callback from
     * an inflater. The returned view is already bound and shows the generic error for the default
     * type.
     */
    public static CustomErrorView build(Context context) {
        CustomErrorView_ customErrorView = new CustomErrorView_(context);
        customErrorView.onFinishInflate();
        return customErrorView;
    }

    @Override
    public void onFinishInflate() {
        // Order matters here. The parent's onFinishInflate calls build, which dereferences
        // textViewMessage and imageViewType, so they must be bound first.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_error, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this view's notifier while registering, then restores the previous one so other
     * views are not attached to this view's notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomErrorView build(Context context, AttributeSet attrs) {
        CustomErrorView_ customErrorView = new CustomErrorView_(context, attrs);
        customErrorView.onFinishInflate();
        return customErrorView;
    }

    public static CustomErrorView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomErrorView_ customErrorView = new CustomErrorView_(context, attrs, defStyleAttr);
        customErrorView.onFinishInflate();
        return customErrorView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids must match the custom_view_error layout and its widget types. A missing id
        // leaves the field null, and build then dereferences it.
        textViewMessage = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_error_text_view_message);
        imageViewType = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_error_image_view_type);
        buttonRetry = (CustomButton) hasViews.internalFindViewById(R.id.custom_view_error_button_retry);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(state);
        return state;
    }

    /**
     * Only errorType is saved; the listener set through click is not part of the state.
     */
    private void saveInstanceState(Bundle bundle) {
        bundle.putInt("errorType", this.errorType);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle from onSaveInstanceState. A missing errorType key restores 0, which
        // build treats as the generic error. The restored type appears on screen only when build
        // runs again.
        Bundle savedState = (Bundle) state;
        Parcelable superState = savedState.getParcelable(INSTANCE_STATE_KEY);
        this.errorType = savedState.getInt("errorType");
        super.onRestoreInstanceState(superState);
    }
}
