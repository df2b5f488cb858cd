/*
 * Renders the row shown when an agent joins: text built from the agent's first name and the join
 * time, plus an avatar circle holding the upper-cased first letter of the full name on a
 * background tinted by TeamColorPalette. The Builder, keyed 14, finds the text, initials and
 * avatar views in the supplied view and hands them, with its palette, to the holder; build must
 * follow withView.
 */
package chat.feed.holders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agentmessage.AgentHasJoinedConferenceMessage;

import com.salesforce.android.chat.ui.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import patterns.PatternConstants;

import palette.TeamColorPalette;

public final class ChatTimeViewHolder extends RecyclerView.ViewHolder implements BindableHolder {
    public TextView textView;
    public TextView initialsView;
    public View avatarView;
    public TeamColorPalette avatarProvider;

    public ChatTimeViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object obj) {
        if (obj instanceof AgentHasJoinedConferenceMessage) {
            TextView textView = this.textView;
            Resources resources = textView.getResources();
            AgentHasJoinedConferenceMessage agentHasJoinedConferenceMessage = (AgentHasJoinedConferenceMessage) obj;
            String str = agentHasJoinedConferenceMessage.agentName;
            // Show only the first name.
            int indexOf = str.indexOf(" ");
            // A leading space gives index 0 and no space gives -1, and both keep the full name;
            // "Ana Lima" becomes "Ana".
            if (indexOf > 0) {
                str = str.substring(0, indexOf);
            }
            // Formats hour and minute from the message date in the device's default locale.
            String format = new SimpleDateFormat("HH:mm a", Locale.getDefault()).format(agentHasJoinedConferenceMessage.date);
            String str2 = agentHasJoinedConferenceMessage.agentName;
            // The initial comes from the full name, so agentName must not be empty or substring
            // throws StringIndexOutOfBoundsException; "ana lima" yields "A".
            String upperCase = str2.substring(0, 1).toUpperCase();
            Object[] objArr = {str, format};
            int i = R.string.agent_has_joined_time_format;
            // The string resource receives the short name and the time as its two format
            // arguments.
            String string = resources.getString(i, objArr);
            TeamColorPalette teamColorPalette = this.avatarProvider;
            // The tint is keyed by the full name, not by the shortened one.
            Drawable tintedDrawable = teamColorPalette.getTintedDrawable(str2);
            this.avatarView.setBackground(tintedDrawable);
            this.initialsView.setText(upperCase);
            textView.setText(string);
        }
    }

    public static final class Builder implements ItemTypeDefinition {
        public View view;
        public TeamColorPalette palette;

        @Override
        public final int getKey() {
            return 14;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.chat_element_time;
        }

        @Override
        public final ItemTypeDefinition<ChatTimeViewHolder> withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final RecyclerView.ViewHolder build() {
            View view = this.view;
            Pattern pattern = PatternConstants.PATTERN;
            view.getClass();
            TeamColorPalette teamColorPalette = this.palette;
            ChatTimeViewHolder chatTimeViewHolder = new ChatTimeViewHolder(view);
            chatTimeViewHolder.textView = (TextView) view.findViewById(R.id.chat_element_time_textview);
            chatTimeViewHolder.initialsView = (TextView) view.findViewById(R.id.chat_element_time_avatar_initials);
            chatTimeViewHolder.avatarView = view.findViewById(R.id.chat_element_time_avatar);
            chatTimeViewHolder.avatarProvider = teamColorPalette;
            this.view = null;
            return chatTimeViewHolder;
        }
    }
}
