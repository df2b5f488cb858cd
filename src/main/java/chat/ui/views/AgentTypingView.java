/*
 * Shows the agent's name and avatar and pulses a dots image while the agent types. Inflate looks
 * up the child views, builds the pulse animator and binds the agent from the view model. It then
 * stores itself in the model's mView, so the model can call setTyping later. Calls to setTyping
 * before inflate are ignored, and inflate replays the model's current typing state at its end.
 * onDestroyView stops the pulse and detaches from the model. The builder needs both a model and a
 * presenter before build.
 */
package chat.ui.views;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.util.Objects;
import java.util.regex.Pattern;

import text.filter.TextFilterConfig;
import components.PresenterViewComponentBuilder;
import components.ViewComponent;
import components.ViewComponentBuilder;
import models.ComponentModel;
import palette.TeamColorPalette;
import patterns.PatternConstants;
import viewmodels.AgentTypingViewModel;

/**
 * A ChatView which displays the agent's avatar and name, and pulsing dots
 * while the agent is typing.
 */
public final class AgentTypingView implements ChatView {
	public final AgentTypingViewModel model;
	/**
	 * Resolves the avatar drawable from the agent's image URL.
	 */
	public final TeamColorPalette presenter;

	public View rootView;
	public ImageView avatarView;
	public ImageView dotsView;
	public ValueAnimator pulseAnimator;
	/**
	 * A positive value keeps the dots visible even while the pulse is stopped.
	 */
	public Integer unreadCount = 0;
	public SalesforceTextView titleView;
	public SalesforceTextView subtitleView;

	public AgentTypingView(AgentTypingViewBuilder builder) {
		this.model = (AgentTypingViewModel) builder.model;
		this.presenter = builder.presenter;
	}

	/**
	 * Sets the typing indicator
	 */
	public void setTyping(Boolean typing) {
		// Before inflate there is no animator or dots view, so the call does nothing.
		if (pulseAnimator == null) {
			return;
		}

		// The argument is unboxed here, so it must not be null.
		if (typing) {
			pulseAnimator.start();
		} else {
			pulseAnimator.cancel();
			// Cancel leaves the alpha wherever the pulse stopped, for example 0.7, so it is reset
			// to fully opaque.
			dotsView.setAlpha(1f);
		}
		// This runs after start or cancel, so isRunning already reflects the new typing state.
		updateDotsVisibility();
	}

	@Override
	public void inflate(LayoutInflater inflater, ViewGroup parent) {
		// With attachToRoot true, inflate returns parent, so rootView is the parent group: the
		// lookups search all its children, and the content description set below lands on the
		// parent.
		rootView = inflater.inflate(2131558513, parent, true);

		avatarView = rootView.findViewById(2131362424);
		dotsView = rootView.findViewById(2131362425);
		titleView = rootView.findViewById(2131362426);
		subtitleView = rootView.findViewById(2131362429);

		// The dots stay hidden until typing or a positive unread count shows them.
		dotsView.setVisibility(View.INVISIBLE);

		// Alpha falls from 1 to 0.5 over 750 ms and then rises back in reverse, without end, so
		// one full fade cycle takes 1.5 s.
		pulseAnimator = ValueAnimator.ofFloat(1f, 0.5f);
		pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
		pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
		pulseAnimator.setDuration(750);
		pulseAnimator.addUpdateListener(
				new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						dotsView.setAlpha((Float) animation.getAnimatedValue());
					}
				});

		Objects.requireNonNull(model);
		// This lets the model push typing changes into this view. onDestroyView clears it.
		model.mView = this;

		TextFilterConfig agent = model.mAgent;
		// With no agent, the title, avatar and description keep their layout defaults.
		if (agent != null) {
			titleView.setText(agent.name);
			avatarView.setImageDrawable(presenter.getDrawable(agent.imageUrl));
			rootView.setContentDescription(agent.name);
		}

		// Applies the typing state the model already holds, now that the animator exists.
		model.mView.setTyping(model.mIsAgentTyping);
	}

	/**
	 * Shows the dots while the pulse animation runs or the unread count is positive
	 */
	public void updateDotsVisibility() {
		// A missing animator counts as not running.
		boolean animatorIsRunning = pulseAnimator != null && pulseAnimator.isRunning();
		dotsView.setVisibility(animatorIsRunning || unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onDestroyView() {
		if (pulseAnimator != null) {
			pulseAnimator.cancel();
			// Dropping the listener releases its reference to the dots view.
			pulseAnimator.removeAllUpdateListeners();
		}
		// Stops the model from calling back into a destroyed view.
		model.mView = null;
	}

	/**
	 * The builder responsible for creating a {@link AgentTypingView}
	 */
	public static final class AgentTypingViewBuilder implements PresenterViewComponentBuilder {
		public AgentTypingViewModel model;
		public TeamColorPalette presenter;

		@NonNull
		@Override
		public ViewComponentBuilder setModel(@NonNull ComponentModel model) {
			// A model of another type throws ClassCastException here.
			this.model = (AgentTypingViewModel) model;
			return this;
		}

		@NonNull
		@Override
		public AgentTypingViewBuilder setPresenter(@NonNull TeamColorPalette presenter) {
			this.presenter = presenter;
			return this;
		}

		@NonNull
		@Override
		public ViewComponent build() {
			Pattern pattern = PatternConstants.PATTERN;
			// Build throws NullPointerException unless both setModel and setPresenter were called.
			Objects.requireNonNull(model);
			Objects.requireNonNull(presenter);
			return new AgentTypingView(this);
		}

		@Override
		public int getKey() {
			// The builders' keys are distinct: 2 banner, 3 queue position, 4 typing, 5 footer.
			return 4;
		}
	}
}
