// Stand-in for Airship's Action (Airship is not served): a named push action run with its arguments.
package com.urbanairship.actions;

public abstract class Action {

    public static final int SITUATION_PUSH_OPENED = 2;

    public boolean acceptsArguments(ActionArguments arguments) {
        return true;
    }

    public abstract ActionResult perform(ActionArguments arguments);
}
