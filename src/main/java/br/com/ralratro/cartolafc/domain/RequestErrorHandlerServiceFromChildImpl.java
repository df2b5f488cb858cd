/*
 * Turns each failure callback of the base request error handler into its matching child-side event
 * and posts it on the bus's service side, keeping the arguments as given. It holds no state of its
 * own; the bus field comes from the base class, which also decides which hook fires for a failure.
 * Several hooks come in two forms, with and without an origin, and each form calls the event
 * constructor with the same arguments it received.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.ExpectationFailedEventFromChild;
import br.com.ralratro.cartolafc.model.event.GenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpConflictEventFromChild;
import br.com.ralratro.cartolafc.model.event.HttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.PreconditionErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEventFromChild;
import br.com.ralratro.cartolafc.model.event.SearchGenericErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.SearchHttpErrorEventFromChild;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEventFromChild;

import org.androidannotations.annotations.EBean;

@Deprecated
@EBean
public class RequestErrorHandlerServiceFromChildImpl extends BaseRequestErrorHandlerServiceImpl {
    @Override
    protected void onConnectionErrorEvent(String endPoint, int origin) {
        bus.getService().post(new ConnectionErrorEventFromChild(endPoint, origin));
    }

    @Override
    protected void onRequiredUpgradeEvent(int origin) {
        bus.getService().post(new RequiredUpgradeEventFromChild(origin));
    }

    @Override
    protected void onGenericErrorEvent(String description, int origin) {
        bus.getService().post(new GenericErrorEventFromChild(description, origin));
    }

    @Override
    protected void onGenericErrorEvent(String description) {
        // This overload has no origin and builds the event from the description alone, so the
        // origin is whatever the event's one-argument constructor sets.
        bus.getService().post(new GenericErrorEventFromChild(description));
    }

    @Override
    protected void onSearchGenericErrorEvent(String description, int origin) {
        bus.getService().post(new SearchGenericErrorEventFromChild(description, origin));
    }

    @Override
    protected void onSearchGenericErrorEvent(String description) {
        bus.getService().post(new SearchGenericErrorEventFromChild(description));
    }

    @Override
    protected void onSearchHttpErrorEvent(String description, int origin) {
        bus.getService().post(new SearchHttpErrorEventFromChild(description, origin));
    }

    @Override
    protected void onHttpErrorEvent(String description, int origin) {
        bus.getService().post(new HttpErrorEventFromChild(description, origin));
    }

    @Override
    protected void onUnauthorizedErrorEvent(int status, String url) {
        // Unlike the other hooks, this one forwards the HTTP status and URL rather than a
        // description or an origin.
        bus.getService().post(new UnauthorizedErrorEventFromChild(status, url));
    }

    @Override
    protected void onExpectationFailedEvent(TeamVO payload) {
        // The team payload is handed to the event in place of a message.
        bus.getService().post(new ExpectationFailedEventFromChild(payload));
    }

    @Override
    protected void onHttpConflictEvent(String description) {
        bus.getService().post(new HttpConflictEventFromChild(description));
    }

    @Override
    protected void onPreconditionErrorEvent(String errorMessage) {
        bus.getService().post(new PreconditionErrorEventFromChild(errorMessage));
    }

}
