/*
 * Kotlin no-argument function given to the error dialogs after a failed submit; invoking it runs
 * submitLeave again and returns null.
 */
package br.com.ralratro.cartolafc.sponsor.leave;

import kotlin.jvm.functions.Function0;

public final class SubmitLeaveCallback implements Function0 {

    public final LeaveSponsorActivity activity;

    public SubmitLeaveCallback(LeaveSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.submitLeave();
        return null;
    }
}
