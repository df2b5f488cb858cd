/*
 * Subclass that builds the presenter for a given Context. It fills the bus, tracking, invite-teams
 * and login fields from each dependency's getInstance_ for that context.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.InviteTeamsServiceImpl_;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.domain.TrackingServiceImpl_;

/**
 * {@link InviteTeamsPresenterImpl} EBean implementation.
 */
public final class InviteTeamsPresenterImpl_
    extends InviteTeamsPresenterImpl
{

    private Context context_;

    /**
     * Private, so getInstance_ is the only way to create an instance; every call returns a new
     * object.
     */
    private InviteTeamsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static InviteTeamsPresenterImpl_ getInstance_(Context context) {
        return new InviteTeamsPresenterImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        trackingService = TrackingServiceImpl_.getInstance_(context_);
        inviteTeamsService = InviteTeamsServiceImpl_.getInstance_(context_);
        loginService = LoginServiceImpl_.getInstance_(context_);
    }

    /**
     * Replaces the stored context and runs init_ again, so all four dependencies are taken anew
     * for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
