/*
 * Shows two athletes side by side, one as the highest and one as the lowest, each with a shield
 * image, a photo, a name with an optional captain icon, a position and a points view. The chained
 * setters only store values in fields and return this, so they can be called in any order. Nothing
 * reaches the screen until build() pushes every stored value into the child views. The child view
 * fields and the two placeholder drawables are not assigned in this class; CustomViewQuariMex_
 * fills them, and build() reads them directly, so they must be set before it runs.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;

public class CustomViewQuariMex extends LinearLayoutCompat {

    /**
     * Child view fields are package-private and left unassigned here;
     * CustomViewQuariMex_.onViewChanged binds them from the inflated layout.
     */
    AppCompatImageView imageViewHighestAthleteShield;

    AppCompatImageView imageViewLowestAthleteShield;

    AppCompatImageView imageViewLowestAthletePhoto;

    AppCompatImageView imageViewHighestAthletePhoto;

    AppCompatTextView textViewHighestAthleteName;

    AppCompatTextView textViewHighestAthletePosition;

    AppCompatTextView textViewLowestAthleteName;

    AppCompatTextView textViewLowestAthletePosition;

    CustomViewPoints partialPointsHighestAthlete;

    CustomViewPoints partialPointsLowestAthlete;

    // Data Information
    String highestAthleteShieldPath;
    String lowestAthleteShieldPath;
    String highestAthletePhotoPath;
    String lowestAthletePhotoPath;
    String highestAthleteName;
    String lowestAthleteName;
    String highestAthletePosition;
    String lowestAthletePosition;
    /**
     * These primitives default to 0.0 and false, so if athletePoints or isCaptain is never called,
     * both rows show zero points and no captain.
     */
    double highestPoints;
    double lowestPoints;
    boolean isHighestCaptain;
    boolean isLowestCaptain;
    /**
     * Placeholder drawables shared by the highest and lowest rows, one for shields and one for
     * photos; they are assigned in CustomViewQuariMex_.init_.
     */
    Drawable drawableShield;
    Drawable drawableAthlete;

    /**
     * Chains to the three-argument constructor with null attributes and a default style of 0.
     */
    public CustomViewQuariMex(Context context) {
        this(context, null);
    }

    public CustomViewQuariMex(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewQuariMex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the paths; images load in build(), so a call made after build() shows nothing
     * new until build() runs again.
     */
    public CustomViewQuariMex athleteShield(String highestAthleteShieldPath, String lowestAthleteShieldPath) {
        this.highestAthleteShieldPath = highestAthleteShieldPath;
        this.lowestAthleteShieldPath = lowestAthleteShieldPath;
        return this;
    }

    public CustomViewQuariMex athletePhoto(String highestAthletePhotoPath, String lowestAthletePhotoPath) {
        this.highestAthletePhotoPath = highestAthletePhotoPath;
        this.lowestAthletePhotoPath = lowestAthletePhotoPath;
        return this;
    }

    public CustomViewQuariMex athleteName(String highestAthleteName, String lowestAthleteName) {
        this.highestAthleteName = highestAthleteName;
        this.lowestAthleteName = lowestAthleteName;
        return this;
    }

    public CustomViewQuariMex athletePositionName(String highestAthletePosition, String lowestAthletePosition) {
        this.highestAthletePosition = highestAthletePosition;
        this.lowestAthletePosition = lowestAthletePosition;
        return this;
    }

    /**
     * The first argument always goes to the highest row and the second to the lowest row; this
     * holds for every paired setter.
     */
    public CustomViewQuariMex athletePoints(double highestPoints, double lowestPoints) {
        this.highestPoints = highestPoints;
        this.lowestPoints = lowestPoints;
        return this;
    }

    public CustomViewQuariMex isCaptain(boolean isHighestCaptain, boolean isLowestCaptain) {
        this.isHighestCaptain = isHighestCaptain;
        this.isLowestCaptain = isLowestCaptain;
        return this;
    }

    /**
     * Fills the highest row and then the lowest row with the same steps, each image load getting
     * the shared placeholder. The view's context is passed to TextUtils.validText for every name
     * and position. Calling build() again reapplies whatever values the fields hold at that
     * moment.
     */
    public void build() {
        ImageLoader.downloadImage(highestAthleteShieldPath, drawableShield, imageViewHighestAthleteShield);
        ImageLoader.downloadImage(highestAthletePhotoPath, drawableAthlete, imageViewHighestAthletePhoto);
        // A resource id of 0 leaves that side without a drawable, so the captain icon appears to
        // the left of the name only when isHighestCaptain is true.
        textViewHighestAthleteName.setCompoundDrawablesWithIntrinsicBounds(isHighestCaptain ? R.drawable.selector_vector_captain : 0, 0, 0, 0);
        textViewHighestAthleteName.setText(TextUtils.validText(getContext(), highestAthleteName));
        textViewHighestAthletePosition.setText(TextUtils.validText(getContext(), highestAthletePosition));
        // The points child is configured through its own chained setters and then its own build().
        partialPointsHighestAthlete.isCaptain(isHighestCaptain).points(highestPoints).build();

        ImageLoader.downloadImage(lowestAthleteShieldPath, drawableShield, imageViewLowestAthleteShield);
        ImageLoader.downloadImage(lowestAthletePhotoPath, drawableAthlete, imageViewLowestAthletePhoto);
        textViewLowestAthleteName.setCompoundDrawablesWithIntrinsicBounds(isLowestCaptain ? R.drawable.selector_vector_captain : 0, 0, 0, 0);
        textViewLowestAthleteName.setText(TextUtils.validText(getContext(), lowestAthleteName));
        textViewLowestAthletePosition.setText(TextUtils.validText(getContext(), lowestAthletePosition));
        partialPointsLowestAthlete.isCaptain(isLowestCaptain).points(lowestPoints).build();
    }
}
