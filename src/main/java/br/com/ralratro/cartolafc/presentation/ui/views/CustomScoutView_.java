/*
 * Adds layout inflation, view binding and saved state to the scout view. Each constructor
 * registers the view with its own change notifier and takes a ScoutAdapter_ instance. The first
 * onFinishInflate then inflates custom_view_scout into the view and notifies, which runs
 * onViewChanged to look up the three child views and call afterViews. The static build methods
 * create the view in code and call onFinishInflate themselves, since no layout inflater does it
 * for them. State is saved into a Bundle that also wraps the parent's state.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ScoutAdapter_;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomScoutView_
        extends CustomScoutView
        implements HasViews,
        OnViewChangedListener {

    /**
     * The same key string is written literally in onSaveInstanceState and onRestoreInstanceState.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Makes inflation happen once even when onFinishInflate is called both by a build method and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomScoutView_(Context context) {
        super(context);
        init_();
    }

    public CustomScoutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomScoutView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CustomScoutView build(Context context) {
        CustomScoutView_ view = new CustomScoutView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_scout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent call runs on every invocation, not only the first.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current while registering, which ties the listener to it.
        // The previous notifier is then put back so that other views being set up are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is set here in the constructor, so it exists before onViewChanged runs
        // afterViews, which hands it to the list.
        scoutAdapter = ScoutAdapter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomScoutView build(Context context, AttributeSet attrs) {
        CustomScoutView_ view = new CustomScoutView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static CustomScoutView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomScoutView_ view = new CustomScoutView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in custom_view_scout with the matching widget type, or the cast
        // throws.
        textViewScoutEmptyText = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_text_view_empty_state);
        textViewScoutTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_scout_text_view_games_number);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.custom_view_scout_recycler_view);
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("instanceState", _superState);
        // The custom fields are stored beside the parent's state in the same Bundle.
        this.saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle state) {
        state.putInt("athleteType", this.athleteType);
        state.putInt("gameNumbers", this.gameNumbers);
        // The list is stored as Serializable, so its elements must be serializable for the Bundle
        // to be written.
        state.putSerializable("childScoutVOList", this.childScoutVOList);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState above.
        Bundle bundle = (Bundle) state;
        Parcelable _superState = bundle.getParcelable("instanceState");
        this.athleteType = bundle.getInt("athleteType");
        this.gameNumbers = bundle.getInt("gameNumbers");
        // Restoring only refills the fields; build must run again for the list and the title to
        // show them.
        this.childScoutVOList = (ArrayList<ChildScoutVO>) bundle.getSerializable("childScoutVOList");
        super.onRestoreInstanceState(_superState);
    }
}
