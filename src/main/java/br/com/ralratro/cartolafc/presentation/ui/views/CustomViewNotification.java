/*
 * Row view that shows a name together with either a checkbox or a switch as its status control.
 * The fluent setters only store a name resource, a color resource, a type and a checked flag, and
 * build applies them to the bound child views. build runs from onFinishInflate outside edit mode,
 * and it can be called again after the setters to reapply the values.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.annotations.ViewById;

public class CustomViewNotification extends ConstraintLayout {

    /**
     * Both type values are arbitrary distinct ints; only their equality with the cases in build
     * matters.
     */
    public static final int CHECK = 3453;

    public static final int SWITCH = 3241;

    @IntDef({CHECK, SWITCH})
    public @interface Type {
    }

    @ViewById(R.id.custom_view_notification_text_view_name)
    AppCompatTextView textViewName;

    @ViewById(R.id.custom_view_notification_checkbox_status)
    AppCompatCheckBox checkBoxStatus;

    @ViewById(R.id.custom_view_notification_switch_status)
    SwitchCompat switchCompatStatus;

    /**
     * String resource id for the label; 0 leaves the text as it is in the layout.
     */
    int name;

    @Type
    int type = CHECK;

    boolean checked;

    /**
     * Color resource id, resolved through ContextCompat in build; 0 keeps the current text color.
     */
    int color;

    public CustomViewNotification(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public CustomViewNotification(Context context) {
        this(context, null);
    }

    public CustomViewNotification(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Not called when isInEditMode is true.
        if (!isInEditMode()) {
            build();
        }
    }

    /**
     * The same listener is set on both controls, so it fires for whichever one is visible; the
     * views must be bound before this is called.
     */
    public CustomViewNotification click(CompoundButton.OnCheckedChangeListener listener) {
        checkBoxStatus.setOnCheckedChangeListener(listener);
        switchCompatStatus.setOnCheckedChangeListener(listener);
        return this;
    }

    public CustomViewNotification type(int type) {
        this.type = type;
        return this;
    }

    public CustomViewNotification checked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public CustomViewNotification color(int color) {
        this.color = color;
        return this;
    }

    public CustomViewNotification name(int name) {
        this.name = name;
        return this;
    }

    /**
     * Nothing changes on screen until this runs. For example, type(SWITCH).checked(true).build()
     * hides the checkbox and shows a checked switch.
     */
    public void build() {
        if (name != 0) {
            textViewName.setText(name);
        }
        if (color != 0) {
            textViewName.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        // A type other than CHECK or SWITCH matches no case and leaves both controls' checked
        // state and visibility as they are.
        switch (type) {
            case CHECK:
                checkBoxStatus.setChecked(checked);
                switchCompatStatus.setVisibility(View.GONE);
                checkBoxStatus.setVisibility(View.VISIBLE);
                break;
            case SWITCH:
                switchCompatStatus.setChecked(checked);
                checkBoxStatus.setVisibility(View.GONE);
                switchCompatStatus.setVisibility(View.VISIBLE);
                break;
        }
    }
}
