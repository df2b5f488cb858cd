/*
 * Lets the user pick a city from an autocomplete list that loads in the background, and shows the
 * chosen city's region and country in two TextField children. The layout is inflated on attach.
 * The city list is fetched through ObdeRixLocationService on an IO thread and delivered on the
 * main thread, and the input stays disabled until it arrives. Choosing a suggestion stores it,
 * refreshes the three views and runs validation; losing focus also refreshes them. The field
 * counts as valid only once a City has been chosen, and the load is cancelled on detach.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.model.City;
import com.selvoro.globoidsdk.service.ObdeRixLocationService;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityView extends LinearLayout implements ValueField<City> {

    /**
     * The selection behind getValue and isValid; it stays null until a suggestion is clicked, and
     * typed text alone never sets it.
     */
    private City city;

    private AutoCompleteTextView cityView;
    private TextField regionView;
    private TextField countryView;

    /**
     * Kept so onDetachedFromWindow can cancel the city load, which stops the callbacks from
     * touching views of a detached widget.
     */
    private Subscription citiesSubscription;

    public CityView(Context context) {
        super(context);
    }

    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflates only on the first attach; a view attached again after a detach would otherwise
        // get a second copy of the layout.
        if (getChildCount() == 0) {
            inflate(getContext(), R.layout.view_user_data_enhancement_city, this);
        }

        // In the layout editor this stops after inflating, because the listeners and network load
        // below need a running app.
        if (isInEditMode()) {
            return;
        }

        cityView = (AutoCompleteTextView) findViewById(R.id.view_user_data_enhancement_city_input);
        regionView = (TextField) findViewById(R.id.view_user_data_enhancement_city_region);
        countryView = (TextField) findViewById(R.id.view_user_data_enhancement_city_country);

        // Stays disabled with placeholder text until onNext installs the adapter, so nothing can
        // be typed before suggestions exist.
        cityView.setEnabled(false);
        cityView.setText("Carregando ...");
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Relies on the adapter holding City items, since the item at the clicked position
                // is cast directly.
                City selectedItem = (City) adapterView.getItemAtPosition(position);
                setCity(selectedItem);
                updateViews();
                validate();
            }
        });

        cityView.setOnFocusChangeListener(new ValueFieldLostFocusListener(this) {
            @Override
            public void onFocusChange(View v, boolean lostFocus) {
                // After the parent listener runs, the text is rebuilt from the stored city, so
                // free text not picked from the list is replaced by the chosen name or cleared.
                super.onFocusChange(v, lostFocus);

                updateViews();
            }
        });

        citiesSubscription = new ObdeRixLocationService().getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure the input stays disabled and only this text is shown.
                        cityView.setText("Erro ao carregar cidades...");
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        CitiesAdapter adapter = new CitiesAdapter(cities);

                        cityView.setEnabled(true);
                        cityView.setAdapter(adapter);
                        // Replaces the loading placeholder: it becomes empty if no city is set
                        // yet, or shows the name of one set earlier.
                        updateViews();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        if (citiesSubscription != null) {
            citiesSubscription.unsubscribe();
            // Nulling makes a second detach a no-op; the next attach starts a fresh load.
            citiesSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Keeps all three views in step with city: all empty when it is null, otherwise its name,
     * region name and country name.
     */
    private void updateViews() {
        if (city == null) {
            cityView.setText("");
            regionView.setValue("");
            countryView.setValue("");
        } else {
            cityView.setText(city.getName());
            regionView.setValue(city.getRegionName());
            countryView.setValue(city.getCountryName());
        }
    }

    @Override
    public City getValue() {
        return city == null ? null : city;
    }

    @Override
    public boolean isValid() {
        return city != null;
    }

    @Override
    public void validate() {
        TextView errorView = (TextView) findViewById(R.id.view_user_data_enhancement_city_error);
        if (!isValid()) {
            // The error stays visible until a later validate call finds a city set.
            errorView.setText("Digite o nome da sua cidade e selecione uma das opções.");
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; the caller has to call updateViews to show it, as the click listener
     * does.
     */
    public void setCity(City city) {
        this.city = city;
    }
}
