/*
 * Spinner field for gender. When first attached it inflates its layout and fills the spinner with
 * a prompt entry followed by one label per Gender constant. It then tracks the chosen constant as
 * the selection changes. getValue gives the constant's name rather than its label, and the field
 * is valid only when a real option, not the prompt, is selected; validate shows or hides the error
 * text to match.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvoro.globoidsdk.R;

import java.util.ArrayList;

public class GenderView extends LinearLayout implements ValueField<String> {

    /**
     * The spinner lists labels in values() order and maps positions back by that same order, so
     * labels and constants stay aligned if constants are reordered.
     */
    enum Gender {
        F("Feminino"), M("Masculino"), O("Outro"), N("Não quero informar");

        private final String label;

        Gender(String label) {
            this.label = label;
        }
    }

    private Gender value;

    public GenderView(Context context) {
        super(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Once inflated, a reattach also skips the adapter and listener setup below, so the
        // existing spinner keeps its selection.
        if (getChildCount() > 0) return;
        inflate(getContext(), R.layout.view_user_data_enhancement_gender, this);

        if (isInEditMode()) {
            return;
        }

        Spinner spinner = (Spinner) findViewById(R.id.view_user_data_enhancement_gender_input);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>() {{
            // The prompt takes position 0, which shifts every Gender one place down.
            add("Selecione seu gênero");
            for (Gender gender : Gender.values()) {
                add(gender.label);
            }
        }});
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: position 2 gives values()[1], which is M; position 0 is the prompt and
                // clears the value.
                if (position == 0) {
                    value = null;
                } else {
                    value = Gender.values()[position - 1];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                value = null;
            }
        });

        spinner.setOnFocusChangeListener(new ValueFieldLostFocusListener(this));
    }

    @Override
    public String getValue() {
        // Example: M gives "M"; with no selection the result is null.
        return value == null ? null : value.name();
    }

    /**
     * Sets only the stored value; the spinner's visible selection is not changed.
     */
    void setValue(Gender value) {
        this.value = value;
    }

    @Override
    public boolean isValid() {
        return value != null;
    }

    @Override
    public void validate() {
        TextView errorView = (TextView) findViewById(R.id.view_user_data_enhancement_gender_error);
        if (!isValid()) {
            errorView.setText("O gênero deve ser informado.");
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }


}
