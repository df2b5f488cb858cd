/*
 * Subclass of CustomViewPin that inflates R.layout.custom_view_pin into itself, binds the
 * progress, value and three text views into the parent's fields, seeds maxValue, minValue and
 * current from integer resources, and keeps those three values across state save and restore. Each
 * constructor runs init_, which registers this view as a listener on its own notifier.
 * onFinishInflate then inflates the layout once and fires that notifier so onViewChanged can look
 * up the children. The static build methods call onFinishInflate by hand, and XML inflation
 * reaches it through the framework.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewPin_
        extends CustomViewPin
        implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key under which the parent view's own saved state is nested inside the Bundle that
     * onSaveInstanceState returns.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Guards inflation so that a second onFinishInflate call, such as one from the framework after
     * build already made one, does not inflate the layout again and duplicate the children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewPin_(Context context) {
        super(context);
        init_();
    }

    public CustomViewPin_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewPin_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Factory for use without a layout inflater: nothing else would trigger inflation and view
     * binding, so it calls onFinishInflate itself right after construction.
     */
    public static CustomViewPin build(Context context) {
        CustomViewPin_ instance = new CustomViewPin_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_pin, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so that the registration below lands on it, then
        // restores the previous notifier at the end so that the enclosing code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned after the parent constructor has finished, so these resource values replace
        // whatever the parent gave the same fields.
        maxValue = resources_.getInteger(R.integer.number_one_hundred);
        minValue = resources_.getInteger(R.integer.number_zero);
        current = resources_.getInteger(R.integer.number_zero);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomViewPin build(Context context, AttributeSet attrs) {
        CustomViewPin_ instance = new CustomViewPin_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewPin build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomViewPin_ instance = new CustomViewPin_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from the notify in onFinishInflate, once the layout has been inflated into this
        // view.
        viewContentProgress = hasViews.internalFindViewById(R.id.custom_view_pin_content_progress_current);
        viewContentValue = hasViews.internalFindViewById(R.id.custom_view_content_value);
        textViewMinValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_pin_text_view_value_min);
        textViewMaxValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_pin_text_view_value_max);
        textViewCurrent = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_pin_text_view_pin_current);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's state instead of replacing it, so the framework's view state is kept
        // alongside the three range values.
        Parcelable _superState = super.onSaveInstanceState();
        final Bundle _outState = new Bundle();
        _outState.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(_outState);
        return _outState;
    }

    private void saveInstanceState(Bundle _outState) {
        _outState.putInt("maxValue", maxValue);
        _outState.putInt("minValue", minValue);
        _outState.putInt("current", current);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState, and any other Parcelable fails this
        // cast. The nested parent state is unwrapped and passed up, because the parent expects the
        // state object it produced itself and not this wrapper.
        final Bundle _savedInstanceState = ((Bundle) state);
        Parcelable _superState = _savedInstanceState.getParcelable(INSTANCE_STATE_KEY);
        maxValue = _savedInstanceState.getInt("maxValue");
        minValue = _savedInstanceState.getInt("minValue");
        current = _savedInstanceState.getInt("current");
        super.onRestoreInstanceState(_superState);
    }

}
