/*
 * Builds the form for the requested fields. It asks the host SaveCallback which UserData to
 * request, maps each one to the ValueField view found by its getViewId, and makes those views and
 * their section headers visible. ADDRESS and CITY belong to an address section and every other
 * field to a registration section; a divider appears only when both sections are present. On
 * submit, validate runs on every field if any is invalid; otherwise the whole map goes to
 * SaveCallback.save. onAttach must set the callback before onCreateView runs.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.model.UserData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DataEnhancementFormFragment extends Fragment {

    private static final String DATA_TO_REQUEST_KEY = "dataToRequest";

    private SaveCallback callback;

    public static DataEnhancementFormFragment newInstance() {
        return new DataEnhancementFormFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_enhancement_form, container, false);

        Collection<UserData> dataToRequest = callback.getDataToRequest();


        // The anonymous HashMap subclass fills one entry per requested field in its initializer;
        // every view found this way must implement ValueField, or the cast fails.
        final HashMap<UserData, ValueField> fields = new HashMap<UserData, ValueField>() {{
            for (UserData data : dataToRequest) {
                put(data, (ValueField) view.findViewById(data.getViewId()));
            }
        }};

        boolean hasRegistration = false;
        boolean hasAddress = false;
        for (UserData field : dataToRequest) {
            // Example: with CITY and GENDER requested, CITY sets hasAddress and GENDER sets
            // hasRegistration, so both headers and the divider are shown.
            boolean isAddressField = field.equals(UserData.ADDRESS) || field.equals(UserData.CITY);
            hasAddress = hasAddress || isAddressField;
            hasRegistration = hasRegistration || !isAddressField;

            int header = isAddressField
                    ? R.id.activity_user_data_enhancement_address_header
                    : R.id.activity_user_data_enhancement_registration_header;

            // Visibility is only ever switched on here, so a header shows whenever at least one
            // field of its section is requested.
            view.findViewById(header).setVisibility(View.VISIBLE);
            view.findViewById(field.getViewId()).setVisibility(View.VISIBLE);
        }

        // Mostra barra de separação entre as seções, se necessária
        if (hasAddress && hasRegistration) {
            View sectionDivisor = view.findViewById(R.id.activity_user_data_enhancement_section_divisor);
            sectionDivisor.setVisibility(View.VISIBLE);
        }



        Button submitButton = (Button) view.findViewById(R.id.activity_user_data_enhancement_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved until every field is valid. Then validate runs on all of them,
                // so each invalid field shows its own error, not just the first.
                if (hasInvalidFields(fields.values())) {
                    validateAllFields(fields);
                } else {
                    callback.save(fields);
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.callback = (SaveCallback) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString()
                    + " must implement SaveCallback");
        }
    }

    /**
     * Returns at the first invalid field; an empty collection counts as all valid.
     */
    private boolean hasInvalidFields(Collection<ValueField> fields) {
        for (ValueField valueField : fields) {
            if (!valueField.isValid()) {
                return true;
            }
        }
        return false;
    }

    private void validateAllFields(HashMap<UserData, ValueField> fields) {
        for (Map.Entry<UserData, ValueField> entry : fields.entrySet()) {
            entry.getValue().validate();
        }
    }
}
