/*
 * Placeholder slot for an athlete position, with a position label, a photo area and an add button.
 * The chaining setters positionName and photo only store values that build applies later. click
 * and actionButtonAvailability act on the button at once and so need the views bound first. build
 * runs automatically after inflation except in the layout editor.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CustomAthleteEmptyView extends ConstraintLayout {

    AppCompatImageView imageViewPhoto;
    AppCompatTextView textViewPositionName;
    CustomImageButton imageButtonAdd;

    Drawable drawableAthlete;
    String positionName;
    String photo;

    public CustomAthleteEmptyView(Context context) {
        super(context, null);
    }

    public CustomAthleteEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CustomAthleteEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor; at runtime build relies on the bound views and placeholder
        // drawable that the subclass sets before calling up to here.
        if (!isInEditMode()) {
            build();
        }
    }

    public CustomAthleteEmptyView positionName(String positionName) {
        this.positionName = positionName;
        return this;
    }

    public CustomAthleteEmptyView click(OnClickListener listener) {
        imageButtonAdd.setOnClickListener(listener);
        return this;
    }

    public CustomAthleteEmptyView photo(String photo) {
        this.photo =photo;
        return this;
    }

    public CustomAthleteEmptyView actionButtonAvailability(boolean availability) {
        imageButtonAdd.setEnabled(availability);
        return this;
    }

    public void build() {

        textViewPositionName.setText(TextUtils.validText(getContext(), this.positionName));
        downLoadImage(this.photo, drawableAthlete, imageViewPhoto);
    }

    private void downLoadImage(String url, Drawable error, AppCompatImageView imageView) {
        // A null or empty URL is passed to Picasso as null so only the placeholder shows; the
        // image is resized to the placeholder's intrinsic size, so that drawable must be non-null.
        RequestCreator requestCreator = Picasso.with(imageView.getContext())
                .load((url != null && !url.isEmpty()) ? url : null)
                .placeholder(error).resize(error.getIntrinsicWidth(), error.getIntrinsicHeight());
        requestCreator.into(imageView);
    }

    /**
     * Cancels any pending photo load on imageViewPhoto through ImageLoader.
     */
    public void cleanUp() {
        ImageLoader.cancelDownload(imageViewPhoto);
    }
}
