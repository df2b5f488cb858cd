/*
 * Shows a generic error dialog when an observed ConsumableEvent still holds a string, so each
 * error event opens at most one dialog.
 */
package com.selvoro.cartolafc.coreview;

public final class ErrorDialogObserver implements androidx.lifecycle.Observer {
    public final com.selvoro.cartolafc.coreview.BaseFragment fragment;
    
    public ErrorDialogObserver(com.selvoro.cartolafc.coreview.BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(java.lang.Object p0) {
        final com.selvoro.cartolafc.coreview.ConsumableEvent it = (com.selvoro.cartolafc.coreview.ConsumableEvent)p0;
        if (it != null) {
            // The event is consumed before the context check, so an event that arrives while the
            // fragment has no context is used up and never shown later. Only the presence of a
            // string matters, because the dialog is built from the context alone.
            if ((java.lang.String)it.getContentIfNotHandled() != null) {
                final com.selvoro.cartolafc.coreview.BaseFragment baseFragment = this.fragment;
                final android.content.Context context = baseFragment.getContext();
                if (context != null) {
                    final com.selvoro.cartolafc.dialog.error.GenericErrorDialog genericErrorDialog = new com.selvoro.cartolafc.dialog.error.GenericErrorDialog(context);
                    // The fragment has no error action, so Try again only closes the dialog.
                    genericErrorDialog.setOnClickTryAgain(() -> kotlin.Unit.INSTANCE);
                    genericErrorDialog.show();
                }
            }
        }
    }
}
