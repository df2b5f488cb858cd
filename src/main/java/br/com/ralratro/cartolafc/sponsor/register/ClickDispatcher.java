package br.com.ralratro.cartolafc.sponsor.register;

import android.view.KeyEvent;
import android.view.View;

import app.dialog2.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared click listener; kind selects which target's handler runs
public final class ClickDispatcher implements View.OnClickListener {
    public ClickDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        Function0<Unit> function0;
        // Each kind expects its own target type. A mismatched target throws ClassCastException at
        // the cast. Any kind other than 0 or 1 does nothing.
        switch (this.kind) {
            case 1:
                // The negative callback is optional. The dialog is dismissed whether or not it is
                // set.
                function0 = ((ConfirmDialog)this.target).onNegative;
                if (function0 != null) function0.invoke();
                ((ConfirmDialog)this.target).dismiss();
                return;
            case 0:
                TeamSponsorRegistrationActivity.Companion.confirmSelection((TeamSponsorRegistrationActivity)this.target);
                return;
        }
    }
}
