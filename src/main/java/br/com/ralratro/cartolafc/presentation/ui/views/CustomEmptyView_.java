/*
 * Completes CustomEmptyView by inflating the custom_view_empty layout into itself, binding four
 * child views to the parent's fields, and keeping the parent's title, message, button text, image
 * type and button background across instance state. Each constructor registers the view with its
 * own notifier. onFinishInflate then inflates once and notifies, which makes onViewChanged bind
 * the children, before the parent's onFinishInflate runs. The static build methods give views
 * created in code the same sequence that XML inflation triggers.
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

@Deprecated
public final class CustomEmptyView_
        extends CustomEmptyView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that any later call skips inflation and binding and goes
     * straight to the parent.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Bundle key under which the superclass state is nested; save and restore must use the same
     * key.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Per-instance notifier that holds this view as its listener, so notifyViewChanged reaches
     * this view's binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomEmptyView_(Context context) {
        super(context);
        init_();
    }

    public CustomEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomEmptyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly, because no layout inflater does so for a view created in
     * code; without it the children would never be inflated or bound.
     */
    public static CustomEmptyView build(Context context) {
        CustomEmptyView_ customEmptyView = new CustomEmptyView_(context);
        customEmptyView.onFinishInflate();
        return customEmptyView;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and binding happen before super.onFinishInflate, so the parent's code already
        // sees bound child fields.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_empty, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier the static current one so registerOnViewChangedListener attaches
     * this view to it. It then puts the previous notifier back, so registrations made elsewhere
     * are unaffected.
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

    public static CustomEmptyView build(Context context, AttributeSet attrs) {
        CustomEmptyView_ customEmptyView = new CustomEmptyView_(context, attrs);
        customEmptyView.onFinishInflate();
        return customEmptyView;
    }

    public static CustomEmptyView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomEmptyView_ customEmptyView = new CustomEmptyView_(context, attrs, defStyleAttr);
        customEmptyView.onFinishInflate();
        return customEmptyView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the widget type of the parent's field, so the layout's views must
        // have these ids and types.
        imageViewType = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_empty_image_view_type);
        textViewTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_empty_text_view_title);
        textViewMessage = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_empty_text_view_message);
        customButton = (CustomButton) hasViews.internalFindViewById(R.id.custom_view_empty_button_action);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle bundle) {
        bundle.putString("title", this.title);
        bundle.putString("message", this.message);
        bundle.putString("buttonText", this.buttonText);
        bundle.putInt("imageType", this.imageType);
        bundle.putInt("buttonBackground", this.buttonBackground);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle made by onSaveInstanceState; a missing string key gives null and a
        // missing int key gives 0. Only the fields are restored here, and the unwrapped superclass
        // state is handed on last.
        Bundle savedState = (Bundle) state;
        Parcelable superState = savedState.getParcelable(INSTANCE_STATE_KEY);
        this.title = savedState.getString("title");
        this.message = savedState.getString("message");
        this.buttonText = savedState.getString("buttonText");
        this.imageType = savedState.getInt("imageType");
        this.buttonBackground = savedState.getInt("buttonBackground");
        super.onRestoreInstanceState(superState);
    }
}
