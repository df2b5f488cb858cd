/*
 * Binds the five result images from the view_matches_result layout and keeps the shown results
 * across state saves. Each constructor registers the view as a listener on its own notifier.
 * onFinishInflate, called by the framework or by the static build methods, inflates the layout
 * once and fires that notifier. The notifier's onViewChanged looks up the images and calls
 * initialize. onSaveInstanceState wraps the parent state and resultList in a Bundle, which
 * onRestoreInstanceState unpacks.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class CustomMatchesView_
    extends CustomMatchesView
    implements HasViews, OnViewChangedListener
{

    public static final String INSTANCE_STATE_KEY = "instanceState";

    // Keeps the layout from being inflated twice when onFinishInflate is called more than once.
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomMatchesView_(Context context) {
        super(context);
        init_();
    }

    public CustomMatchesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomMatchesView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    // Calls onFinishInflate itself because a view created in code is not inflated from XML, so its
    // images would otherwise stay unbound.
    public static CustomMatchesView build(Context context) {
        CustomMatchesView_ instance = new CustomMatchesView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating into this view must come before the notification, since onViewChanged
            // looks the images up by id.
            inflate(getContext(), R.layout.view_matches_result, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register the listener, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected type fails where the result is used rather
        // than here.
        return ((T) findViewById(id));
    }

    public static CustomMatchesView build(Context context, AttributeSet attrs) {
        CustomMatchesView_ instance = new CustomMatchesView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomMatchesView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomMatchesView_ instance = new CustomMatchesView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    // Binds all five images before calling initialize, which needs firstImage and fifthImage set.
    @Override
    public void onViewChanged(HasViews hasViews) {
        fifthImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_matches_image_view_five));
        fourthImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_matches_image_view_four));
        thirdImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_matches_image_view_three));
        secondImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_matches_image_view_two));
        firstImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_matches_image_view_one));
        initialize();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The returned Bundle holds the parent state under "instanceState" and the results under
        // "resultList".
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        bundle.putParcelable("instanceState", superState);
        saveInstanceState(bundle);
        return bundle;
    }

    private void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putStringArray("resultList", this.resultList);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState. The list is only stored
        // here; it is drawn by a later initialize or fillMatchesValue call.
        Bundle bundle = ((Bundle) state);
        Parcelable superState = bundle.getParcelable("instanceState");
        resultList = bundle.getStringArray("resultList");
        super.onRestoreInstanceState(superState);
    }

}
