/*
 * Makes SortViewHolder usable. build constructs it, which registers it on a private
 * OnViewChangedNotifier, and then calls onFinishInflate. That call inflates view_holder_sort into
 * the instance and looks up the label and the content root through onViewChanged. The
 * alreadyInflated_ flag limits that inflation to a single run per instance.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SortViewHolder_ extends SortViewHolder implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SortViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static SortViewHolder build(Context context) {
        SortViewHolder_ instance = new SortViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_sort, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for the registration call and the prior one is then
        // restored, so the static registry is left as it was and this instance listens only to its
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        appCompatTextViewLabel = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_sort_text_view_title);
        viewContentRoot = hasViews.internalFindViewById(R.id.view_holder_filter_status_content_root);
    }

}
