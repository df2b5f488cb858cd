/*
 * Phone input view built on a TextField: the first attach masks typing to "(##) #########", copies
 * each edit into value and validates when focus is lost. getValue parses value into a two-digit
 * area code and an 8- or 9-digit number, and isValid and validate build on that result.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.model.Phone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneView extends LinearLayout implements ValueField<Phone> {

    private TextField phoneField;
    private String value;
    private boolean fieldsWired;

    public PhoneView(Context context) {
        super(context);
        showFields();
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showFields();
    }

    private void showFields() {
        inflate(getContext(), R.layout.view_user_data_enhancement_phone, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttachedToWindow can run again after a detach; without this flag, each attach would
        // add another mask and another copy of the watchers.
        if (fieldsWired) return;
        fieldsWired = true;
        getPhoneField().addTextChangedListener(new MaskWatcher("(##) #########"))
                .addTextChangedListener(new AfterTextChangeWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        value = s.toString();
                    }
                })
                .setOnFocusChangeListener(new ValueFieldLostFocusListener(this));
    }

    public TextField getPhoneField() {
        if (phoneField == null) {
            // Looked up lazily in the view inflated by the constructor, then cached.
            phoneField = (TextField) findViewById(R.id.view_user_data_enhancement_phone_field);
        }
        return phoneField;
    }


    @Override
    public Phone getValue() {
        if (value == null) {
            return null;
        }
        // Requires two digits in parentheses, a space and 8 or 9 digits. For example, "(21)
        // 987654321" gives ddd "21" and number "987654321", while "(21) 9876-5432" does not match
        // and yields null.
        Matcher m = Pattern.compile("^\\((\\d\\d)\\) (\\d{8}\\d?)$").matcher(value);
        String ddd = "";
        String number = "";
        if (m.find()) {
            ddd = m.group(1);
            number = m.group(2);
        }
        // When the pattern does not match, both strings stay empty, so the length check rejects
        // them.
        if (ddd.length() == 2 && number.length() >= 8 && number.length() <= 9) {
            return new Phone(ddd, number, false);
        } else {
            return null;
        }
    }

    /**
     * Changes only the stored value, not the text shown in the field.
     */
    public void setValue(String phone) {
        value = phone;
    }

    @Override
    public boolean isValid() {
        return getValue() != null;
    }

    @Override
    public void validate() {
        // A null or empty value gets the "missing" message. Text that fails parsing gets the
        // "invalid" message. Otherwise the error is hidden.
        if (TextUtils.isEmpty(value)) {
            getPhoneField().showError("O código DDD e o número do telefone devem ser informados.");
        } else if (!isValid()) {
            getPhoneField().showError("Telefone inválido.");
        } else {
            getPhoneField().hideError();
        }
    }
}
