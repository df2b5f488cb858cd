/*
 * Shows one athlete's partial score row. Chained setters store the name, position, club, photo
 * URL, captain flag, indicator flag and partial points, and build() copies them into the child
 * views. The child view fields are package-private and are assigned by the subclass in
 * CustomViewAthletePartial_ once its layout is inflated, so build() only works after that. The
 * photo goes to ImageLoader.downloadImage together with drawableAthlete, and cleanUp() cancels
 * that request.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;

public class CustomViewAthletePartial extends LinearLayoutCompat {

    AppCompatTextView textViewAthleteName;

    AppCompatTextView textViewAthletePositionName;

    AppCompatTextView textViewAthleteTeamName;

    CustomViewPoints customViewPoints;

    AppCompatImageView imageViewAthlete;

    AppCompatImageView imageViewCaptainBadge;

    AppCompatImageView imageViewDetailsIndicator;

    /**
     * Plain values held until build(). No setter touches a view, so setters can be called in any
     * order before build().
     */
    String name, positionAbbreviation, clubName, photo;
    /**
     * Boxed, so a missing score can stay null. It is handed as is to customViewPoints.points().
     */
    Double partialValue;
    boolean hasIndicator, isCaptain;

    /**
     * Neither drawable is assigned here; the subclass loads both in its init_(). Only
     * drawableAthlete is used in build().
     */
    Drawable drawableShield, drawableAthlete;

    public CustomViewAthletePartial(@NonNull Context context) {
        this(context, null);
    }

    public CustomViewAthletePartial(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewAthletePartial(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomViewAthletePartial name(String name) {
        this.name = name;
        return this;
    }

    public CustomViewAthletePartial positionAbbreviation(String positionAbbreviation) {
        this.positionAbbreviation = positionAbbreviation;
        return this;
    }

    public CustomViewAthletePartial clubName(String clubName) {
        this.clubName = clubName;
        return this;
    }

    public CustomViewAthletePartial photo(String photo) {
        this.photo = photo;
        return this;
    }

    public CustomViewAthletePartial hasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        return this;
    }

    public CustomViewAthletePartial isCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
        return this;
    }

    public CustomViewAthletePartial partialValue(Double partialValue) {
        this.partialValue = partialValue;
        return this;
    }

    /**
     * Every child view must already be bound, or the first setText throws NullPointerException.
     * The captain flag drives both the badge here and customViewPoints, so one call keeps the two
     * in step.
     */
    public void build() {
        textViewAthleteName.setText(TextUtils.validText(getContext(), name));
        textViewAthletePositionName.setText(TextUtils.validText(getContext(), positionAbbreviation));
        textViewAthleteTeamName.setText(TextUtils.validText(getContext(), clubName));
        imageViewDetailsIndicator.setVisibility(hasIndicator ? VISIBLE : GONE);
        imageViewCaptainBadge.setVisibility(isCaptain ? VISIBLE : GONE);
        customViewPoints
                .isCaptain(isCaptain)
                .points(partialValue)
                .build();
        ImageLoader.downloadImage(photo, drawableAthlete, imageViewAthlete);
    }

    /**
     * Cancels only the photo request that build() started for imageViewAthlete; customViewPoints
     * is not touched.
     */
    public void cleanUp() {
        ImageLoader.cancelDownload(imageViewAthlete);
    }
}
