/*
 * Subclass of CustomViewPoints that inflates R.layout.custom_view_points into itself. It binds the
 * divided-points text, the real-points view and the double-points image into the parent's fields.
 * It also keeps points, isCaptain and realPointsTextSize across state save and restore. The
 * constructors register this view with its own notifier. onFinishInflate, called by the static
 * build methods or by the framework during XML inflation, inflates the layout once and fires that
 * notifier so that onViewChanged does the lookups. Nothing here calls the parent's build, so
 * callers set the values and call it after construction.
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

public final class CustomViewPoints_
        extends CustomViewPoints
        implements HasViews, OnViewChangedListener
{

    /**
     * Key for the parent's saved state, nested inside the Bundle returned by onSaveInstanceState.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Set on the first onFinishInflate so that a later call from the framework does not inflate
     * the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewPoints_(Context context) {
        super(context);
        init_();
    }

    public CustomViewPoints_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewPoints_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Constructs the view and calls onFinishInflate directly, so the returned view already has its
     * children bound and is ready for the chained setters and build.
     */
    public static CustomViewPoints build(Context context) {
        CustomViewPoints_ instance = new CustomViewPoints_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_points, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier by swapping it in temporarily, then puts the
        // previous notifier back so that the enclosing code keeps its registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomViewPoints build(Context context, AttributeSet attrs) {
        CustomViewPoints_ instance = new CustomViewPoints_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewPoints build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomViewPoints_ instance = new CustomViewPoints_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These casts require the layout's views with these ids to have matching types, or a
        // ClassCastException follows during inflation.
        textViewDividedPoints = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_points_text_view_divided_points);
        textColorViewRealPoints = (CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_points_text_color_real_points);
        imageViewDoublePoints = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_points_image_view_double_points);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        final Bundle _outState = new Bundle();
        // The parent state is nested under INSTANCE_STATE_KEY so that the framework's view state
        // survives next to the fields.
        _outState.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(_outState);
        return _outState;
    }

    private void saveInstanceState(Bundle _outState) {
        // Stored as a Serializable Double so that a null score survives the round trip and still
        // maps to the empty traces text in build.
        _outState.putSerializable("points", points);
        _outState.putBoolean("isCaptain", isCaptain);
        _outState.putFloat("realPointsTextSize", realPointsTextSize);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle from onSaveInstanceState; any other Parcelable fails the cast.
        final Bundle _savedInstanceState = ((Bundle) state);
        Parcelable _superState = _savedInstanceState.getParcelable(INSTANCE_STATE_KEY);
        points = (Double) _savedInstanceState.getSerializable("points");
        isCaptain = _savedInstanceState.getBoolean("isCaptain");
        realPointsTextSize = _savedInstanceState.getFloat("realPointsTextSize");
        // Only the fields are restored here; the child views show the restored values only when
        // build runs again.
        super.onRestoreInstanceState(_superState);
    }

}
