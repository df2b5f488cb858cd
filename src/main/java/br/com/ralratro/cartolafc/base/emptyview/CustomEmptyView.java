/*
 * Compound view that inflates an image, a title, a message and an action button into a
 * LinearLayoutCompat and fills them from XML attributes. The constructor first reads the
 * attributes into fields, then inflates the layout and looks up the four children. Once inflation
 * finishes, applyAttributes sets each child whose field holds a value and makes it visible. A
 * child whose field is empty stays as the layout defines it.
 */
package br.com.ralratro.cartolafc.base.emptyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.ResourceIds;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

@Deprecated
public class CustomEmptyView
        extends LinearLayoutCompat {

    @DrawableRes
    public int imageRes;

    @Nullable
    public String titleText;

    @Nullable
    public String messageText;

    @Nullable
    public String buttonText;

    @DrawableRes
    public int buttonBackgroundRes;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView messageView;

    public final CustomButton actionButton;

    public CustomEmptyView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public CustomEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, 0);

        initAttr(context, attrs);

        // Inflating with this view as the root attaches the layout's children here, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this);

        imageView = findViewById(R.id.view_default_image);
        titleView = findViewById(R.id.view_default_title);
        messageView = findViewById(R.id.view_default_message);
        actionButton = findViewById(R.id.view_default_action_button);
    }

    private void initAttr(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.emptyViewAttrs, 0, 0);

        // If the array is null the reads are skipped, and every field keeps its default of null or
        // 0.
        if (a != null) {

            // Indices follow the order of ResourceIds.emptyViewAttrs
            imageRes = a.getResourceId(2, 0);
            titleText = a.getString(4);
            messageText = a.getString(3);
            buttonText = a.getString(1);
            buttonBackgroundRes = a.getResourceId(0, 0);

            // Recycled only after all five reads, because a TypedArray cannot be used after
            // recycle.
            a.recycle();
        }
    }

    public final void applyAttributes() {

        if (titleText != null && !titleText.isEmpty()) {

            titleView.setText(titleText);
            titleView.setVisibility(VISIBLE);
        }

        if (messageText != null && !messageText.isEmpty()) {

            messageView.setText(messageText);
            messageView.setVisibility(VISIBLE);
        }

        if (imageRes != 0) {

            imageView.setImageResource(imageRes);
            imageView.setVisibility(VISIBLE);
        }

        // The button is shown only when its text is non-empty and a background resource is set;
        // text without a background leaves the button untouched.
        if (buttonText != null && !buttonText.isEmpty()) {

            if (buttonBackgroundRes != 0) {

                actionButton.setBackgroundResource(buttonBackgroundRes);
                actionButton.setText(buttonText);
                actionButton.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public final void onFinishInflate() {

        super.onFinishInflate();

        // In a layout editor preview the fields are not applied, so the preview shows the inflated
        // layout as it is.
        if (!isInEditMode()) {

            applyAttributes();
        }
    }
}
