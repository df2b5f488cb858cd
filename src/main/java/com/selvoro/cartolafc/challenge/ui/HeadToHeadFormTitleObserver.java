/*
 * Observes string updates for the head-to-head form fragment and writes them into its view
 * binding, reading the binding afresh on each change.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.viewbinding.RadioFormBinding;

/**
 * Despite its name, this writes each emitted string to infoLabel. Values are dropped while binding
 * is null.
 */
public final class HeadToHeadFormTitleObserver implements Observer {
    public final HeadToHeadFormFragment fragment;

    public HeadToHeadFormTitleObserver(HeadToHeadFormFragment headToHeadFormFragment) {
        this.fragment = headToHeadFormFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a String throws ClassCastException here, before the binding is
        // checked.
        String str = (String) obj;
        RadioFormBinding radioFormBinding = this.fragment.binding;
        TextView textView;
        if (radioFormBinding != null) {
            textView = radioFormBinding.infoLabel;
        } else {
            textView = null;
        }
        // This class keeps no copy of values it dropped, so none of them are shown once the
        // binding appears.
        if (textView != null) {
            textView.setText(str);
        }
    }
}
