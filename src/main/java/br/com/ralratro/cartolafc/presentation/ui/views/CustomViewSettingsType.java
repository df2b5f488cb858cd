/*
 * A row with a title and a logo, each taken from XML attributes in the constructor or from chained
 * setters. build shows each one, or hides it when it is absent. build runs on its own after
 * inflation except in the layout editor.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

public class CustomViewSettingsType extends ConstraintLayout {

    AppCompatTextView textViewTitle;
    AppCompatImageView imageViewLogo;

    String title;
    int logo;

    public CustomViewSettingsType(Context context) {
        this(context, null);
    }

    public CustomViewSettingsType(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewSettingsType(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Load attributes
        final TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.CustomViewSettingsType, defStyle, 0);

        // Title is read from index 1 and logo from index 0 of the CustomViewSettingsType
        // styleable. A missing logo reads as 0, which build treats as no logo.
        title = attrArray.getString(1);
        logo = attrArray.getResourceId(0, 0);

        attrArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped when isInEditMode is true, so the layout editor preview does not run build.
        if(!this.isInEditMode()) {
            build();
        }
    }

    public CustomViewSettingsType title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Resolves the string resource id and passes the text to the String overload.
     */
    public CustomViewSettingsType title(int title) {
        return title(getContext().getString(title));
    }

    public CustomViewSettingsType logo(int logo) {
        this.logo = logo;
        return this;
    }

    public void build() {
        // Adjust title
        if(title != null && !title.isEmpty()) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(VISIBLE);
        }
        else {
            textViewTitle.setVisibility(GONE);
        }

        // Adjust image
        if(logo != 0) {
            imageViewLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), logo));
            imageViewLogo.setVisibility(VISIBLE);
        }
        else {
            imageViewLogo.setVisibility(GONE);
        }
    }

}
