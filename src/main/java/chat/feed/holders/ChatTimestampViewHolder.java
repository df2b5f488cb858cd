/*
 * Renders the row shown when an agent leaves: one text view filled from a string resource with the
 * agent's first name and the leave time. The Builder, keyed 15, wraps a supplied view and the
 * constructor looks up the time text view, so withView must come before build.
 */
package chat.feed.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agentmessage.AgentHasLeftConferenceMessage;

import com.salesforce.android.chat.ui.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import patterns.PatternConstants;

public final class ChatTimestampViewHolder extends RecyclerView.ViewHolder implements BindableHolder {
    public final TextView timeView;

    public ChatTimestampViewHolder(View view) {
        super(view);
        // Looked up once here and reused on every bind.
        this.timeView = (TextView) view.findViewById(R.id.chat_element_timestamp_time);
    }

    @Override
    public final void bind(Object obj) {
        if (obj instanceof AgentHasLeftConferenceMessage) {
            AgentHasLeftConferenceMessage agentHasLeftConferenceMessage = (AgentHasLeftConferenceMessage) obj;
            // Hour and minute of the message date, formatted in the default locale.
            String format = new SimpleDateFormat("HH:mm a", Locale.getDefault()).format(agentHasLeftConferenceMessage.date);
            String str = agentHasLeftConferenceMessage.agentName;
            // Show only the first name.
            int indexOf = str.indexOf(" ");
            // Only a space after the first character shortens the name: "Rui Costa" gives "Rui",
            // while "Rui" or " Rui" stay whole.
            if (indexOf > 0) {
                str = str.substring(0, indexOf);
            }
            TextView textView = this.timeView;
            textView.setText(textView.getResources().getString(R.string.agent_has_left_time_format, str, format));
        }
    }

    public static final class Builder implements ItemTypeDefinition {
        public View view;

        @Override
        public final int getKey() {
            return 15;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.chat_element_timestamp;
        }

        @Override
        public final ItemTypeDefinition<ChatTimestampViewHolder> withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final RecyclerView.ViewHolder build() {
            View view = this.view;
            Pattern pattern = PatternConstants.PATTERN;
            // A missing view fails here with NullPointerException.
            view.getClass();
            ChatTimestampViewHolder chatTimestampViewHolder = new ChatTimestampViewHolder(view);
            // Reset so the next build requires a new view.
            this.view = null;
            return chatTimestampViewHolder;
        }
    }
}
