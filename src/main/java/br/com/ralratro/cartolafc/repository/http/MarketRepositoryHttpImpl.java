/*
 * Fetches the market status over HTTP and reports the result through events rather than a return
 * value. The request is queued with Retrofit, so the method returns at once and one of the three
 * callbacks runs later. The caller's origin goes along with every outcome, success or error.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMarketStatus;
import br.com.ralratro.cartolafc.repository.CallbackRequest;

import org.androidannotations.annotations.EBean;

import retrofit2.Response;

@EBean
public class MarketRepositoryHttpImpl extends BaseRepositoryHttp implements MarketRepositoryHttp {

    @Override
    public void recoverMarketStatus(@BaseErrorEvent.Origin int origin) {
        webServiceManager.getWebServiceAPI().recoverMarketStatus()
            .enqueue(new CallbackRequest<MarketStatusVO>() {
                @Override
                protected void success(Response<MarketStatusVO> response) {
                    // The response body is posted as it is, together with the origin, as a
                    // RecoveredMarketStatus event on the repository bus.
                    bus.getRepository().post(new RecoveredMarketStatus(response.body(), origin));
                }

                @Override
                protected void failureHttp(Response<MarketStatusVO> response) {
                    requestErrorService.failureHttp(response, origin);
                }

                @Override
                protected void failure(Throwable t) {
                    requestErrorService.failure(t, origin);
                }
            });
    }
}
