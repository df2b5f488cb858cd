/*
 * Inflates the custom_view_field layout into this view, binds the child views and click handlers,
 * and saves and restores the field state. Construction registers this object with its own
 * OnViewChangedNotifier; the first onFinishInflate() inflates the layout and fires that notifier,
 * which runs onViewChanged() to assign every view reference and then afterViews(). The static
 * build() factories create an instance and call onFinishInflate() directly, so a view made in code
 * is fully bound. Saved state is a Bundle that nests the superclass state under a fixed key.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewField_
        extends CustomViewField
        implements HasViews, OnViewChangedListener {

    /**
     * Key under which the superclass state is nested; the save and restore methods use the same
     * literal.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Ensures the layout is inflated and views bound only once, however many times
     * onFinishInflate() runs.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewField_(Context context) {
        super(context);
        init_();
    }

    public CustomViewField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only while registering and the previous one is put
        // back, so the registration lands on this instance's notifier without disturbing the
        // current one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Calling onFinishInflate() here performs the inflation and binding that XML inflation would
     * otherwise trigger.
     */
    public static CustomViewField build(Context context) {
        CustomViewField_ instance = new CustomViewField_(context);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomViewField build(Context context, AttributeSet attrs) {
        CustomViewField_ instance = new CustomViewField_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewField build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomViewField_ instance = new CustomViewField_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view reference the base class uses is assigned here, so build() and the other
        // methods work only after this has run.
        constraintLayoutChild = (ConstraintLayout) hasViews.internalFindViewById(R.id.custom_view_field_content_child);
        constraintLayoutEmptyChild = (ConstraintLayout) hasViews.internalFindViewById(R.id.custom_view_field_empty_content_child);
        textViewEmptyTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_field_empty_text_view_empty_title);
        textViewEmptyDescription = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_field_empty_view_empty_description);
        imageViewLogo = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_field_image_view_logo);
        imageViewPro = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_field_content_image_view_pro);
        customViewProfile = (CustomViewProfile) hasViews.internalFindViewById(R.id.custom_view_field_custom_profile_view);
        imageButtonShare = (CustomImageButton) hasViews.internalFindViewById(R.id.custom_view_field_image_button_share);
        View soccerFieldView = hasViews.internalFindViewById(R.id.custom_view_field_image_view_soccer_field);
        // Click listeners are attached only when the view exists in the inflated layout.
        if (soccerFieldView != null) {
            soccerFieldView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomViewField_.this.clickField();
                }
            });
        }
        if (imageButtonShare != null) {
            imageButtonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomViewField_.this.clickShare();
                }
            });
        }
        // The captured and clicked root is the content child, so the snapshot covers only that
        // layout and not the empty panel.
        viewContentRoot = constraintLayoutChild;
        // afterViews() looks up the twelve athlete slots inside constraintLayoutChild, so it must
        // follow the assignments above.
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle _outState = new Bundle();
        _outState.putParcelable("instanceState", _superState);
        saveInstanceState(_outState);
        return (Parcelable) _outState;
    }

    /**
     * The setters' values and longPressedMode are saved, but currentScheme is not; the
     * Serializable entries require MarketStatusVO and AthleteVO to be serializable.
     */
    private void saveInstanceState(Bundle _outState) {
        _outState.putString("shield", shield);
        _outState.putString("photo", photo);
        _outState.putSerializable("captainId", captainId);
        _outState.putSerializable("marketStatusVO", marketStatusVO);
        _outState.putSerializable("athleteList", athleteList);
        _outState.putInt("scheme", scheme);
        _outState.putBoolean("isPro", isPro);
        _outState.putBoolean("isTeamMounted", isTeamMounted);
        _outState.putBoolean("longPressedMode", longPressedMode);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the Bundle written by onSaveInstanceState(); fields are restored
        // before the superclass gets its nested state, and nothing is redrawn until build() is
        // called.
        Bundle _savedInstanceState = (Bundle) state;
        Parcelable _superState = _savedInstanceState.getParcelable("instanceState");
        shield = _savedInstanceState.getString("shield");
        photo = _savedInstanceState.getString("photo");
        captainId = (Integer) _savedInstanceState.getSerializable("captainId");
        marketStatusVO = (MarketStatusVO) _savedInstanceState.getSerializable("marketStatusVO");
        athleteList = (ArrayList<AthleteVO>) _savedInstanceState.getSerializable("athleteList");
        scheme = _savedInstanceState.getInt("scheme");
        isPro = _savedInstanceState.getBoolean("isPro");
        isTeamMounted = _savedInstanceState.getBoolean("isTeamMounted");
        longPressedMode = _savedInstanceState.getBoolean("longPressedMode");
        super.onRestoreInstanceState(_superState);
    }

}
