/*
 * CPF input that masks typing as ###.###.###-## and keeps the masked text as typed. getValue
 * returns the eleven digits only when that text ends in the masked shape and CPFValidator accepts
 * them; otherwise it returns null. isValid just tests that result, and validate tells an empty
 * field apart from a wrong one.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selvoro.globoidsdk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CPFView extends LinearLayout implements ValueField<String> {

    private String value;
    private TextField input;
    private CPFValidator validator;

    public CPFView(Context context) {
        super(context);
        validator = new CPFValidator();
    }

    public CPFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        validator = new CPFValidator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A found input means the layout is already inflated and wired, so later attaches do
        // nothing.
        if (input != null) return;
        inflate(getContext(), R.layout.view_user_data_enhancement_cpf, this);
        if (isInEditMode()) return;
        input = (TextField) findViewById(R.id.view_user_data_enhancement_cpf_input);
        input.addTextChangedListener(new MaskWatcher("###.###.###-##")).addTextChangedListener(
                new AfterTextChangeWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        value = s.toString();
                    }
                }).setOnFocusChangeListener(new ValueFieldLostFocusListener(this));
    }

    @Override
    public String getValue() {
        if (value == null) return null;
        // The dots are unescaped and only the end is anchored, so any character may stand between
        // the digit groups; the match is then stripped to digits, e.g. "123.456.789-09" gives
        // "12345678909".
        Pattern pattern = Pattern.compile("\\d{3}.\\d{3}.\\d{3}-\\d{2}$");
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            String simplified = matcher.group(0).replaceAll("[^0-9]", "");
            if (validator.isValid(simplified)) {
                return simplified;
            }
        }
        return null;
    }

    /**
     * Stores raw text without updating the input field; getValue parses it the same way as typed
     * text.
     */
    public void setValue(String CPF) {
        value = CPF;
    }

    @Override
    public boolean isValid() {
        return getValue() != null;
    }

    @Override
    public void validate() {
        // Null or empty text gets the "required" message; any other text that getValue rejects
        // gets "invalid".
        if (TextUtils.isEmpty(value)) {
            input.showError("O CPF deve ser informado.");
        } else if (!isValid()) {
            input.showError("CPF inválido.");
        } else {
            input.hideError();
        }
    }
}
