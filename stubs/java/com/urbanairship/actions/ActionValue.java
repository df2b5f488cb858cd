// Stand-in for Airship's ActionValue (Airship is not served): an action's string value; toString gives
// its JSON form, quoted and escaped.
package com.urbanairship.actions;

import org.json.JSONObject;

public class ActionValue {

    private final String value;

    public ActionValue(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? "null" : JSONObject.quote(value);
    }
}
