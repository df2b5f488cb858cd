/*
 * Deprecated contract for the five plain error events a presenter must handle. It carries no
 * @Subscribe itself; EndGamePresenterImpl adds one on each override so the bus delivers these
 * events on the main thread.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;

@Deprecated
public interface ErrorPresenter {

    void onLoadNetworkErrorEvent(ConnectionErrorEvent event);

    void onLoadGenericErrorEvent(GenericErrorEvent event);

    void onLoadHttpErrorEvent(HttpErrorEvent event);

    void onLoadConflictEvent(HttpConflictEvent event);

    void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent event);
}
