/*
 * Inflates a footer layout into the parent and looks up its icon and message text, but binds
 * nothing to them. Apart from that, inflate and onDestroyView only check that a model is present.
 * The builder casts the supplied model to the footer view model and will not build without one.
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
import viewmodels.FooterViewModel;

/**
 * A ChatView which displays a footer with an icon and a message.
 */
public final class ChatFooterView implements ChatView {
	public final FooterViewModel model;
	public View rootView;

	public ChatFooterView(ChatFooterViewBuilder builder) {
		this.model = builder.model;
	}

	@Override
	public void inflate(LayoutInflater inflater, ViewGroup parent) {
		// With attachToRoot true, the returned root is the parent group itself, so lookups search
		// the parent's children.
		rootView = inflater.inflate(2131558514, parent, true);

		ImageView logoView = rootView.findViewById(2131362430);
		SalesforceTextView messageView = rootView.findViewById(2131362431);

		// Throws NullPointerException when no model was set.
		Objects.requireNonNull(model);
	}

	@Override
	public void onDestroyView() {
		Objects.requireNonNull(model);
	}

	/**
	 * The builder responsible for creating a {@link ChatFooterView}
	 */
	public static final class ChatFooterViewBuilder implements ViewComponentBuilder {
		public FooterViewModel model;

		@NonNull
		@Override
		public ViewComponentBuilder setModel(@NonNull ComponentModel model) {
			// A model of another type throws ClassCastException.
			this.model = (FooterViewModel) model;
			return this;
		}

		@NonNull
		@Override
		public ViewComponent build() {
			Pattern pattern = PatternConstants.PATTERN;
			// Build requires setModel to have been called.
			Objects.requireNonNull(model);
			return new ChatFooterView(this);
		}

		@Override
		public int getKey() {
			return 5;
		}
	}
}
