package com.selvoro.globoidsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvoro.globoidsdk.R;

/**
 * The sign-in screens' header: a back button and a close button, which the screen wires up by
 * their ids.
 */
public class ObdeRixHeaderView extends LinearLayout {
    public ObdeRixHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_obderix_header, this, true);
    }

    public void hideCloseButton() {
        findViewById(R.id.view_obderix_header_close).setVisibility(View.GONE);
    }

    public void hideBackButton() {
        findViewById(R.id.view_obderix_header_backbutton).setVisibility(View.GONE);
    }
}
