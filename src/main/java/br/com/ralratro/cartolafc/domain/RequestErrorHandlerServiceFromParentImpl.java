/*
 * Posts error events on the service bus inherited from BaseRequestErrorHandlerServiceImpl. Each
 * method builds exactly one event from its arguments and posts it at once, keeping no state
 * between calls. Overloads differ only in whether a requestCode is passed on.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.ExpectationFailedEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.PreconditionErrorEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.SearchGenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.SearchHttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;

@Deprecated
public class RequestErrorHandlerServiceFromParentImpl
    extends BaseRequestErrorHandlerServiceImpl
{


    /**
     * The message and requestCode go to the event constructor as given, with no null check.
     */
    @Deprecated
    protected void onConnectionErrorEvent(String message, int requestCode) {
        ConnectionErrorEvent event = new ConnectionErrorEvent(message, requestCode);

        bus.getService().post(event);
    }

    @Deprecated
    protected void onRequiredUpgradeEvent(int requestCode) {
        bus.getService().post(new RequiredUpgradeEvent(requestCode));
    }

    @Deprecated
    protected void onGenericErrorEvent(String message, int requestCode) {
        bus.getService().post(new GenericErrorEvent(message, requestCode));
    }

    /**
     * Overload without requestCode uses the one-argument GenericErrorEvent constructor.
     */
    @Deprecated
    protected void onGenericErrorEvent(String message) {
        bus.getService().post(new GenericErrorEvent(message));
    }

    @Deprecated
    protected void onSearchGenericErrorEvent(String message, int requestCode) {
        SearchGenericErrorEvent event = new SearchGenericErrorEvent(message, requestCode);
        bus.getService().post(event);
    }

    /**
     * Same split as onGenericErrorEvent, but for SearchGenericErrorEvent.
     */
    @Deprecated
    protected void onSearchGenericErrorEvent(String message) {
        SearchGenericErrorEvent event = new SearchGenericErrorEvent(message);
        bus.getService().post(event);
    }

    /**
     * Search counterpart of onHttpErrorEvent; subscribers tell the two apart only by event type.
     */
    @Deprecated
    protected void onSearchHttpErrorEvent(String message, int requestCode) {
        SearchHttpErrorEvent event = new SearchHttpErrorEvent(message, requestCode);
        bus.getService().post(event);
    }

    @Deprecated
    protected void onHttpErrorEvent(String message, int requestCode) {
        HttpErrorEvent event = new HttpErrorEvent(message, requestCode);
        bus.getService().post(event);
    }

    /**
     * Unlike the other methods, requestCode comes before message here, matching the
     * UnauthorizedErrorEvent constructor.
     */
    @Deprecated
    protected void onUnauthorizedErrorEvent(int requestCode, String message) {
        bus.getService().post(new UnauthorizedErrorEvent(requestCode, message));
    }

    /**
     * Carries a TeamVO instead of a message or request code.
     */
    @Deprecated
    protected void onExpectationFailedEvent(TeamVO teamVO) {
        bus.getService().post(new ExpectationFailedEvent(teamVO));
    }

    /**
     * This method and the one below take only a message, so their events carry no request code.
     */
    @Deprecated
    protected void onHttpConflictEvent(String message) {
        bus.getService().post(new HttpConflictEvent(message));
    }

    @Deprecated
    protected void onPreconditionErrorEvent(String message) {
        bus.getService().post(new PreconditionErrorEvent(message));
    }

}
