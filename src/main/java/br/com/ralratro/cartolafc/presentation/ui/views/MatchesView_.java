/*
 * Does the inflation, view binding, shield-drawable loading and state saving that MatchesView
 * relies on. Each constructor runs init_(), which registers this object with its own
 * OnViewChangedNotifier and loads drawableShield. onFinishInflate() then inflates
 * custom_view_matches into this view once and fires that notifier, whose callback onViewChanged()
 * assigns every child view field. The static build() factories are for views made in code, where
 * no inflater calls onFinishInflate(), so they call it themselves. onSaveInstanceState() and
 * onRestoreInstanceState() carry every setter-held field through a Bundle.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TransmissionVO;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchesView_ extends MatchesView implements HasViews, OnViewChangedListener {

    /**
     * This makes onFinishInflate() idempotent; a second inflation would add another copy of the
     * layout's children, and the fields would bind to the first matches found.
     */
    private boolean alreadyInflated_ = false;
    /**
     * This notifier belongs to one instance and holds only the listener registered in init_(), so
     * notifying it binds this view's fields alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MatchesView_(Context context) {
        super(context);
        init_();
    }

    public MatchesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MatchesView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Creating the view in code does not trigger onFinishInflate(), so the factory calls it to
     * inflate and bind before returning. A view made with plain new MatchesView_ needs the same
     * call before build().
     */
    public static MatchesView build(Context context) {
        MatchesView_ matchesView = new MatchesView_(context);
        matchesView.onFinishInflate();
        return matchesView;
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout and bind the views only once
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are attached with this view as parent, and the notify call
            // after this lets onViewChanged() find them.
            inflate(getContext(), R.layout.custom_view_matches, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener registers on whichever notifier is current, so this
        // instance's notifier is swapped in around the registration and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        {
            // It is loaded at construction, before inflation, so it is ready by the time build()
            // passes it to ImageLoader.
            drawableShield = ContextCompat.getDrawable(getContext(), R.drawable.vector_shield_confrontation);
        }
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * This is the lookup used by onViewChanged(), and it searches this view's own hierarchy.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MatchesView build(Context context, AttributeSet attrs) {
        MatchesView_ matchesView = new MatchesView_(context, attrs);
        matchesView.onFinishInflate();
        return matchesView;
    }

    public static MatchesView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MatchesView_ matchesView = new MatchesView_(context, attrs, defStyleAttr);
        matchesView.onFinishInflate();
        return matchesView;
    }

    /**
     * Each field gets the view with the matching id from the inflated layout, and every id must
     * exist in custom_view_matches. findViewById returns null for a missing id, and build()
     * dereferences these fields without checks.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        textViewHouseScore = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_house_score);
        textViewVisitingScore = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_visiting_score);
        textViewDate = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_date);
        textViewHousePosition = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_house_position);
        textViewVisitingPosition = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_visiting_position);
        textViewHouseAbbreviation = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_house_abbreviation);
        textViewVisitingAbbreviation = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_visiting_abbreviation);
        appCompatTextViewMatchInvalid = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_matches_invalid);
        imageViewHouseShield = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_house_shield);
        imageViewVisitingShield = hasViews.internalFindViewById(R.id.custom_view_matches_image_view_visiting_shield);
        matchesResultHouse = hasViews.internalFindViewById(R.id.custom_view_matches_result_view_house);
        matchesResultVisiting = hasViews.internalFindViewById(R.id.custom_view_matches_result_view_visiting);
        textViewExternalUrl = hasViews.internalFindViewById(R.id.custom_view_matches_text_view_external_url);

    }

    /**
     * The parent's own saved state is nested in the Bundle under this key.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * The parent's state and every setter-held field are packed into one Bundle. The boxed scores
     * and the TransmissionVO go in as Serializable, so a null score comes back as null.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle _outState = new Bundle();
        _outState.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(_outState);
        return _outState;
    }

    private void saveInstanceState(Bundle outState) {
        outState.putString("houseAbbreviation", this.houseAbbreviation);
        outState.putString("visitingAbbreviation", this.visitingAbbreviation);
        outState.putSerializable("houseScore", this.houseScore);
        outState.putSerializable("visitingScore", this.visitingScore);
        outState.putInt("housePosition", this.housePosition);
        outState.putInt("visitingPosition", this.visitingPosition);
        outState.putInt("type", this.type);
        outState.putSerializable("transmissionVO", this.transmissionVO);
        outState.putBoolean("valid", this.valid);
        outState.putString("date", this.date);
        outState.putString("local", this.local);
        outState.putString("hour", this.hour);
        outState.putStringArray("principalResults", this.principalResults);
        outState.putStringArray("visitingResults", this.visitingResults);
        outState.putString("houseShieldImagePath", this.houseShieldImagePath);
        outState.putString("visitingShieldImagePath", this.visitingShieldImagePath);
    }

    /**
     * This expects the Bundle produced by onSaveInstanceState(), and any other Parcelable fails
     * the cast. Fields are restored before the parent gets its nested state back, and absent keys
     * yield null, 0 or false. Restoring only refills fields, so the views show the restored values
     * only after build() runs again.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle _savedInstanceState = (Bundle) state;
        Parcelable _superState = _savedInstanceState.getParcelable(INSTANCE_STATE_KEY);
        this.houseAbbreviation = _savedInstanceState.getString("houseAbbreviation");
        this.visitingAbbreviation = _savedInstanceState.getString("visitingAbbreviation");
        this.houseScore = (Integer) _savedInstanceState.getSerializable("houseScore");
        this.visitingScore = (Integer) _savedInstanceState.getSerializable("visitingScore");
        this.housePosition = _savedInstanceState.getInt("housePosition");
        this.visitingPosition = _savedInstanceState.getInt("visitingPosition");
        this.type = _savedInstanceState.getInt("type");
        this.transmissionVO = (TransmissionVO) _savedInstanceState.getSerializable("transmissionVO");
        this.valid = _savedInstanceState.getBoolean("valid");
        this.date = _savedInstanceState.getString("date");
        this.local = _savedInstanceState.getString("local");
        this.hour = _savedInstanceState.getString("hour");
        this.principalResults = _savedInstanceState.getStringArray("principalResults");
        this.visitingResults = _savedInstanceState.getStringArray("visitingResults");
        this.houseShieldImagePath = _savedInstanceState.getString("houseShieldImagePath");
        this.visitingShieldImagePath = _savedInstanceState.getString("visitingShieldImagePath");
        super.onRestoreInstanceState(_superState);
    }

}
