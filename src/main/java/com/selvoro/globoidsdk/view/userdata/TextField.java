/*
 * Compound input view that inflates a label, an EditText and an error TextView. It is set up from
 * the styleable attributes labelText, hint, enabled (default true) and inputType (default
 * TYPE_CLASS_TEXT). Value, listener and key-listener calls go to the inner EditText, and several
 * return this so calls can be chained, as PhoneView does. showError and hideError show or hide the
 * message and swap the input's background.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoro.globoidsdk.R;

public class TextField extends LinearLayout {

    private TextView error;
    private EditText input;

    public TextField(Context context) {
        // Passing null attrs makes every styleable lookup fall back to its default value.
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TextField, 0, 0);
        String labelText = a.getString(R.styleable.TextField_labelText);
        String hint = a.getString(R.styleable.TextField_hint);
        Boolean enabled = a.getBoolean(R.styleable.TextField_enabled, true);
        int inputType = a.getInt(R.styleable.TextField_inputType, InputType.TYPE_CLASS_TEXT);
        // All values are read before recycle, because the TypedArray must not be used after it is
        // recycled.
        a.recycle();

        inflate(getContext(), R.layout.view_user_data_enhancement_text_field, this);
        ((TextView) findViewById(R.id.view_user_data_enhancement_text_field_label)).setText(labelText);
        error = (TextView) findViewById(R.id.view_user_data_enhancement_text_field_error);
        input = (EditText) findViewById(R.id.view_user_data_enhancement_text_field_input);
        input.setHint(hint);
        input.setEnabled(enabled);
        input.setInputType(inputType);
        setInputHighlight(R.drawable.bg_input_top);
    }

    private void setInputHighlight(int id) {
        // setBackgroundResource can replace the padding with the drawable's own padding, so the
        // current padding is saved first and restored afterwards.
        int bottom = input.getPaddingBottom();
        int top = input.getPaddingTop();
        int right = input.getPaddingRight();
        int left = input.getPaddingLeft();

        input.setBackgroundResource(id);

        input.setPadding(left, top, right, bottom);
    }

    public String getValue() {
        return input.getText().toString();
    }

    public TextField setValue(String value) {
        input.setText(value);
        return this;
    }

    public TextField addTextChangedListener(TextWatcher textWatcher) {
        input.addTextChangedListener(textWatcher);
        return this;
    }

    /**
     * Forwarded to the EditText so the listener sees the input's focus changes, not the
     * container's.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        input.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        input.setOnClickListener(onClickListener);
    }

    public TextField setKeyListener(KeyListener keyListener) {
        input.setKeyListener(keyListener);
        return this;
    }

    /**
     * Shows the message and switches the input to the error background; hideError reverses both.
     */
    public void showError(CharSequence msg) {
        error.setText(msg);
        error.setVisibility(VISIBLE);
        setInputHighlight(R.drawable.bg_input_error);
    }

    public void hideError() {
        error.setVisibility(GONE);
        setInputHighlight(R.drawable.bg_input_top);
    }
}
