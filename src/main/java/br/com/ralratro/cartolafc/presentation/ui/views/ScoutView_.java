/*
 * Subclass that carries out what ScoutView's annotations declare. Each constructor calls init_,
 * which registers this view with its own notifier and creates the adapter. onFinishInflate
 * inflates view_scout into the view once and fires that notifier, so onViewChanged binds the three
 * views and then calls afterViews. The card type, game count and scout list are saved in a Bundle
 * next to the parent's state and read back on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ScoutAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoutView_
        extends ScoutView
        implements HasViews, OnViewChangedListener {

    /**
     * The key under which the parent's own saved state sits inside the Bundle.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate, so the layout is inflated and the views are bound only
     * once, even when the method runs twice.
     */
    private boolean alreadyInflated_ = false;


    public ScoutView_(Context context) {
        super(context);
        init_();
    }

    public ScoutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ScoutView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * There is no XML inflation for a view made in code, so build calls onFinishInflate itself to
     * inflate and bind.
     */
    public static ScoutView build(Context context) {
        ScoutView_ view_ = new ScoutView_(context);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_scout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes registerOnViewChangedListener attach to this
        // instance. Putting the previous notifier back leaves the one that was active before
        // untouched.
        OnViewChangedNotifier previousNotifier_ =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before any views are bound, so it is ready when afterViews attaches it to the
        // RecyclerView.
        scoutAdapter = ScoutAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ScoutView build(Context context, AttributeSet attrs) {
        ScoutView_ view_ = new ScoutView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    public static ScoutView build(Context context, AttributeSet attrs, int defStyle) {
        ScoutView_ view_ = new ScoutView_(context, attrs, defStyle);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields are assigned before afterViews, which reads recyclerView.
        textViewScoutEmptyText = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_scout_text_view_empty_state));
        textViewScoutTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_scout_text_view_games_number));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.view_scout_recycler_view));
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent's state goes into the Bundle under INSTANCE_STATE_KEY, and the view's own
        // fields sit beside it.
        Parcelable _superState = super.onSaveInstanceState();
        Bundle bundle_ = new Bundle();
        bundle_.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(bundle_);
        return bundle_;
    }

    private void saveInstanceState(Bundle bundle_) {
        bundle_.putInt("cardType", cardType);
        bundle_.putInt("gameNumbers", gameNumbers);
        // These keys must match the ones read in onRestoreInstanceState.
        bundle_.putParcelableArrayList("childScoutVOList", childScoutVOList);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle made by onSaveInstanceState. The fields are only restored here, so
        // the views show them after build is called again.
        Bundle bundle_ = ((Bundle) state);
        Parcelable _superState = bundle_.getParcelable(INSTANCE_STATE_KEY);
        cardType = bundle_.getInt("cardType");
        gameNumbers = bundle_.getInt("gameNumbers");
        childScoutVOList = bundle_.getParcelableArrayList("childScoutVOList");
        super.onRestoreInstanceState(_superState);
    }
}
