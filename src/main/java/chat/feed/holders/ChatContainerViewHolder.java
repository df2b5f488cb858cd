/*
 * Hosts a child view inside a ViewGroup row for ChatContainerEvent items; the Builder, keyed 8,
 * needs the row's root to be a ViewGroup, because the constructor casts it.
 */
package chat.feed.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import agentmessage.ChatContainerEvent;

import com.salesforce.android.chat.ui.R;

import java.util.regex.Pattern;

import patterns.PatternConstants;

public final class ChatContainerViewHolder extends RecyclerView.ViewHolder implements BindableHolder {
    public final ViewGroup container;

    public ChatContainerViewHolder(View view) {
        super(view);
        this.container = (ViewGroup) view;
    }

    @Override
    public final void bind(Object obj) {
        if (obj instanceof ChatContainerEvent) {
            ((ChatContainerEvent) obj).getClass();
            // Inflated with attachToRoot false, so the container's layout parameters apply but
            // nothing is added yet.
            View inflate = LayoutInflater.from(this.itemView.getContext()).inflate(0, this.container, false);
            // Adding only to an empty container keeps a recycled holder from stacking another
            // child on every bind.
            if (this.container.getChildCount() == 0) {
                this.container.addView(inflate);
            }
        }
    }

    public static final class Builder implements ItemTypeDefinition {
        public View view;

        @Override
        public final int getKey() {
            return 8;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.chat_element_container;
        }

        @Override
        public final ItemTypeDefinition<ChatContainerViewHolder> withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final RecyclerView.ViewHolder build() {
            View view = this.view;
            Pattern pattern = PatternConstants.PATTERN;
            // Throws NullPointerException here if withView was not called.
            view.getClass();
            ChatContainerViewHolder chatContainerViewHolder = new ChatContainerViewHolder(view);
            // Reset so each build consumes its own view.
            this.view = null;
            return chatContainerViewHolder;
        }
    }
}
