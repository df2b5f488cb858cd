/*
 * Concrete subclass of InviteFriendsPresenterImpl that wires its dependencies from a Context.
 * getInstance_ creates a new instance on every call, and init_ fills the bus, the tracking service
 * and the three services from their own getInstance_ factories. rebind swaps the context and runs
 * init_ again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.InviteFriendsServiceImpl_;
import br.com.ralratro.cartolafc.domain.InviteTeamsServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

public final class InviteFriendsPresenterImpl_
	extends InviteFriendsPresenterImpl
{

	private Context context_;

	private InviteFriendsPresenterImpl_(Context context) {
		context_ = context;
		init_();
	}

	public static InviteFriendsPresenterImpl_ getInstance_(Context context) {
		return new InviteFriendsPresenterImpl_(context);
	}

	/**
	 * Runs from both the constructor and rebind. It never touches the attached view, so a rebound
	 * presenter keeps its current view and bus registration state.
	 */
	private void init_() {
		bus = BusImpl_.getInstance_(context_);
		trackingService = TrackingServiceImpl_.getInstance_(context_);
		inviteTeamsService = InviteTeamsServiceImpl_.getInstance_(context_);
		inviteFriendsService = InviteFriendsServiceImpl_.getInstance_(context_);
		loginService = LoginServiceImpl_.getInstance_(context_);
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}
