/*
 * Collects the user data fields to enhance, each with a required flag. The Builder skips FACEBOOK
 * and remembers whether ADDRESS was ever added. On build it drops every CITY entry when ADDRESS
 * was seen. The built object then holds the builder's own list rather than a copy.
 */
package com.selvoro.globoidsdk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents the fields to be enhanced
 */
public final  class UserDataFields implements Serializable {
    private List<UserDataField> userDataFields;

    public static UserDataFields emptyUserDataFields() {
        return new UserDataFields();
    }

    private UserDataFields() {
        userDataFields = new ArrayList<>();
    }

    /**
     * A null list is treated as empty as well as a list with no entries.
     */
    public Boolean isEmpty() {
        return userDataFields == null || userDataFields.isEmpty();
    }

    private UserDataFields(final Builder builder) {
        this.userDataFields = builder.userDataFields;
    }

    public List<UserDataField> getUserDataFields() {
        return userDataFields;
    }

    public static class Builder {
        private boolean hasAddress = false;
        private List<UserDataField> userDataFields = new ArrayList<>();

        public Builder addField(final UserData userData, final Boolean required) {
            if (userData.equals(UserData.FACEBOOK)) {
                // Facebook is never added as a field
                return this;
            }

            // Sticky flag: once ADDRESS is seen it stays true, whether CITY was added before or
            // after it.
            hasAddress = hasAddress || userData.equals(UserData.ADDRESS);
            userDataFields.add(new UserDataField(userData, required));

            return this;
        }

        public UserDataFields build() {
            removeCityWhenHasAddress();
            return new UserDataFields(this);
        }

        /**
         * Runs only at build time, so the add order does not matter: adding CITY then ADDRESS
         * still removes CITY. Removal goes through the iterator so the list can shrink while it is
         * being walked.
         */
        private void removeCityWhenHasAddress() {
            Iterator<UserDataField> it = this.userDataFields.iterator();
            while (it.hasNext()) {
                UserDataField field = it.next();
                if (field.getUserData().equals(UserData.CITY) && hasAddress) {
                    it.remove();
                }
            }
        }
    }
}
