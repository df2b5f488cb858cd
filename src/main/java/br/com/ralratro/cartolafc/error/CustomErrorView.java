/*
 * A ConstraintLayout that inflates its own error layout, caches its title, illustration, message
 * and action button, and fills them from a numeric error code. The constructor sets the code to
 * 6000 and looks up the views, and onFinishInflate then applies the content. A code assigned later
 * shows only after updateErrorState is called.
 */
package br.com.ralratro.cartolafc.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class CustomErrorView extends ConstraintLayout {
    public int errorCode;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final CustomButton actionButton;
    public final AppCompatTextView messageText;

    public CustomErrorView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so a hidden button takes no space. The title goes
     * through getString, while the message is set directly by resource id.
     */
    public final void setErrorContent(int titleRes, int iconRes, int messageRes, boolean showAction) {
        this.messageText.setText(messageRes);
        this.titleText.setText(getContext().getString(titleRes));
        this.iconImage.setImageResource(iconRes);
        this.actionButton.setVisibility(showAction ? 0 : 8);
    }

    /* Picks title, icon, message and action button for the current error code. */
    public final void updateErrorState() {
        int errorCode = this.errorCode;
        // Example: 429 shows the too-many-requests image with no button, 7000 shows the
        // no-connection texts with the button, and any other code, including the default 6000,
        // shows the generic content.
        if (errorCode != 429) {
            if (errorCode != 7000) {
                setErrorContent(R.string.error_view_title, R.drawable.il_error_generic, R.string.error_view_message_generic, false);
            } else {
                setErrorContent(R.string.error_view_no_connection, R.drawable.il_error_no_connection, R.string.error_view_message_no_connection, true);
            }
        } else {
            setErrorContent(R.string.error_view_title, R.drawable.il_error_too_many_requests, R.string.error_view_message_too_many_requests, false);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview no error content is applied, so only the inflated layout
        // appears.
        if (isInEditMode()) {
            return;
        }
        updateErrorState();
    }

    public CustomErrorView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        this.errorCode = 6000;
        LayoutInflater.from(getContext()).inflate(R.layout.custom_error_view, this, true);
        this.titleText = (AppCompatTextView) findViewById(R.id.errorview_text_title);
        this.iconImage = (AppCompatImageView) findViewById(R.id.errorview_image);
        this.actionButton = (CustomButton) findViewById(R.id.errorview_button_action);
        this.messageText = (AppCompatTextView) findViewById(R.id.errorview_text_message);
    }
}
