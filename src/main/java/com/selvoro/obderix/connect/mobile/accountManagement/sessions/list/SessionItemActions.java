/*
 * Single hook a session row calls when the user asks to delete it.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list;

public interface SessionItemActions {

    void onDeleteRequested();
}
