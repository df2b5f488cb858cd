/*
 * Fetches the matches once per call and echoes the caller's context back in the result event. Each
 * interface overload calls the four-argument method with null in the slots it lacks. A success
 * posts a RecoverAllMatchesEvent holding the body, those three values and origin; failures go to
 * requestErrorService with origin.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.event.RecoverAllMatchesEvent;
import br.com.ralratro.cartolafc.repository.CallbackRequest;

import java.util.List;

import retrofit2.Response;

public class MatchesRepositoryHttpImpl extends BaseRepositoryHttp implements MatchesRepositoryHttp {

    @Override
    public void recoverMatches(int origin) {
        recoverMatches(null, null, null, origin);
    }

    @Override
    public void recoverMatches(MatchInfoVO matchInfoVO, int origin) {
        recoverMatches(null, null, matchInfoVO, origin);
    }

    @Override
    public void recoverMatches(List<ReportVO> reports, int origin) {
        recoverMatches(reports, null, null, origin);
    }

    @Override
    public void recoverMatches(MarketVO marketVO, int origin) {
        recoverMatches(null, marketVO, null, origin);
    }

    /**
     * Public but outside the interface, so a direct call may fill several slots. Example:
     * recoverMatches(marketVO, 3) arrives here as (null, marketVO, null, 3), and the event carries
     * null reports and null match info.
     */
    public void recoverMatches(final List<ReportVO> reportList, final MarketVO marketVO, final MatchInfoVO matchInfoVO, final int origin) {
        webServiceManager.getWebServiceAPI().recoverMatches().enqueue(new CallbackRequest<MatchesVO>() {
            @Override
            protected void success(Response<MatchesVO> response) {
                bus.getRepository().post(new RecoverAllMatchesEvent(response.body(), reportList, marketVO, matchInfoVO, origin));
            }

            @Override
            protected void failureHttp(Response<MatchesVO> response) {
                requestErrorService.failureHttp(response, origin);
            }

            @Override
            protected void failure(Throwable throwable) {
                requestErrorService.failure(throwable, origin);
            }
        });
    }
}
