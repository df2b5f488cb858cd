// Stand-in for Airship's message center inbox (Airship is not served): it holds the messages that
// arrive through the stand-in, none, so its unread count reads 0.
package com.urbanairship.messagecenter;

import java.util.ArrayList;
import java.util.List;

public class Inbox {

    private final List<Boolean> readFlags = new ArrayList<>();

    public int getUnreadCount() {
        int unread = 0;
        for (Boolean read : readFlags) {
            if (!read) {
                unread++;
            }
        }
        return unread;
    }
}
