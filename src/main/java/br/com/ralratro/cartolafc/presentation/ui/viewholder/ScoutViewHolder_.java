/*
 * Creates a scout item view in code and binds its two text views. Constructors register the view
 * with a per-instance notifier; build calls onFinishInflate, which inflates the scout layout into
 * this view once and fires the notifier, and onViewChanged then looks up the result text view and
 * the value view. Use build to get a ready instance, because the constructors alone leave both
 * fields null.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoutViewHolder_ extends ScoutViewHolder
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is added only once even if onFinishInflate is called by build and again
     * by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ScoutViewHolder_(final Context context) {
        super(context);
        init_();
    }

    public ScoutViewHolder_(final Context context, final int defStyleAttr) {
        super(context, defStyleAttr);
        init_();
    }

    public static ScoutViewHolder build(final Context context) {
        final ScoutViewHolder_ instance = new ScoutViewHolder_(context);
        // Views made in code never get onFinishInflate from the framework, so build calls it to
        // inflate the children and bind both fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, placing the children directly inside it
            // before the notifier runs.
            inflate(getContext(), R.layout.view_holder_scout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is replaced only while this view registers, then restored so other
        // components are unaffected.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Looks only among this view's descendants, so it returns null for both ids before
        // inflation.
        return (T) findViewById(id);
    }

    public static ScoutViewHolder build(final Context context, final int defStyleAttr) {
        final ScoutViewHolder_ instance = new ScoutViewHolder_(context, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        textViewResult = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_scout_text_view_result);
        // Both lookups use ids from the scout layout; a missing id leaves that field null.
        customTextColorViewValue = (CustomTextColorView) hasViews.internalFindViewById(R.id.view_holder_scout_text_view_value);
    }
}
