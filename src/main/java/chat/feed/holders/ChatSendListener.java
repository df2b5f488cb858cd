/*
 * Handles a click on one option of an options message. It first adds to the chat feed a
 * MessageEvent carrying the feed user's name, a string taken from the option and the current date,
 * then sends the selection through the chat client with result and error handlers tied to that
 * event. The AtomicBoolean comes from the creator, so listeners sharing one flag together send at
 * most one selection.
 */
package chat.feed.holders;

import android.view.View;

import com.salesforce.android.chat.core.exception.SessionDoesNotExistException;

import agentmessage.MessageEvent;
import agentmessage.OptionsMessage;

import app.listadapter.ItemListAdapter;
import app.util.task.SettableTask;
import app.util.task.Task;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import model.MessageRequest;

import session.ChatClient;
import session.ChatUser;

public final class ChatSendListener implements View.OnClickListener {
    public final ChatFeedHost handler;
    public final AtomicBoolean sendingFlag;
    public final MessageRequest message;

    public ChatSendListener(ChatFeedHost chatFeedHost, AtomicBoolean atomicBoolean, MessageRequest messageRequest) {
        this.handler = chatFeedHost;
        this.sendingFlag = atomicBoolean;
        this.message = messageRequest;
    }

    @Override
    public final void onClick(View view) {
        // Only the first click sends the selection.
        if (!this.sendingFlag.getAndSet(true)) {
            OptionsMessage.SelectionListener selectionListener = this.handler.optionsMessage.selectionListener;
            // If there is no selection listener or no user, the flag stays set, so later clicks
            // also do nothing.
            if (selectionListener != null) {
                com.salesforce.android.chat.ui.internal.chatfeed.d_2 feedListener =
                        (com.salesforce.android.chat.ui.internal.chatfeed.d_2) selectionListener;
                com.salesforce.android.chat.ui.internal.chatfeed.g_2 feed = feedListener.b;
                ChatUser user = feed.o;
                if (user != null) {
                    com.salesforce.android.chat.core.internal.chatbot.response.message.b_2.a_2 option =
                            (com.salesforce.android.chat.core.internal.chatbot.response.message.b_2.a_2) this.message;
                    String text = option.a();
                    Date date = new Date();
                    feed.d.getClass();
                    // The event is added and the feed updated before sending, so it appears even
                    // if the send later fails.
                    MessageEvent messageEvent = new MessageEvent(user.name, text, date);
                    ItemListAdapter adapter = feed.b;
                    adapter.add(messageEvent);
                    adapter.remove(feedListener.a);
                    feed.P();
                    ChatClient client = feed.f.a;
                    // With no client, an already failed task carrying SessionDoesNotExistException
                    // is used, so the same error handler still runs.
                    Task task = client == null
                            ? SettableTask.failed(new SessionDoesNotExistException())
                            : client.sendSelection(option);
                    com.salesforce.android.chat.ui.internal.chatfeed.f_2 resultHandler =
                            new com.salesforce.android.chat.ui.internal.chatfeed.f_2(feed, messageEvent);
                    // The cast assumes that sendSelection also returns a SettableTask.
                    SettableTask settableTask = (SettableTask) task;
                    settableTask.onResult(resultHandler);
                    settableTask.onError(new com.salesforce.android.chat.ui.internal.chatfeed.e_2(feed, messageEvent));
                }
            }
        }
    }
}
