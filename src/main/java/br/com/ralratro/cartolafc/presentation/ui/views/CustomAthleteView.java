/*
 * Shows one athlete card with name, position, photo, captain badge and an action button. The
 * setters name, positionName, photo and isCaptain only store values and return the view for
 * chaining. build pushes them into the child views and starts the photo download. build also runs
 * right after inflation, so the child view fields and placeholder drawable must be assigned by
 * then.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class CustomAthleteView extends ConstraintLayout {

    AppCompatTextView textViewAthleteName;
    AppCompatTextView textViewAthletePositionName;
    AppCompatImageView imageViewAthlete;
    CustomButton customButtonAction;
    AppCompatImageView imageViewCaptainBadge;

    Drawable drawableAthlete;
    String name;
    String positionName;
    String photo;
    boolean isCaptain;

    public CustomAthleteView(Context context) {
        this(context, null);
    }

    public CustomAthleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAthleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        build();
    }

    public CustomAthleteView name(String name) {
        this.name = name;
        return this;
    }

    public CustomAthleteView positionName(String positionName) {
        this.positionName = positionName;
        return this;
    }

    public CustomAthleteView photo(String photo) {
        this.photo = photo;
        return this;
    }

    public CustomAthleteView isCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
        return this;
    }

    /**
     * Unlike the other setters this acts on the button at once, so customButtonAction must already
     * be bound.
     */
    public CustomAthleteView buttonListener(OnClickListener listener) {
        customButtonAction.setOnClickListener(listener);
        return this;
    }

    public void build() {
        // Non-captains get GONE, so the badge takes no layout space rather than leaving a blank
        // area.
        imageViewCaptainBadge.setVisibility((isCaptain) ? VISIBLE : GONE);
        textViewAthleteName.setText(TextUtils.validText(getContext(), name));
        textViewAthletePositionName.setText(TextUtils.validText(getContext(), this.positionName));
        ImageLoader.downloadImage(this.photo, drawableAthlete, imageViewAthlete);
    }

    /**
     * Cancels a pending photo download on imageViewAthlete through ImageLoader.
     */
    public void cleanUp() {
        ImageLoader.cancelDownload(imageViewAthlete);
    }
}
