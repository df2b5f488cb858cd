/*
 * Shows the chat queue as either a position number or a wait-time message, chosen by the session's
 * queue style. Inflate binds both text views, stores itself in the model's mView and adds the
 * model as a listener on the session's queue tracker. The model can then push updates through
 * setPosition or updateWaitText. onDestroyView reverses both links, so the view must be inflated
 * before it is destroyed.
 */
package chat.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.salesforce.android.chat.ui.model.QueueStyle;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.text.NumberFormat;
import java.util.Objects;
import java.util.regex.Pattern;

import components.ViewComponent;
import components.ViewComponentBuilder;
import formatting.TextFormatting;
import models.ComponentModel;
import patterns.PatternConstants;
import chat.session.ChatSessionManager;
import viewmodels.PrechatQueuePositionViewModel;

/**
 * A ChatView which displays the queue position or the estimated wait time.
 */
public final class QueuePositionView implements ChatView {
	public final PrechatQueuePositionViewModel model;

	public View rootView;
	public SalesforceTextView positionView;
	public SalesforceTextView waitTimeView;

	public QueuePositionView(QueuePositionViewBuilder builder) {
		this.model = builder.model;

		// Construction fails with NullPointerException if the model, its session or the session
		// config is missing.
		Objects.requireNonNull(model.mChatSession.config);
		Objects.requireNonNull(model.mChatSession.config);
	}

	public void updateWaitText(int minutes, int position) {
		// The wait text is set the same way on every branch; the branches only change its
		// visibility and the position text.
		waitTimeView.setText(rootView.getResources().getString(2132017630));

		// Cases in order: minutes -1 with position 3 takes this branch; minutes -1 with position 0
		// takes the next; minutes 5 the third; minutes 0 with position 0 the last.
		if (minutes <= 0 && position > 0) {
			waitTimeView.setVisibility(View.GONE);
			positionView.setText(rootView.getResources().getString(2132017629));
		} else if (minutes < 0) {
			waitTimeView.setVisibility(View.VISIBLE);
			positionView.setText(rootView.getResources().getQuantityString(2131886089, 0, NumberFormat.getInstance().format(0)));
		} else if (minutes > 0) {
			waitTimeView.setVisibility(View.GONE);
			positionView.setText(rootView.getResources().getString(2132017628));
		} else {
			waitTimeView.setVisibility(View.VISIBLE);
			int minutesUntilReady =  TextFormatting.clamp(minutes, 0, 0);
			positionView.setText(rootView.getResources().getQuantityString(2131886089, minutesUntilReady, NumberFormat.getInstance().format(minutesUntilReady)));
		}
	}


	@Override
	public void inflate(LayoutInflater inflater, ViewGroup parent) {
		rootView = inflater.inflate(2131558515, parent, true);
		positionView = rootView.findViewById(2131362432);
		waitTimeView = rootView.findViewById(2131362433);

		Objects.requireNonNull(model);
		model.mView = this;
		ChatSessionManager session = model.mChatSession;
		// The queue style picks the display mode once, at inflate.
		if (session.config.queueStyle == QueueStyle.EstimatedWaitTime) {
			updateWaitText(model.mQueueMinutes, model.mQueuePosition);
		} else {
			setPosition(model.mQueuePosition);
		}
		// Pairs with the removal in onDestroyView, so queue updates reach the model only while
		// this view exists.
		session.queueTracker.listeners.add(model);
	}

	public void setPosition(int position) {
		// The position is zero-based, so 0 shows "#1". The number uses the locale's grouping, so
		// 1233 shows "#1,234" in a US locale.
		String positionText = "#"
				+ NumberFormat.getInstance()
				.format(position + 1);

		positionView.setText(positionText);
	}

	@Override
	public void onDestroyView() {
		// Unregisters the model from the tracker before clearing the back-reference.
		model.mChatSession.queueTracker.listeners.remove(model);
		model.mView = null;
	}

	/**
	 * The builder responsible for creating a {@link QueuePositionView}
	 */
	public static final class QueuePositionViewBuilder implements ViewComponentBuilder {
		public PrechatQueuePositionViewModel model;

		@NonNull
		@Override
		public ViewComponentBuilder setModel(@NonNull ComponentModel model) {
			// Any model that is not a queue position view model throws ClassCastException.
			this.model = (PrechatQueuePositionViewModel) model;
			return this;
		}

		@NonNull
		@Override
		public ViewComponent build() {
			Pattern pattern = PatternConstants.PATTERN;
			// Build requires a model; the constructor then checks its session config.
			Objects.requireNonNull(model);
			return new QueuePositionView(this);
		}

		@Override
		public int getKey() {
			return 3;
		}
	}
}
