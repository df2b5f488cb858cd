package com.selvoro.globoidsdk.account;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvoro.globoidsdk.model.GloboUser;

/**
 * A stored user as JSON text; text that holds no user gives null.
 */
public final class GloboUserSerializer {

    private GloboUserSerializer() {
    }

    public static String serialize(GloboUser user) {
        return new Gson().toJson(user);
    }

    public static GloboUser deserialize(String json) {
        try {
            return new Gson().fromJson(json, GloboUser.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
