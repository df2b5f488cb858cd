/*
 * Supplies an empty chat row: the Builder maps key 10 to its layout and wraps a given view in a
 * holder whose bind ignores every item, so the row shows only what the layout itself contains.
 */
package chat.feed.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;

import java.util.regex.Pattern;

import patterns.PatternConstants;

public final class ChatEmptyViewHolder extends RecyclerView.ViewHolder implements BindableHolder {
    public ChatEmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object obj) {
    }

    public static final class Builder implements ItemTypeDefinition {
        public View view;

        @Override
        public final int getKey() {
            return 10;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.chat_element_empty;
        }

        @Override
        public final ItemTypeDefinition<ChatEmptyViewHolder> withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final RecyclerView.ViewHolder build() {
            View view = this.view;
            Pattern pattern = PatternConstants.PATTERN;
            // A null view, meaning withView was skipped, fails here with NullPointerException.
            view.getClass();
            ChatEmptyViewHolder chatEmptyViewHolder = new ChatEmptyViewHolder(view);
            // Cleared so a later build cannot reuse this view.
            this.view = null;
            return chatEmptyViewHolder;
        }
    }
}
