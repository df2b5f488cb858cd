/*
 * Shows a typing row for a chat participant, with either a text label on a tinted background or an
 * avatar image, both chosen by TeamColorPalette from the entry's name or id. The Builder, keyed
 * 12, must receive a view, and normally a palette, before build wires up the three child views and
 * the palette. The animation callbacks hide the typing layout while an animation is prepared and
 * show it again when it is cleared.
 */
package chat.feed.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listadapter.ItemAnimationCallback;

import agentmessage.TimestampedEntry;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.util.regex.Pattern;

import patterns.PatternConstants;

import palette.TeamColorPalette;

public final class ChatAvatarViewHolder extends RecyclerView.ViewHolder implements BindableHolder, ItemAnimationCallback {
    public SalesforceTextView nameView;
    public TeamColorPalette avatarProvider;
    public ImageView imageView;
    public View typingView;

    public ChatAvatarViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object obj) {
        if (obj instanceof TimestampedEntry) {
            TimestampedEntry timestampedEntry = (TimestampedEntry) obj;
            String str = timestampedEntry.name;
            TeamColorPalette teamColorPalette = this.avatarProvider;
            // Without a palette nothing is bound, so the row keeps whatever it showed before.
            if (teamColorPalette == null) {
                return;
            }
            // Prefer a text label; fall back to the avatar image.
            String label = teamColorPalette.getLabel(str);
            ImageView imageView = this.imageView;
            SalesforceTextView salesforceTextView = this.nameView;
            if (label != null) {
                salesforceTextView.setText(teamColorPalette.getLabel(str));
                // 8 is GONE and 0 is VISIBLE, so only one of the image and the label takes space
                // in the row.
                imageView.setVisibility(8);
                salesforceTextView.setVisibility(0);
                salesforceTextView.setBackground(teamColorPalette.getTintedDrawable(str));
                return;
            }
            // The image is looked up by the entry's id, while the label path above uses its name.
            imageView.setImageDrawable(teamColorPalette.getDrawable(timestampedEntry.id));
            imageView.setVisibility(0);
            salesforceTextView.setVisibility(8);
        }
    }

    @Override
    public final void clearAnimation() {
        this.typingView.setVisibility(0);
    }

    @Override
    public final void prepareAnimation() {
        // 4 is INVISIBLE, which keeps the layout's space so the row does not change size during
        // the animation.
        this.typingView.setVisibility(4);
    }

    public static final class Builder implements ItemInitializer {
        public View view;
        public TeamColorPalette palette;

        @Override
        public final int getKey() {
            return 12;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.somi_chat_element_typing;
        }

        @Override
        public final ItemInitializer withPalette(TeamColorPalette teamColorPalette) {
            this.palette = teamColorPalette;
            return this;
        }

        @Override
        public final ItemTypeDefinition<ChatAvatarViewHolder> withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final RecyclerView.ViewHolder build() {
            View view = this.view;
            Pattern pattern = PatternConstants.PATTERN;
            // Fails with NullPointerException when withView was not called first.
            view.getClass();
            TeamColorPalette teamColorPalette = this.palette;
            ChatAvatarViewHolder chatAvatarViewHolder = new ChatAvatarViewHolder(view);
            // The palette is still null here if withPalette was skipped, and bind then returns
            // early.
            chatAvatarViewHolder.avatarProvider = teamColorPalette;
            chatAvatarViewHolder.typingView = view.findViewById(R.id.chat_element_typing_layout);
            chatAvatarViewHolder.imageView = (ImageView) view.findViewById(R.id.chat_element_typing_image);
            chatAvatarViewHolder.nameView = (SalesforceTextView) view.findViewById(R.id.chat_element_typing_initials);
            return chatAvatarViewHolder;
        }
    }
}
