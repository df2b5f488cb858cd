/*
 * Copies each string it observes into the form binding's emailLabel. Values are dropped while the
 * fragment has no binding.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.viewbinding.RadioFormBinding;

public final class HeadToHeadFormSubtitleObserver implements Observer {
    public final HeadToHeadFormFragment fragment;

    public HeadToHeadFormSubtitleObserver(HeadToHeadFormFragment headToHeadFormFragment) {
        this.fragment = headToHeadFormFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a String fails this cast with ClassCastException.
        String str = (String) obj;
        // The binding is read again on every change, so a binding set later is used from the next
        // emission on.
        RadioFormBinding radioFormBinding = this.fragment.binding;
        TextView textView;
        if (radioFormBinding != null) {
            textView = radioFormBinding.emailLabel;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(str);
        }
    }
}
