/*
 * Builds an address form from a layout and keeps one Address object in step with its fields.
 * Wiring happens once, on the first attach to a window. At that point the type spinner is filled
 * through the communicator, text watchers copy each field into the Address, and losing focus
 * re-validates that field. Once the masked postal code holds eight digits, the communicator is
 * asked for the matching address. The reply for the newest code replaces the Address, keeps the
 * number and complements the user typed, and is pushed back into the fields and re-validated. The
 * communicator is either passed in or built around an ObdeRixLocationService.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.model.Address;
import com.selvoro.globoidsdk.service.ObdeRixLocationService;
import com.selvoro.globoidsdk.service.ObdeRixLocationServiceCommunicator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddressView extends LinearLayout implements ValueField<Address> {

    public static final String BUSCA_CEP_URL = "http://www.buscacep.correios.com.br/servicos/dnec/index.do";
    /**
     * Lookups and setAddress replace this object wholesale, so every listener reads the field each
     * time instead of holding its own reference to the Address.
     */
    private Address address = new Address("", "", "", "", null);
    private TextField postalCodeField;
    private Spinner addressTypeSpinner;
    private TextField addressStreetField;
    private TextField numberField;
    private TextField complementsField;
    private TextField neighborhoodField;
    private TextField cityView;
    private TextField regionView;
    private TextField countryView;
    private TextView postalCodeLinkView;
    /**
     * Makes onAttachedToWindow wire listeners only once; without it each re-attach would stack
     * another set of watchers and start another type request.
     */
    private boolean fieldsWired;
    /**
     * Latest postal code sent for lookup; replies for any other code are dropped, so a slow answer
     * to an earlier code cannot overwrite a newer one.
     */
    private String pendingPostalCode;
    private final ObdeRixLocationServiceCommunicator communicator;

    public AddressView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each default call subscribes to the service on Schedulers.io() and observes on the
        // Android main thread, so the callbacks below may touch views directly.
        communicator = new ObdeRixLocationServiceCommunicator() {
            final ObdeRixLocationService service = new ObdeRixLocationService();
            @Override
            public void addressByPostalCode(String postalCode, final Callback<Address> callback) {
                service.getAddressByPostalCode(postalCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Address>() {
                            @Override
                            public void call(Address address) {
                                callback.onComplete(address);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                callback.onError(throwable);
                            }
                        });
            }

            @Override
            public void streetAddressTypes(final Callback<List<String>> callback) {
                service.getStreetAddressTypes()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<String>>() {
                            @Override
                            public void call(List<String> addressTypes) {
                                callback.onComplete(addressTypes);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                callback.onError(throwable);
                            }
                        });
            }
        };
        showFields();
    }

    public AddressView(Context context, ObdeRixLocationServiceCommunicator communicator) {
        super(context);
        this.communicator = communicator;
        showFields();
    }

    private void showFields() {
        // Inflates into this view itself, so the lazy find-by-id getters work as soon as
        // construction ends.
        inflate(getContext(), R.layout.view_user_data_enhancement_address, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout-editor previews stop here, before any communicator call is made.
        if (isInEditMode()) return;
        if (fieldsWired) return;
        fieldsWired = true;

        // The loading placeholder sits alone at position 0, which the selection listener treats as
        // no address type.
        getAddressTypeSpinner().setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new String[]{"Carregando..."}));
        communicator.streetAddressTypes(new ObdeRixLocationServiceCommunicator.Callback<List<String>>() {
            @Override
            public void onComplete(final List<String> types) {
                // The prompt item is prepended so real types start at position 1; the selection
                // listener depends on position 0 never being a real type.
                getAddressTypeSpinner().setAdapter(new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_list_item_1, new ArrayList<String>() {{
                    add("Selecione o tipo de endereço");
                    addAll(types);
                }}));
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // After a failure the spinner holds only this item, at position 0, so the address
                // type stays null.
                getAddressTypeSpinner().setAdapter(new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_list_item_1, new String[]{"Erro"}));
            }
        });
        getAddressTypeSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is always the placeholder, prompt or error item, so selecting it
                // clears the type instead of storing that label.
                if (position == 0) {
                    address.setAddressType(null);
                } else {
                    String addressType = getAddressTypeSpinner().getSelectedItem().toString();
                    address.setAddressType(addressType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                address.setAddressType(null);
            }
        });
        getNeighborhoodField().addTextChangedListener(new AfterTextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                address.setNeighborhood(s.toString());
            }
        }).setOnFocusChangeListener(new OnLostFocusListener() {
            @Override
            public void onLostFocus() {
                validateNeighborhood();
            }
        });
        // The mask formats typing as five digits, a dash and three digits; the next watcher strips
        // the mask and asks for a lookup only at exactly eight digits, e.g. "01310-100" becomes
        // "01310100".
        getPostalCodeField().addTextChangedListener(
                new MaskWatcher("#####-###"))
                .addTextChangedListener(new AfterTextChangeWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String postalCode = getPostalCodeValue();
                        if (postalCode.length() == 8) {
                            updateAddressByPostalCode(postalCode);
                        }
                    }
                }).setOnFocusChangeListener(new OnLostFocusListener() {
            @Override
            public void onLostFocus() {
                validatePostalCode();
            }
        });
        getAddressStreetField().addTextChangedListener(new AfterTextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                address.setStreetAddress(getAddressStreetField().getValue());
            }
        }).setOnFocusChangeListener(new OnLostFocusListener() {
            @Override
            public void onLostFocus() {
                validateStreetAddress();
            }
        });
        getNumberField().addTextChangedListener(new IntegerTextWatcher() {
            @Override
            public void afterTextChanged(Integer s) {
                address.setAddressNumber(s);
            }
        }).setOnFocusChangeListener(new OnLostFocusListener() {
            @Override
            public void onLostFocus() {
                validateNumber();
            }
        });
        getComplementsField().addTextChangedListener(new AfterTextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                address.setComplements(s.toString());

            }
        });
        getPostalCodeLinkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page at BUSCA_CEP_URL in whichever activity handles ACTION_VIEW for
                // that URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(BUSCA_CEP_URL));
                getContext().startActivity(browserIntent);
            }
        });
    }

    /**
     * Returns digits only when the whole field is exactly the masked form; partial text such as
     * "01310-10" gives "", which never triggers a lookup.
     */
    public String getPostalCodeValue() {
        Pattern pattern = Pattern.compile("^(\\d{5})-(\\d{3})$");
        Matcher matcher = pattern.matcher(getPostalCodeField().getValue());
        if (!matcher.find()) return "";
        return matcher.group(1) + matcher.group(2);
    }

    public void updateAddressByPostalCode(final String postalCode) {
        // Set before the request so that any reply still in flight for an earlier code fails the
        // check in onComplete.
        pendingPostalCode = postalCode;
        communicator.addressByPostalCode(postalCode, new ObdeRixLocationServiceCommunicator.Callback<Address>() {
            @Override
            public void onComplete(Address result) {
                if (!postalCode.equals(pendingPostalCode)) return;
                // The number and complements the user typed are copied onto the result before it
                // becomes the current address, so a lookup cannot erase them.
                result.setAddressNumber(address.getAddressNumber());
                result.setComplements(address.getComplements());
                address = result;
                updateViews();
                validatePostalCode();
                validateStreetAddress();
                validateNeighborhood();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void updateViews() {
        // When the view is hidden the fields are left alone, but the address has already been
        // replaced, so getValue still reflects the lookup.
        if (!isShown()) return;
        getAddressStreetField().setValue(address.getStreetAddress());
        getNeighborhoodField().setValue(address.getNeighborhood());
        if (address.getCity() != null) {
            getCityView().setValue(address.getCity().getName());
            getRegionView().setValue(address.getCity().getRegionName());
            getCountryView().setValue(address.getCity().getCountryName());
        }
        SpinnerAdapter adapter = getAddressTypeSpinner().getAdapter();
        // Selects the adapter item equal to the looked-up type; with no match the selection stays
        // as it was, and with several matches the last one wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            String type = (String) adapter.getItem(i);
            if (type.equals(address.getAddressType())) {
                getAddressTypeSpinner().setSelection(i);
            }
        }
    }

    /**
     * The getters cache the findViewById result on first use; they return null if the id is
     * missing from the layout, which the validate methods check for.
     */
    private TextField getPostalCodeField() {
        if (postalCodeField == null) {
            postalCodeField = (TextField) findViewById(R.id.view_user_data_enhancement_address_postal_code_field);
        }
        return postalCodeField;
    }

    public Spinner getAddressTypeSpinner() {
        if (addressTypeSpinner == null) {
            addressTypeSpinner = (Spinner) findViewById(R.id.view_user_data_enhancement_address_type);
        }
        return addressTypeSpinner;
    }

    public TextField getAddressStreetField() {
        if (addressStreetField == null) {
            addressStreetField = (TextField) findViewById(R.id.view_user_data_enhancement_address_street_field);
        }
        return addressStreetField;
    }

    public TextField getNumberField() {
        if (numberField == null) {
            numberField = (TextField) findViewById(R.id.view_user_data_enhancement_address_number_field);
        }
        return numberField;
    }

    public TextField getComplementsField() {
        if (complementsField == null) {
            complementsField = (TextField) findViewById(R.id.view_user_data_enhancement_address_complements_field);
        }
        return complementsField;
    }

    public TextField getNeighborhoodField() {
        if (neighborhoodField == null) {
            neighborhoodField = (TextField) findViewById(R.id.view_user_data_enhancement_address_neighborhood_field);
        }
        return neighborhoodField;
    }

    public TextField getCityView() {
        if (cityView == null) {
            cityView = (TextField) findViewById(R.id.view_user_data_enhancement_address_city);
        }
        return cityView;
    }

    public TextField getRegionView() {
        if (regionView == null) {
            regionView = (TextField) findViewById(R.id.view_user_data_enhancement_address_region);
        }
        return regionView;
    }

    public TextField getCountryView() {
        if (countryView == null) {
            countryView = (TextField) findViewById(R.id.view_user_data_enhancement_address_country);
        }
        return countryView;
    }

    public TextView getPostalCodeLinkView() {
        if (postalCodeLinkView == null) {
            postalCodeLinkView = (TextView) findViewById(R.id.view_user_data_enhancement_address_find_postal_code_link);
        }
        return postalCodeLinkView;
    }

    /**
     * Only the model is replaced; the fields are not refreshed, and later field edits write into
     * this new object.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public Address getValue() {
        return address;
    }

    @Override
    public boolean isValid() {
        // Passing needs a postal code, a street, a number, a neighborhood and a non-null city;
        // complements and address type are not checked.
        return isPostalCodeDefined() && isStreetAddressValid() && isPostalCodeValid() && isAddressNumberDefined() && isNeighborhoodValid();
    }

    private boolean isNeighborhoodValid() {
        return address != null && address.getNeighborhood().length() > 0;
    }

    private boolean isAddressNumberDefined() {
        // -1 is taken to mean no number has been entered.
        return address != null && address.getAddressNumber() != -1;
    }

    private boolean isPostalCodeValid() {
        // The postal code counts as valid only once the address carries a city, not merely when
        // its text is filled in.
        return address != null && address.getCity() != null;
    }

    private boolean isStreetAddressValid() {
        return address != null && address.getStreetAddress().length() > 0;
    }

    private boolean isPostalCodeDefined() {
        return address != null && address.getPostalCode().length() > 0;
    }

    @Override
    public void validate() {
        validatePostalCode();
        validateStreetAddress();
        validateNumber();
        validateNeighborhood();
    }

    private void validateNeighborhood() {
        TextField neighborhoodField = getNeighborhoodField();
        if (neighborhoodField == null) return;
        if (isNeighborhoodValid()) {
            neighborhoodField.hideError();
        } else {
            neighborhoodField.showError("O bairro deve ser informado.");
        }
    }

    private void validateNumber() {
        TextField numberField = getNumberField();
        if (numberField == null) return;
        if (isAddressNumberDefined()) {
            numberField.hideError();
        } else {
            numberField.showError("O número deve ser informado.");
        }
    }

    private void validateStreetAddress() {
        TextField addressField = getAddressStreetField();
        if (addressField == null) return;
        if (isStreetAddressValid()) {
            addressField.hideError();
        } else {
            addressField.showError("O logradouro deve ser informado");
        }
    }

    private void validatePostalCode() {
        TextField postalCodeField = getPostalCodeField();
        if (postalCodeField == null) return;
        if (!isPostalCodeDefined()) {
            postalCodeField.showError("O CEP deve ser informado");
        } else if (!isPostalCodeValid()) {
            // A code with no city clears the field and shows "not found"; the emptied text yields
            // "" in the postal-code watcher, so no new lookup starts.
            postalCodeField.setValue("").showError("CEP não encontrado.");
        } else {
            postalCodeField.hideError();
        }
    }
}
