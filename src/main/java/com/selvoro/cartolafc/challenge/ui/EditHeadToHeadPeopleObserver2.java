/*
 * Receives each HeadToHeadEntity emitted to it and stores it on the activity as challengeSession.
 * When the activity has no originalId, it also starts the activity's follow-up block.
 */
package com.selvoro.cartolafc.challenge.ui;

import androidx.lifecycle.Observer;

import app.team.HeadToHeadEntity;

public final class EditHeadToHeadPeopleObserver2 implements Observer {
    public final EditHeadToHeadPeopleActivity activity;

    public EditHeadToHeadPeopleObserver2(EditHeadToHeadPeopleActivity editHeadToHeadPeopleActivity) {
        this.activity = editHeadToHeadPeopleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            HeadToHeadEntity headToHeadEntity = (HeadToHeadEntity) obj;
            EditHeadToHeadPeopleActivity editHeadToHeadPeopleActivity = this.activity;
            // This runs before the branch, so the field is updated on every emission, including a
            // null one.
            editHeadToHeadPeopleActivity.challengeSession = headToHeadEntity;
            if (editHeadToHeadPeopleActivity.originalId == null) {
                // The block is built and passed to g_2.e on each emission while originalId is
                // still null.
                kotlinx.coroutines.g_2.e(new EditHeadToHeadPeopleActivity$onCreate$1$1$1(editHeadToHeadPeopleActivity, null));
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The outer throw only lets onChanged end without a return
            // statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does no check and the same object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
