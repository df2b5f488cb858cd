// Stand-in for Airship's ActionArguments (Airship is not served): the situation and value an action runs with.
package com.urbanairship.actions;

public class ActionArguments {

    private final int situation;

    private final ActionValue value;

    public ActionArguments(int situation, ActionValue value) {
        this.situation = situation;
        this.value = value;
    }

    public int getSituation() {
        return situation;
    }

    public ActionValue getValue() {
        return value;
    }
}
