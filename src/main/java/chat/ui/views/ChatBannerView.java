/*
 * Inflates a banner layout into the parent and looks up its logo image and help prompt text, but
 * binds nothing to them. The only other work is checking that a model is present, both on inflate
 * and on destroy. The builder casts the supplied model to the banner view model and refuses to
 * build without one.
 */
package chat.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.util.Objects;
import java.util.regex.Pattern;

import components.ViewComponent;
import components.ViewComponentBuilder;
import models.ComponentModel;
import patterns.PatternConstants;
import viewmodels.PrechatBannerViewModel;

/**
 * A ChatView which displays a banner with an image and a text.
 */
public final class ChatBannerView implements ChatView {
	public final PrechatBannerViewModel model;
	public View rootView;

	public ChatBannerView(ChatBannerViewBuilder builder) {
		this.model = builder.model;
	}

	@Override
	public void inflate(LayoutInflater inflater, ViewGroup parent) {
		// Because attachToRoot is true, the returned root is the parent group, so the lookups
		// below search every child of the parent.
		rootView = inflater.inflate(2131558512, parent, true);

		ImageView logoView = rootView.findViewById(2131362427);
		SalesforceTextView promptGetHelpTextView = rootView.findViewById(2131362428);

		// Throws NullPointerException if the view was built without a model.
		Objects.requireNonNull(model);
	}

	@Override
	public void onDestroyView() {
		Objects.requireNonNull(model);
	}

	/**
	 * The builder responsible for creating a {@link ChatBannerView}
	 */
	public static final class ChatBannerViewBuilder implements ViewComponentBuilder {
		public PrechatBannerViewModel model;
		@NonNull
		@Override
		public ViewComponentBuilder setModel(@NonNull ComponentModel model) {
			// Any model that is not a banner view model throws ClassCastException.
			this.model = (PrechatBannerViewModel) model;
			return this;
		}

		@NonNull
		@Override
		public ViewComponent build() {
			Pattern pattern = PatternConstants.PATTERN;
			// Build fails unless setModel was called first.
			Objects.requireNonNull(model);
			return new ChatBannerView(this);
		}

		@Override
		public int getKey() {
			return 2;
		}
	}
}
