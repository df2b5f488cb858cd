/*
 * Inflates the field layout into itself and binds the parent's child view fields by id, using the
 * androidannotations notifier. During construction, init_ registers this view on its own notifier
 * and reads the spacing dimension and the Elravex_ instance. onFinishInflate inflates the layout
 * once and then fires onViewChanged, which assigns the child fields. The static build methods call
 * onFinishInflate themselves so that views created in code are ready. The athlete, type and flags
 * are saved in a Bundle that wraps the superclass state.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewAthleteField_ extends CustomViewAthleteField implements HasViews, OnViewChangedListener {

    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Prevents a second inflation when both a build method and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewAthleteField_(Context paramContext) {
        super(paramContext);

        init_();
    }

    public CustomViewAthleteField_(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);

        init_();
    }

    public CustomViewAthleteField_(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

        init_();
    }

    /**
     * The framework never calls onFinishInflate on a view created in code, so these factories call
     * it themselves. Use them rather than the constructors when creating the view in code.
     */
    public static CustomViewAthleteField build(Context paramContext) {
        CustomViewAthleteField_ instance = new CustomViewAthleteField_(paramContext);

        instance.onFinishInflate();

        return instance;
    }

    public static CustomViewAthleteField build(Context paramContext, AttributeSet paramAttributeSet) {
        CustomViewAthleteField_ instance = new CustomViewAthleteField_(paramContext, paramAttributeSet);

        instance.onFinishInflate();

        return instance;
    }

    public static CustomViewAthleteField build(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        CustomViewAthleteField_ instance = new CustomViewAthleteField_(paramContext, paramAttributeSet, paramInt);

        instance.onFinishInflate();

        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;

            // Adds the layout's children to this view. The notification must come after this so
            // findViewById can find them.
            inflate(getContext(), R.layout.custom_view_athlete_field, this);

            onViewChangedNotifier_.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier so the registration below attaches to it, then
        // restores the previous one at the end.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        eightSpace = resources_.getDimensionPixelSize(R.dimen.spacings_eight);

        elravex = Elravex_.getInstance_(getContext());

        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textColorViewPoints = hasViews.internalFindViewById(R.id.custom_view_athlete_field_text_color_view_points);
        textViewPosition = hasViews.internalFindViewById(R.id.custom_view_athlete_field_text_view_position);
        imageViewPhoto = hasViews.internalFindViewById(R.id.custom_view_athlete_field_image_view_photo);
        imageViewShield = hasViews.internalFindViewById(R.id.custom_view_athlete_field_image_view_shield);
        imageViewSellAthlete = hasViews.internalFindViewById(R.id.custom_view_athlete_field_image_view_sell);
        imageButtonBuyAthlete = hasViews.internalFindViewById(R.id.custom_view_athlete_field_image_view_buy_athlete);
        imageViewCaptain = hasViews.internalFindViewById(R.id.custom_view_athlete_field_image_view_captain);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();

        // The superclass state is stored under INSTANCE_STATE_KEY so onRestoreInstanceState can
        // unwrap it and pass it back up.
        Bundle bundle = new Bundle();

        bundle.putParcelable(INSTANCE_STATE_KEY, parcelable);

        saveInstanceState(bundle);

        return bundle;
    }

    private void saveInstanceState(Bundle bundle) {
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putSerializable("athleteVO", this.athleteVO);

        bundle.putInt("type", this.type);

        bundle.putBoolean("isCaptain", this.isCaptain);

        bundle.putBoolean("isExpanded", this.isExpanded);

        bundle.putBoolean("isSelected", this.isSelected);

        bundle.putInt("eightSpace", this.eightSpace);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the Bundle built by onSaveInstanceState. Restoring only sets the fields and
        // calls neither build nor any other visual update; eightSpace is reread from resources
        // rather than from the bundle.
        Parcelable parcelable1 = ((Bundle) parcelable).getParcelable(INSTANCE_STATE_KEY);

        this.athleteVO = (AthleteVO) ((Bundle) parcelable).getSerializable("athleteVO");

        this.type = ((Bundle) parcelable).getInt("type");

        this.isCaptain = ((Bundle) parcelable).getBoolean("isCaptain");

        this.isExpanded = ((Bundle) parcelable).getBoolean("isExpanded");

        this.isSelected = ((Bundle) parcelable).getBoolean("isSelected");

        this.eightSpace = getContext().getResources().getDimensionPixelSize(R.dimen.spacings_eight);

        super.onRestoreInstanceState(parcelable1);
    }
}
