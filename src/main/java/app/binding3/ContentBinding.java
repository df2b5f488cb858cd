package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

/**
 * Holds the child views of one inflated layout; root is the layout's top-level ConstraintLayout
 * and every field is set once.
 */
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
		// id always holds the ID of the lookup in progress, so the exception names the first
		// missing view; lookups run in this order and stop at the first null.
		int id = 2131362351;
		ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362351);
		if (icon != null) {
			id = 2131364284;
			TextView title = (TextView) ViewBindings.findChildViewById(view, 2131364284);
			if (title != null) {
				id = 2131364285;
				ImageView badge = (ImageView) ViewBindings.findChildViewById(view, 2131364285);
				if (badge != null) {
					id = 2131364286;
					TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131364286);
					if (subtitle != null) {
						id = 2131364287;
						// textContainer must be present for binding to succeed, but it is not kept
						// in the binding.
						LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131364287);
						if (textContainer != null) {
							id = 2131364288;
							TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131364288);
							if (caption != null) {
								id = 2131364289;
								ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, 2131364289);
								if (thumbnail != null) {
									id = 2131364290;
									TextView label = (TextView) ViewBindings.findChildViewById(view, 2131364290);
									if (label != null) {
										id = 2131364291;
										TextView footer = (TextView) ViewBindings.findChildViewById(view, 2131364291);
										if (footer != null) {
											id = 2131364312;
											ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, 2131364312);
											if (actionIcon != null) {
												id = 2131364313;
												ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131364313);
												if (closeIcon != null) {
													// The passed view itself becomes root, so it must be
													// a ConstraintLayout or this cast throws
													// ClassCastException.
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
		// Reached only when a lookup returned null; getResourceName turns id into a readable
		// resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
