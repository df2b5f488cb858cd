/*
 * Error panel that shows a message and picture chosen by an integer error type, with a retry
 * button whose listener the caller supplies. Callers chain type and click and then call build.
 * onFinishInflate also calls build once with the current type, except in the layout editor.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public class CustomErrorView extends ConstraintLayout {

    AppCompatImageView imageViewType;
    AppCompatTextView textViewMessage;
    CustomButton buttonRetry;

    /**
     * This starting value has no matching case, so build shows the generic error until type sets
     * 7000.
     */
    int errorType = 6000;

    public CustomErrorView(final Context context) {
        this(context, null);
    }

    public CustomErrorView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            build();
        }
    }

    /**
     * Needs buttonRetry to be bound already, which happens only after the layout has been inflated
     * and its children looked up.
     */
    public CustomErrorView click(final View.OnClickListener buttonListener) {
        buttonRetry.setOnClickListener(buttonListener);
        return this;
    }

    /**
     * Only stores the value; nothing on screen changes until build is called again.
     */
    public CustomErrorView type(final int errorType) {
        this.errorType = errorType;
        return this;
    }

    public void build() {
        switch (errorType) {
            // no connection
            case 7000:
                bind(R.string.custom_view_error_text_view_no_connection, R.drawable.vector_no_connection);
                break;
            default:
                bind(R.string.custom_view_error_text_view_generic_error, R.drawable.vector_referee);
                break;
        }
    }

    private void bind(final int messageId, final int imageId) {
        textViewMessage.setText(getContext().getString(messageId));
        imageViewType.setImageResource(imageId);
    }
}
