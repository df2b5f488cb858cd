// Stand-in for Airship's ActionResult (Airship is not served): what an action gives back.
package com.urbanairship.actions;

public class ActionResult {

    public static ActionResult newEmptyResult() {
        return new ActionResult();
    }
}
