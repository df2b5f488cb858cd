/*
 * Declares the deprecated error builders, which take a RetrofitError or a failure event and are
 * named for the events they build.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.event.BaseHandleHttpFailureEvent;

import java.io.IOException;

import retrofit.RetrofitError;

@Deprecated
public interface RequestErrorHandlerService {

    public void buildGenericErrorEvent(RetrofitError error);

    /**
     * Only this builder declares IOException, so its callers must handle it.
     */
    public void buildHttpErrorEvent(RetrofitError error)
        throws IOException;

    public void buildNetworkErrorEvent(RetrofitError error);

    public void buildGenericErrorEvent();

    public void handleRequestFailure(BaseHandleHttpFailureEvent event);

}
