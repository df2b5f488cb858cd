/*
 * Date-of-birth field that takes input only through a date picker and holds the picked day in a
 * Calendar. On attach it inflates its layout once, blocks typing, opens a picker capped at the
 * current time on click, and validates when focus is lost. The date is read as ddMMyyyy from
 * getStringDate, shown as dd/MM/yyyy in the field, and returned as yyyy-MM-dd by getValue. It is
 * valid only when it is strictly before now.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.selvoro.globoidsdk.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BirthdateView extends LinearLayout implements ValueField<String> {

    private Calendar birthDate;
    /**
     * Passed to every String.format so digits are rendered under the device's default locale.
     */
    Locale locale;
    private TextField input;

    public BirthdateView(Context context) {
        super(context);
        locale = Locale.getDefault();
    }

    public BirthdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locale = Locale.getDefault();
    }

    public void setBirthDate(Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public String getStringDate() {
        if (birthDate == null) {
            return "";
        }
        int year = birthDate.get(Calendar.YEAR);
        int month = birthDate.get(Calendar.MONTH);
        int dayOfMonth = birthDate.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence month + 1; 5 March 1990 gives "05031990".
        return String.format(locale, "%02d%02d%04d", dayOfMonth, month + 1, year);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is added only on the first attach, but the picker and listeners below are
        // rebuilt on every attach.
        if (input == null) {
            inflate(getContext(), R.layout.view_user_data_enhancement_birthdate, this);
        }
        input = (TextField) findViewById(R.id.view_user_data_enhancement_birthdate_input);
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The calendar is set to midnight of the chosen day, so a date picked today is
                // still before now and passes isValid.
                birthDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                input.setValue(String.format(locale, "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year));
                validate();
            }
        };
        // In edit mode the field has been found but no picker or listener is set up.
        if (isInEditMode()) return;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on today's date, and setMaxDate on the next line stops it offering any
        // later day.
        final DatePickerDialog picker = new DatePickerDialog(getContext(), dateSetListener, year, month, dayOfMonth);
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        input.setKeyListener(new IgnoreKeyListener());
        input.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show();
            }
        });
        input.setOnFocusChangeListener(new ValueFieldLostFocusListener(this));
    }

    @Override
    public String getValue() {
        if (birthDate == null) return "";
        int year = birthDate.get(Calendar.YEAR);
        int month = birthDate.get(Calendar.MONTH);
        int dayOfMonth = birthDate.get(Calendar.DAY_OF_MONTH);
        // yyyy-MM-dd with zero padding, e.g. "1990-03-05".
        return String.format(locale, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    @Override
    public boolean isValid() {
        return birthDate != null && birthDate.before(Calendar.getInstance());
    }

    @Override
    public void validate() {
        if (!isValid()) {
            // A missing date and a date not before now get the same message.
            input.showError("A data de nascimento deve ser informada.");
        } else {
            input.hideError();
        }
    }


}
