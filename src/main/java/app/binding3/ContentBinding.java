/*
 * Holds direct references to the views of one layout whose root is a ConstraintLayout, built by
 * bind from an already inflated root view. bind looks up eleven child views by id in a fixed order
 * and stops at the first one that is missing, so a binding only exists when all of them were
 * found. Callers then read the public final fields, and getRoot returns the root that was passed
 * in.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class ContentBinding implements BindingRoot {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView title;

	@NonNull
	public final ImageView badge;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView caption;

	@NonNull
	public final ImageView thumbnail;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextView footer;

	@NonNull
	public final ImageView actionIcon;

	@NonNull
	public final ImageView closeIcon;

	public ContentBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView title,
						  @NonNull ImageView badge, @NonNull TextView subtitle, @NonNull TextView caption,
						  @NonNull ImageView thumbnail, @NonNull TextView label, @NonNull TextView footer,
						  @NonNull ImageView actionIcon, @NonNull ImageView closeIcon) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.badge = badge;
		this.subtitle = subtitle;
		this.caption = caption;
		this.thumbnail = thumbnail;
		this.label = label;
		this.footer = footer;
		this.actionIcon = actionIcon;
		this.closeIcon = closeIcon;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	/**
	 * Looks up every required child view; throws when one is missing.
	 */
	@NonNull
	public static ContentBinding bind(@NonNull View view) {
		// id is reassigned before each lookup, so when the chain breaks it still holds the id that
		// returned null, and the throw at the end reports that view.
		int id = R.id.count_text_icon;
		ImageView icon = ViewBindings.findChildViewById(view, id);
		if (icon != null) {
			id = R.id.post_round_player_captain_score;
			TextView title = ViewBindings.findChildViewById(view, id);
			if (title != null) {
				id = R.id.post_round_player_crest;
				ImageView badge = ViewBindings.findChildViewById(view, id);
				if (badge != null) {
					id = R.id.post_round_player_club;
					TextView subtitle = ViewBindings.findChildViewById(view, id);
					if (subtitle != null) {
						id = R.id.post_round_player_texts;
						// This container must be present for bind to succeed, but it is not stored
						// in the binding.
						LinearLayout textContainer = ViewBindings.findChildViewById(view, id);
						if (textContainer != null) {
							id = R.id.post_round_player_name;
							TextView caption = ViewBindings.findChildViewById(view, id);
							if (caption != null) {
								id = R.id.post_round_player_photo;
								ImageView thumbnail = ViewBindings.findChildViewById(view, id);
								if (thumbnail != null) {
									id = R.id.post_round_player_position;
									TextView label = ViewBindings.findChildViewById(view, id);
									if (label != null) {
										id = R.id.post_round_player_score;
										TextView footer = ViewBindings.findChildViewById(view, id);
										if (footer != null) {
											id = R.id.post_round_player_captain_flag;
											ImageView actionIcon = ViewBindings.findChildViewById(view, id);
											if (actionIcon != null) {
												id = R.id.post_round_player_switched;
												ImageView closeIcon = ViewBindings.findChildViewById(view, id);
												if (closeIcon != null) {
													// The cast assumes the view passed in is a
													// ConstraintLayout; any other root type throws
													// ClassCastException here, after every lookup has
													// succeeded.
													return new ContentBinding((ConstraintLayout) view, icon, title, badge, subtitle, caption, thumbnail, label, footer, actionIcon, closeIcon);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns the failing id into
		// its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
