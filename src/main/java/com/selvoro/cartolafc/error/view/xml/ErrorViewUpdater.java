/*
 * Fills a DefaultErrorView with a given title, message and icon, inflating its stub on the first
 * run. The stub and the inflated view are held as weak references on the shared DefaultErrorView.
 * After inflation the stub reference is cleared, so later runs reuse the inflated view.
 */
package com.selvoro.cartolafc.error.view.xml;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Inflates the error view on first use and fills in its title, message, icon and retry action. */
public final class ErrorViewUpdater implements Runnable {
    public final DefaultErrorView errorView;
    public final int titleRes;
    public final int messageRes;
    public final int iconRes;

    public ErrorViewUpdater(DefaultErrorView defaultErrorView, int titleRes, int messageRes, int iconRes) {
        this.errorView = defaultErrorView;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
    }

    @Override
    public void run() {
        // A ViewStub can inflate only once; clearing its reference after inflate makes a second
        // run skip this block.
        ViewStub viewStub = this.errorView.viewStub.get();
        if (viewStub != null) {
            this.errorView.errorView = new WeakReference<>(viewStub.inflate());
            this.errorView.viewStub = new WeakReference<>(null);
        }
        // Null if the view was never inflated or has since been collected; then nothing is shown.
        View view = this.errorView.errorView.get();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.title);
            if (textView != null) {
                textView.setText(this.titleRes);
            }
            TextView textView2 = (TextView) view.findViewById(R.id.message);
            if (textView2 != null) {
                textView2.setText(this.messageRes);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            if (imageView != null) {
                imageView.setImageResource(this.iconRes);
            }
            ((Button) view.findViewById(R.id.retry_button)).setOnClickListener(this.errorView.retryListener.get());
            // 0 is View.VISIBLE; the view appears only after every field is set.
            view.setVisibility(0);
        }
    }
}
