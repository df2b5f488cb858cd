/*
 * Subclass of CustomViewRoundSummary that inflates R.layout.custom_view_round_summary into itself.
 * It binds the five text views and two variation views into the parent's fields, then draws at
 * once through afterViews. Round, the last-points values and the patrimony values are kept across
 * state save and restore. Each constructor registers this view with its own notifier.
 * onFinishInflate, called by the static build methods or by the framework, inflates the layout
 * once and fires that notifier, which leads to onViewChanged.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewRoundSummary_
        extends CustomViewRoundSummary
        implements HasViews, OnViewChangedListener
{

    /**
     * Key for the parent's saved state, nested inside the Bundle that onSaveInstanceState returns.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Keeps repeated onFinishInflate calls from inflating the layout and adding the children a
     * second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewRoundSummary_(Context context) {
        super(context);
        init_();
    }

    public CustomViewRoundSummary_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewRoundSummary_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Running through build triggers the whole chain at once: onFinishInflate inflates,
     * onViewChanged binds the seven children, and afterViews draws the default field values before
     * the caller sets any.
     */
    public static CustomViewRoundSummary build(Context context) {
        CustomViewRoundSummary_ instance = new CustomViewRoundSummary_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_round_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The temporary swap makes the registration below attach to this instance's notifier; the
        // previous notifier is put back afterwards so that the enclosing code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomViewRoundSummary build(Context context, AttributeSet attrs) {
        CustomViewRoundSummary_ instance = new CustomViewRoundSummary_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewRoundSummary build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomViewRoundSummary_ instance = new CustomViewRoundSummary_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast requires the view with that id in the layout to have the matching type.
        textViewRound = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_round);
        textViewLastPointsValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_last_points_value);
        textViewLastPointsAverage = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_last_points_average_value);
        textViewPatrimonyValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_patrimony_value);
        textViewPatrimonyAverage = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_patrimony_average_value);
        textColorViewLastPointsVariation = (CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_last_points_variation);
        textColorViewPatrimonyVariation = (CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_round_summary_text_view_patrimony_variation);
        // Runs only after all seven fields above are assigned, since build writes to each of them.
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Keeps the framework's view state by nesting it under INSTANCE_STATE_KEY instead of
        // returning the values alone.
        Parcelable _superState = super.onSaveInstanceState();
        final Bundle _outState = new Bundle();
        _outState.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(_outState);
        return _outState;
    }

    private void saveInstanceState(Bundle _outState) {
        // lastPointsValue goes in as a Serializable so that a null score comes back as null rather
        // than 0.
        _outState.putSerializable("lastPointsValue", lastPointsValue);
        // The primitive values are stored as plain doubles and an int; if a key is missing, the
        // matching getter on restore returns 0.
        _outState.putDouble("lastPointsVariation", lastPointsVariation);
        _outState.putDouble("lastPointsAverage", lastPointsAverage);
        _outState.putDouble("patrimonyValue", patrimonyValue);
        _outState.putDouble("patrimonyVariation", patrimonyVariation);
        _outState.putDouble("patrimonyAverage", patrimonyAverage);
        _outState.putInt("round", round);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle from onSaveInstanceState; any other Parcelable fails this cast.
        final Bundle _savedInstanceState = ((Bundle) state);
        Parcelable _superState = _savedInstanceState.getParcelable(INSTANCE_STATE_KEY);
        lastPointsValue = (Double) _savedInstanceState.getSerializable("lastPointsValue");
        lastPointsVariation = _savedInstanceState.getDouble("lastPointsVariation");
        lastPointsAverage = _savedInstanceState.getDouble("lastPointsAverage");
        patrimonyValue = _savedInstanceState.getDouble("patrimonyValue");
        patrimonyVariation = _savedInstanceState.getDouble("patrimonyVariation");
        patrimonyAverage = _savedInstanceState.getDouble("patrimonyAverage");
        round = _savedInstanceState.getInt("round");
        // The parent gets back the exact state object it produced. The restored fields reach the
        // screen only when build runs again.
        super.onRestoreInstanceState(_superState);
    }

}
