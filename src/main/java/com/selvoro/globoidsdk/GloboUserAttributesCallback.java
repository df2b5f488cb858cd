package com.selvoro.globoidsdk;

import com.selvoro.obderix.connect.attributes.model.ObdeRixUserAttribute;

import java.util.List;

/**
 * The signed-in user's attributes, or why they could not be read.
 */
public interface GloboUserAttributesCallback {
    void onGotUserAttributes(List<ObdeRixUserAttribute> attributes);

    void onFailure(Exception exception);
}
