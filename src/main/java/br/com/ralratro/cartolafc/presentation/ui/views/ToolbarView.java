/*
 * A toolbar whose title and left and right icons are configured from styled attributes or fluent
 * setters, then applied to the child views in one pass by build. The constructor only reads
 * attributes into fields; the ToolbarView_ subclass binds the child views after inflation. build
 * runs when the view is attached to a window, so setter calls made before attachment take effect
 * then, while later calls need an explicit build. The configuration fields are saved and restored
 * with the view's instance state.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.custom_view_toolbar)
public class ToolbarView extends Toolbar {

    /**
     * ToolbarView_ fills this after the layout is inflated; it is null while the constructor runs.
     */
    @ViewById(R.id.custom_toolbar_text_view_title)
    AppCompatTextView appCompatTextViewTitle;

    @ViewById(R.id.custom_toolbar_image_view_left)
    AppCompatImageView appCompatImageViewLeft;

    @ViewById(R.id.custom_toolbar_image_view_right)
    AppCompatImageView appCompatImageViewRight;

    /**
     * Resource id of the left icon; 0 means no icon is set.
     */
    @DrawableRes
    @InstanceState
    int drawableLeft;

    @DrawableRes
    @InstanceState
    int drawableRight;

    @ColorInt
    @InstanceState
    int toolbarColor;

    @ColorInt
    @InstanceState
    int drawableLeftColor;

    @ColorInt
    @InstanceState
    int drawableRightColor;

    @InstanceState
    boolean textAllCaps;

    @InstanceState
    String titleText;

    /**
     * Size in pixels, as read by getDimension and applied with COMPLEX_UNIT_PX.
     */
    @InstanceState
    float titleSize;

    @ColorInt
    @InstanceState
    int titleColor;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Missing attributes fall back to the primary color for the background and icons, white
        // for the title, all caps on, and a size from a dimension resource. titleText is null if
        // unset.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar, defStyleAttr, 0);

        drawableLeft = typedArray.getResourceId(0, 0);
        drawableRight = typedArray.getResourceId(2, 0);
        drawableLeftColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.primary));
        drawableRightColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.primary));
        toolbarColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.primary));
        textAllCaps = typedArray.getBoolean(4, true);
        titleText = typedArray.getString(7);
        titleSize = typedArray.getDimension(6, getResources().getDimension(R.dimen.text_size_sixteen));
        titleColor = typedArray.getColor(5, ContextCompat.getColor(context, android.R.color.white));

        typedArray.recycle();
    }

    /**
     * Applies the stored configuration each time the view is attached, so values restored from
     * instance state are shown again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        build();
    }

    /**
     * The same listener goes to both icons, and it tells them apart by the clicked view.
     */
    public ToolbarView click(@NonNull View.OnClickListener onClickListener) {
        appCompatImageViewRight.setOnClickListener(onClickListener);
        appCompatImageViewLeft.setOnClickListener(onClickListener);

        return this;
    }

    /**
     * Fluent setters like this one only store the value and return this for chaining. Call build
     * to apply them to an attached view.
     */
    public ToolbarView titleText(@NonNull String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ToolbarView titleText(@StringRes int titleText) {
        return titleText(getContext().getString(titleText));
    }

    public ToolbarView backgroundColor(@ColorInt int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public ToolbarView titleAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        return this;
    }

    public ToolbarView titleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public ToolbarView titleColor(@ColorInt int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public ToolbarView drawableLeft(@DrawableRes int drawableLeft) {
        this.drawableLeft = drawableLeft;
        return this;
    }

    public ToolbarView drawableLeftColor(@ColorInt int drawableLeftColor) {
        this.drawableLeftColor = drawableLeftColor;
        return this;
    }

    public ToolbarView drawableRight(@DrawableRes int drawableRight) {
        this.drawableRight = drawableRight;
        return this;
    }

    public ToolbarView drawableRightColor(@ColorInt int drawableRightColor) {
        this.drawableRightColor = drawableRightColor;
        return this;
    }

    /**
     * The child views must be bound before this runs. build only makes views visible and never
     * hides them, so clearing the title or an icon to null or 0 keeps what an earlier build
     * showed. A tint of 0 skips setColorFilter, leaving the icon untinted.
     */
    public void build() {
        setBackgroundColor(toolbarColor);
        appCompatTextViewTitle.setAllCaps(textAllCaps);
        appCompatTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        appCompatTextViewTitle.setTextColor(titleColor);

        if (titleText != null) {
            appCompatTextViewTitle.setText(titleText);
            appCompatTextViewTitle.setVisibility(VISIBLE);
        }

        if (drawableLeft != 0) {
            appCompatImageViewLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableLeft));
            appCompatImageViewLeft.setVisibility(VISIBLE);

            if (drawableLeftColor != 0) {
                appCompatImageViewLeft.setColorFilter(drawableLeftColor);
            }
        }

        if (drawableRight != 0) {
            appCompatImageViewRight.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableRight));
            appCompatImageViewRight.setVisibility(VISIBLE);

            if (drawableRightColor != 0) {
                appCompatImageViewRight.setColorFilter(drawableRightColor);
            }
        }
    }

}
