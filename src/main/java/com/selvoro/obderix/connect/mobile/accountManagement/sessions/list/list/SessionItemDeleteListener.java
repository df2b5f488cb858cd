/*
 * Callback the list adapter implements to remove a row, given its adapter position and root view.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface SessionItemDeleteListener {

    void onDeleteItem(int position, @NotNull View root);
}
