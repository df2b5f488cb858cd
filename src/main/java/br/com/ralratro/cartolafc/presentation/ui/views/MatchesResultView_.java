package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The type Matches result view.
 */
public final class MatchesResultView_
        extends MatchesResultView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    /**
     * Instantiates a new Matches result view.
     *
     * @param context the context
     */
    public MatchesResultView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Instantiates a new Matches result view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MatchesResultView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Instantiates a new Matches result view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MatchesResultView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Build matches result view.
     *
     * @param context the context
     * @return the matches result view
     */
    public static MatchesResultView build(Context context) {
        // A view created in code is not inflated by the framework, so onFinishInflate() is called
        // here to fill and bind it before it is returned.
        MatchesResultView_ view_ = new MatchesResultView_(context);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen once per instance. build() calls
        // onFinishInflate() directly, and the framework may call it again after XML inflation,
        // which would otherwise add the layout's children a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_matches_result, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's own notifier is swapped in only for the registration. The previous notifier
        // is then put back, so an enclosing component's notifier is left as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Build matches result view.
     *
     * @param context the context
     * @param attrs   the attrs
     * @return the matches result view
     */
    public static MatchesResultView build(
            Context context, AttributeSet attrs) {
        MatchesResultView_ view_ = new MatchesResultView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    /**
     * Build matches result view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     * @return the matches result view
     */
    public static MatchesResultView build(
            Context context, AttributeSet attrs, int defStyle) {
        MatchesResultView_ view_ = new MatchesResultView_(context, attrs, defStyle);
        view_.onFinishInflate();
        return view_;
    }

    /**
     * On view changed.
     *
     * @param hasViews the has views
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that id as an AppCompatImageView. An id missing
        // from the layout leaves its field null.
        fifthImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_matches_result_image_view_five));
        fourthImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_matches_result_image_view_four));
        thirdImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_matches_result_image_view_three));
        secondImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_matches_result_image_view_two));
        firstImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_matches_result_image_view_one));
        // initialize() runs only after all five image fields are assigned.
        initialize();
    }
}
