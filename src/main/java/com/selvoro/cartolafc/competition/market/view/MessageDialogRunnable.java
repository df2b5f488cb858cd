/*
 * Shows a confirmation dialog with a given message for one of two hosts, chosen by the kind passed
 * at construction. Kind 0 treats the instance as a CompetitionMarketFragment and builds the dialog
 * from its context; any other kind treats it as an InviteActivity, which serves as the context
 * itself.
 */
package com.selvoro.cartolafc.competition.market.view;

import app.dialog4.ConfirmDialog;
import com.selvoro.cartolafc.invite.InviteActivity;

public final class MessageDialogRunnable implements Runnable {
    public final int kind;
    public final Object instance;
    public final String message;

    public MessageDialogRunnable(Object obj, String str, int i) {
        this.kind = i;
        this.instance = obj;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.instance;
        String str = this.message;
        // The instance must match the kind, or the cast fails with ClassCastException.
        switch (i) {
            case 0:
                CompetitionMarketFragment competitionMarketFragment = (CompetitionMarketFragment)obj;
                int i2 = CompetitionMarketFragment.defaultIndex;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the null-checked getContext calls elsewhere.
                ConfirmDialog confirmDialog = new ConfirmDialog(competitionMarketFragment.requireContext());
                // In this branch the message is passed on as is, without the null guard used
                // below.
                confirmDialog.binding.messageView.setText(str);
                confirmDialog.show();
                return;
            default:
                InviteActivity inviteActivity = (InviteActivity)obj;
                int i3 = InviteActivity.defaultPosition;
                ConfirmDialog confirmDialog2 = new ConfirmDialog(inviteActivity);
                // A null message becomes an empty string, so the invite dialog always gets
                // non-null text.
                if (str == null) {
                    str = "";
                }
                confirmDialog2.binding.messageView.setText(str);
                confirmDialog2.show();
        }
    }
}
