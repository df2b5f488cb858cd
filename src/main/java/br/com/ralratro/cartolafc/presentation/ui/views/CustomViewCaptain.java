/*
 * Shows captain information in one of three modes. Fluent setters store a name, photo URL, partial
 * score and mode, and build() then writes them into the child views according to the mode. The
 * child view and drawable fields are package-private and are not assigned here, so code in the
 * same package must set them before build() runs.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;

import com.selvoro.cartolafc.common.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {@link ConstraintLayout} que mostra as informações de capitão.
 */
public class CustomViewCaptain extends ConstraintLayout {

    /**
     * The three values the Type annotation allows; NONE is the default mode.
     */
    public static final int NONE = 4353;
    public static final int PARTIAL = 2134;
    public static final int CHOOSE = 5342;

    AppCompatTextView textViewTitle;
    AppCompatTextView textViewDescription;
    AppCompatImageView imageViewPhoto;
    CustomViewPoints customViewPoints;
    AppCompatImageView imageViewCaptain;

    String name;
    String photo;
    Double partialValue;
    Drawable drawablePhoto;

    /**
     * Type has SOURCE retention, so the check is lint-only: type(int) accepts any int at runtime,
     * and a value outside the three makes build() change nothing.
     */
    @Type
    int type = NONE;

    public CustomViewCaptain(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public CustomViewCaptain(final Context context) {
        this(context, null);
    }

    public CustomViewCaptain(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @IntDef({ NONE, PARTIAL, CHOOSE })
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}

    /**
     * Setters only store and return this for chaining; nothing on screen changes until build().
     */
    @NonNull
    public CustomViewCaptain name(String name) {
        this.name = name;
        return this;
    }

    @NonNull
    public CustomViewCaptain photo(String photo) {
        this.photo = photo;
        return this;
    }

    @NonNull
    public CustomViewCaptain type(@Type int type) {
        this.type = type;
        return this;
    }

    @NonNull
    public CustomViewCaptain partialValue(Double partialValue) {
        this.partialValue = partialValue;
        return this;
    }

    public void build() {
        switch (type) {
            case NONE:
                // NONE only adjusts visibility and keeps whatever title and description text are
                // already set.
                textViewDescription.setVisibility(VISIBLE);
                textViewTitle.setVisibility(VISIBLE);
                customViewPoints.setVisibility(GONE);
                break;
            case PARTIAL:
                textViewTitle.setText(getContext().getString(R.string.custom_view_captain_text_view_follow));
                // With a null or empty name the description is not cleared and keeps its previous
                // text.
                if (name != null && !name.isEmpty()) {
                    ViewsUtils.htmlText(getContext().getString(R.string.custom_view_captain_text_view_partial, name),
                            textViewDescription);
                }
                imageViewPhoto.setBackgroundResource(R.drawable.shape_oval_with_gray_border);
                ImageLoader.downloadImage(photo, drawablePhoto, ImageLoader.circleTransform(), imageViewPhoto);
                customViewPoints.setVisibility(VISIBLE);
                // partialValue goes through as is, so it is null when partialValue() was never
                // called.
                customViewPoints.isCaptain(true)
                        .points(partialValue)
                        .build();
                break;
            case CHOOSE:
                textViewTitle.setText(getContext().getString(R.string.custom_view_captain_text_view_choose));
                textViewDescription.setText(getContext().getString(R.string.custom_view_captain_text_view_select));
                customViewPoints.setVisibility(GONE);
                // CHOOSE swaps the image but keeps the oval background that an earlier PARTIAL
                // build set.
                imageViewPhoto.setImageResource(R.drawable.vector_athlete_rounded);
                break;
        }
    }

}
