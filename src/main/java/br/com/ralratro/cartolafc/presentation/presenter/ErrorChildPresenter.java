/*
 * Deprecated set of main-thread event-bus handlers for the FromChild variants of the five error
 * events: connection, generic, HTTP, conflict and unauthorized. Java does not carry method
 * annotations into implementing methods, so each implementation needs its own @Subscribe for the
 * bus to find it.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public interface ErrorChildPresenter {

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadNetworkErrorEvent(ConnectionErrorEventFromChild event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadGenericErrorEvent(GenericErrorEventFromChild event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadHttpErrorEvent(HttpErrorEventFromChild event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadConflictEvent(HttpConflictEventFromChild event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEventFromChild event);
}
