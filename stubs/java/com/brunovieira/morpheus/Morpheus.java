// Stand-in for the Morpheus dialog library (not served). A dialog over a layout: the builder sets the
// texts, images, backgrounds, buttons, tags and click handlers of the layout's views by id, and the
// animations that run on them when the dialog shows or when startAnimation is called.
package com.brunovieira.morpheus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Morpheus {

    private final Builder builder;

    private final Dialog dialog;

    Morpheus(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(builder.contentView);
        if (builder.theme == Theme.TRANSLUCENT_THEME && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setOnDismissListener(d -> {
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(this);
            }
        });
        dialog.setOnCancelListener(d -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onCancel();
            }
        });
        builder.morpheus = this;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void show() {
        dialog.show();
        builder.startAnimation();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public interface OnClickListener {
        void onClickDialog(Morpheus dialog, View view);
    }

    public interface OnDismissListener {
        void onDismiss(Morpheus dialog);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /** A value set as a view's tag, read back by the click handlers through View.getTag(). */
    public static class Tag {

        final Object value;

        public Tag(Object value) {
            this.value = value;
        }
    }

    public static class Builder {

        final Context context;

        View contentView;

        Theme theme;

        boolean cancelable = true;

        OnDismissListener dismissListener;

        OnCancelListener cancelListener;

        Morpheus morpheus;

        private final List<Object[]> animations = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(androidx.fragment.app.Fragment fragment) {
            this(fragment.requireContext());
        }

        public Builder contentView(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        private View view(int id) {
            return contentView.findViewById(id);
        }

        public Builder addText(int id, CharSequence text) {
            ((TextView) view(id)).setText(text);
            return this;
        }

        public Builder addText(int id, int textId) {
            return addText(id, context.getString(textId));
        }

        public Builder addFontType(int id, Typeface typeface) {
            ((TextView) view(id)).setTypeface(typeface);
            return this;
        }

        public Builder addTextColor(int id, int colorId) {
            ((TextView) view(id)).setTextColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        public Builder addImage(int id, int drawableId) {
            ((ImageView) view(id)).setImageResource(drawableId);
            return this;
        }

        public Builder addBackground(int id, int drawableId) {
            view(id).setBackgroundResource(drawableId);
            return this;
        }

        public Builder addButton(int id, int drawableId, CharSequence text) {
            view(id).setBackgroundResource(drawableId);
            return addText(id, text);
        }

        public Builder addButton(int id, int drawableId, int textId) {
            return addButton(id, drawableId, context.getString(textId));
        }

        public Builder addVisibilityToView(int id, int visibility) {
            view(id).setVisibility(visibility);
            return this;
        }

        public Builder addTag(int id, Tag tag) {
            view(id).setTag(tag.value);
            return this;
        }

        public Builder addClickToView(int id, OnClickListener listener) {
            view(id).setOnClickListener(v -> listener.onClickDialog(morpheus, v));
            return this;
        }

        public Builder addViewToAnim(int id, int animId) {
            return addViewToAnim(id, animId, null);
        }

        public Builder addViewToAnim(int id, int animId, Animation.AnimationListener listener) {
            animations.add(new Object[]{id, animId, listener});
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder dismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder cancelListener(OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** Runs the animations added so far on their views, then forgets them. */
        public void startAnimation() {
            for (Object[] animation : animations) {
                Animation anim = AnimationUtils.loadAnimation(context, (Integer) animation[1]);
                anim.setAnimationListener((Animation.AnimationListener) animation[2]);
                view((Integer) animation[0]).startAnimation(anim);
            }
            animations.clear();
        }

        public Morpheus build() {
            return new Morpheus(this);
        }

        public Morpheus show() {
            Morpheus morpheus = build();
            morpheus.show();
            return morpheus;
        }
    }
}
