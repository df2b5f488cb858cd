/*
 * Lists the user data kinds, each carrying a view id from the user data enhancement layout;
 * FACEBOOK carries -1 instead of an id.
 */
package com.selvoro.globoidsdk.model;

import com.selvoro.globoidsdk.R;

public enum  UserData {
    CPF(R.id.activity_user_data_enhancement_cpf_field),
    GENDER(R.id.activity_user_data_enhancement_gender_field),
    BIRTHDATE(R.id.activity_user_data_enhancement_birthdate_field),
    CITY(R.id.activity_user_data_enhancement_city_field),
    PHONE(R.id.activity_user_data_enhancement_phone_field),
    ADDRESS(R.id.activity_user_data_enhancement_address_field),
    FACEBOOK(-1)
    ;

    private int viewId;

    UserData(final int id) {
        this.viewId = id;
    }

    /**
     * Upper-cases the input before valueOf, so "cpf" gives CPF; an unknown name yields null
     * instead of throwing.
     */
    public static UserData fromString(String s) {
        try {
            return UserData.valueOf(s.toUpperCase());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    public int getViewId() {
        return viewId;
    }
}
