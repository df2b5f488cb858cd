/*
 * Callback that receives a delete request with the row's adapter position and its root view.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface SessionDeleteListener {

    void onDeleteClicked(int position, @NotNull View root);
}
