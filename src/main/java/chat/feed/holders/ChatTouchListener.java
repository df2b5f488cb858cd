/*
 * Forwards a button's press state to ChatFeedHost from the button's raw touch events, for the host
 * and button given at construction.
 */
package chat.feed.holders;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public final class ChatTouchListener implements View.OnTouchListener {
    public final Button button;
    public final ChatFeedHost handler;

    public ChatTouchListener(ChatFeedHost chatFeedHost, Button button) {
        this.handler = chatFeedHost;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Pressed on ACTION_DOWN, released on ACTION_UP or ACTION_CANCEL.
        if (action != 0) {
            // Move events (action 2) and any other actions change nothing.
            if (action == 1 || action == 3) {
                ChatFeedHost.setButtonPressed(this.handler, this.button, false);
            }
        } else {
            ChatFeedHost.setButtonPressed(this.handler, this.button, true);
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}
