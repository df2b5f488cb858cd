/*
 * Shows an empty-state panel with an optional image, title, message and button. It is configured
 * either from XML attributes read in the constructor or by chained setters, and it is drawn by
 * build. onFinishInflate calls build automatically outside the layout editor; after values change
 * through the setters, build has to be called again. build only ever makes parts visible, and each
 * part only when its data is present.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

@Deprecated
public class CustomEmptyView
        extends LinearLayoutCompat {

    AppCompatImageView imageViewType;

    AppCompatTextView textViewTitle;

    AppCompatTextView textViewMessage;

    CustomButton customButton;

    /**
     * Zero means no image; the value comes from the image_type attribute or from imageType.
     */
    int imageType;

    String title;

    String message;

    String buttonText;

    /**
     * Zero means no background, and then the button is left untouched even if buttonText is set.
     */
    int buttonBackground;

    public CustomEmptyView(Context context) {
        this(context, null);
    }

    public CustomEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes missing from the XML come back as 0 for resource ids and null for strings,
        // and build treats both as not set. The values are copied into fields before recycle,
        // because the array must not be read after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEmptyView, defStyleAttr, 0);
        if (null != typedArray) {
            imageType = typedArray.getResourceId(R.styleable.CustomEmptyView_image_type, 0);
            title = typedArray.getString(R.styleable.CustomEmptyView_title);
            message = typedArray.getString(R.styleable.CustomEmptyView_message);
            buttonText = typedArray.getString(R.styleable.CustomEmptyView_button_text);
            buttonBackground = typedArray.getResourceId(R.styleable.CustomEmptyView_button_background, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            build();
        }
    }

    public CustomEmptyView imageType(@DrawableRes int imageType) {
        this.imageType = imageType;
        return this;
    }

    public CustomEmptyView title(String title) {
        this.title = title;
        return this;
    }

    public CustomEmptyView message(String message) {
        this.message = message;
        return this;
    }

    /**
     * Has no zero check, and an id that resolves to no string makes getString throw
     * Resources.NotFoundException.
     */
    public CustomEmptyView buttonText(@StringRes int buttonText) {
        buttonText(getContext().getString(buttonText));
        return this;
    }

    public CustomEmptyView buttonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public CustomEmptyView buttonBackground(@DrawableRes int buttonBackground) {
        this.buttonBackground = buttonBackground;
        return this;
    }

    public CustomEmptyView buttonClick(View.OnClickListener onClickListener) {
        // Goes straight to the button, so customButton must already be assigned, and no build call
        // is needed.
        customButton.setOnClickListener(onClickListener);
        return this;
    }

    public void build() {

        // Null and empty strings are treated alike, and both leave the title view with whatever
        // visibility it already had.
        if (title != null && !title.isEmpty()) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(VISIBLE);
        }

        if (message != null && !message.isEmpty()) {
            textViewMessage.setText(message);
            textViewMessage.setVisibility(VISIBLE);
        }

        if (imageType != 0) {
            imageViewType.setImageResource(imageType);
            imageViewType.setVisibility(VISIBLE);
        }

        // The button is applied only when both text and background are given; text alone, for
        // example a button_text attribute with no button_background, changes nothing.
        if (buttonText != null && !buttonText.isEmpty()
                && buttonBackground != 0) {
            customButton.setBackgroundResource(buttonBackground);
            customButton.setText(buttonText);
            customButton.setVisibility(VISIBLE);
        }
    }

}
