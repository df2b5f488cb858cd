/*
 * Contract for saving user-data fields: all at once from a map, one field at a time, and listing
 * which UserData items to ask for.
 */
package com.selvoro.globoidsdk.view.userdata;

import com.selvoro.globoidsdk.model.UserData;

import java.util.Collection;
import java.util.Map;

interface SaveCallback {
    void save(Map<UserData, ValueField> customFieldMap);
    void saveField(UserData userData, ValueField<?> valueField);
    Collection<UserData> getDataToRequest();
}
