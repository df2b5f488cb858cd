/*
 * Shows each string event not yet handled as a long custom toast near the bottom of the screen,
 * using the fragment's layout inflater and resources.
 */
package com.selvoro.cartolafc.coreview;

public final class ToastObserver implements androidx.lifecycle.Observer {
    public final com.selvoro.cartolafc.coreview.BaseFragment fragment;
    
    public ToastObserver(com.selvoro.cartolafc.coreview.BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(java.lang.Object p0) {
        android.view.ViewGroup parent = null;
        final com.selvoro.cartolafc.coreview.ConsumableEvent it = (com.selvoro.cartolafc.coreview.ConsumableEvent)p0;
        if (it != null) {
            final java.lang.String message = (java.lang.String)it.getContentIfNotHandled();
            if (message != null) {
                final com.selvoro.cartolafc.coreview.BaseFragment baseFragment = this.fragment;
                final android.view.LayoutInflater layoutInflater = baseFragment.getLayoutInflater();
                final android.app.Activity activity = baseFragment.getActivity();
                if (activity != null) {
                    // The activity's content view serves only as the parent for layout params.
                    // attachToRoot is false, so the view is not added to it, and without an
                    // activity the parent stays null.
                    parent = (android.view.ViewGroup)activity.findViewById(android.R.id.content);
                }
                final android.view.View inflated = layoutInflater.inflate(R.layout.view_alert_toast, parent, false);
                final android.widget.TextView textView = (android.widget.TextView)inflated.findViewById(R.id.alert_toast_message);
                // If the layout lacks the message view, the toast still shows, with no text set.
                if (textView != null) {
                    textView.setText((java.lang.CharSequence)message);
                }
                final android.app.Activity toastActivity = baseFragment.getActivity();
                final android.widget.Toast toast = new android.widget.Toast(toastActivity != null ? toastActivity.getApplicationContext() : null);
                // 80 is Gravity.BOTTOM, and the y offset lifts the toast by the
                // alert_toast_bottom_offset dimension.
                toast.setGravity(80, 0, baseFragment.getResources().getDimensionPixelSize(R.dimen.alert_toast_bottom_offset));
                // 1 is Toast.LENGTH_LONG.
                toast.setDuration(1);
                toast.setView(inflated);
                toast.show();
            }
        }
    }
}
