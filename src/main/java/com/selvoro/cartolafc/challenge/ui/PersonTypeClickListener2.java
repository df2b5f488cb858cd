/*
 * Click listener bound to one PickPeopleFragment and one PersonType. Each click builds a
 * PickPeopleFragment$setupMode$2$1 from both and hands it to kotlinx.coroutines.g_2.c.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import com.selvoro.cartolafc.challenge.ui.entity.PersonType;

public final class PersonTypeClickListener2 implements View.OnClickListener {
    public final PickPeopleFragment fragment;
    public final PersonType personType;

    public PersonTypeClickListener2(PickPeopleFragment fragment, PersonType personType) {
        this.fragment = fragment;
        this.personType = personType;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = PickPeopleFragment.DEFAULT_INDEX;
        // The fragment is passed both as the first argument and inside the new object, followed by
        // two nulls and 3.
        PersonType personType = this.personType;
        PickPeopleFragment fragment = this.fragment;
        // Launches the setup coroutine in the fragment's scope
        kotlinx.coroutines.g_2.c(fragment, null, null, new PickPeopleFragment$setupMode$2$1(fragment, personType, null), 3);
    }
}
