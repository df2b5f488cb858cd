/*
 * Displays a chat action row: a label read from string resources and a button that, when clicked,
 * passes the bound event's payload target to ChatFeedTransferUIManager. The nested Builder
 * registers this row under key 9 with its layout and turns a supplied view into the holder, so
 * withView must come before build.
 */
package chat.feed.holders;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import agentmessage.EventHolder;

import com.selvoro.cartolafc.transactionhistory.TransactionHistoryTabConfigurator;
import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedTransferUIManager;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.util.regex.Pattern;

import patterns.PatternConstants;

public final class ChatActionViewHolder extends RecyclerView.ViewHolder implements BindableHolder {
    public final Button actionButton;
    public final Context context;
    public final SalesforceTextView actionText;

    public ChatActionViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.actionButton = (Button) view.findViewById(R.id.chat_element_action_button);
        this.actionText = (SalesforceTextView) view.findViewById(R.id.chat_element_action_text);
    }

    @Override
    public final void bind(Object obj) {
        // Objects of any other type leave the views as they were, including an earlier click
        // listener.
        if (obj instanceof EventHolder) {
            final EventHolder eventHolder = (EventHolder) obj;
            this.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The payload is read at click time, not bind time, so a payload that is null
                    // then makes the click do nothing.
                    EventHolder.EventPayload eventPayload = eventHolder.payload;
                    if (eventPayload != null) {
                        ChatFeedTransferUIManager.a((ChatFeedTransferUIManager) ((TransactionHistoryTabConfigurator) eventPayload).target);
                    }
                }
            });
            // The same text is shown for every event; nothing from the event itself is displayed.
            String string = this.context.getResources().getString(R.string.chat_action_text);
            this.actionText.setText(string);
        }
    }

    public static final class Builder implements ItemTypeDefinition {
        public View view;

        @Override
        public final int getKey() {
            return 9;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.somi_chat_element_action;
        }

        @Override
        public final ItemTypeDefinition<ChatActionViewHolder> withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final RecyclerView.ViewHolder build() {
            // Calling getClass on the view fails with NullPointerException if withView was never
            // called.
            View view = this.view;
            Pattern pattern = PatternConstants.PATTERN;
            view.getClass();
            ChatActionViewHolder chatActionViewHolder = new ChatActionViewHolder(view);
            // Cleared so the next build needs a fresh view.
            this.view = null;
            return chatActionViewHolder;
        }
    }
}
