/*
 * Shows an athlete card on top of CustomAthleteView by inflating R.layout.custom_view_athlete into
 * itself and binding its child views into the inherited fields. Each constructor runs init_, which
 * attaches this object as a listener to its own OnViewChangedNotifier and loads the placeholder
 * drawable. The first onFinishInflate then inflates the layout and fires that notifier, and the
 * notifier calls onViewChanged to look up the children. The static build factories construct an
 * instance and call onFinishInflate at once, so code that creates the view in Java gets bound
 * children. Saved state wraps the parent state in a Bundle together with name, positionName, photo
 * and isCaptain.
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

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomAthleteView_
    extends CustomAthleteView
    implements HasViews, OnViewChangedListener
{

    public static final String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops the layout from being inflated twice, since onFinishInflate can run both from a build
     * factory and from the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    public CustomAthleteView_(Context context) {
        super(context);
        init_();
    }

    public CustomAthleteView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomAthleteView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Use this instead of the constructor when creating the view in code, because the constructor
     * alone leaves the child fields null until onFinishInflate runs.
     */
    public static CustomAthleteView build(Context context) {
        CustomAthleteView_ instance = new CustomAthleteView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; later calls still reach
        // super.onFinishInflate, so the framework contract is kept.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_athlete, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener attaches to whichever notifier is current, so this
        // instance's notifier is swapped in for the registration and the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded here, before inflation, so drawableAthlete is ready by the time the children are
        // bound.
        drawableAthlete = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_athlete);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomAthleteView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomAthleteView_ instance = new CustomAthleteView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's inflated hierarchy through internalFindViewById; an id
        // missing from the layout gives null, and a child of another type fails on the cast.
        imageViewAthlete = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_image_view_photo));
        imageViewCaptainBadge = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_image_view_captain_badge));
        textViewAthleteName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_text_view_name));
        textViewAthletePositionName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_text_view_position_name));
        customButtonAction = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_athlete_button_sell));
    }

    public static CustomAthleteView build(Context context, AttributeSet attrs) {
        CustomAthleteView_ instance = new CustomAthleteView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        // The literal key matches INSTANCE_STATE_KEY, and onRestoreInstanceState reads the parent
        // state back under the same key.
        state.putParcelable("instanceState", _superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle state) {
        state.putString("name", this.name);
        state.putString("positionName", this.positionName);
        state.putString("photo", this.photo);
        state.putBoolean("isCaptain", this.isCaptain);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState, and any other Parcelable fails on this
        // cast. The fields are reassigned before the parent state is restored, and the children
        // are not rebound here.
        Bundle savedState = ((Bundle) state);
        Parcelable superState = savedState.getParcelable("instanceState");
        this.name = savedState.getString("name");
        this.positionName = savedState.getString("positionName");
        this.photo = savedState.getString("photo");
        this.isCaptain = savedState.getBoolean("isCaptain");
        super.onRestoreInstanceState(superState);
    }

}
