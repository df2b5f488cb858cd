/*
 * Sends the version-control request through the Retrofit call from webServiceManager and returns
 * without waiting; the enqueued callback reports the outcome. A success posts the response body on
 * the bus in a RecoverApplicationVersionControlEvent, while HTTP errors and thrown failures go to
 * requestErrorService together with the origin the caller passed.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.ApplicationVersionControlVO;
import br.com.ralratro.cartolafc.model.event.RecoverApplicationVersionControlEvent;
import br.com.ralratro.cartolafc.repository.CallbackRequest;

import retrofit2.Response;

public class ApplicationVersionControlRepositoryHttpImpl extends BaseRepositoryHttp implements ApplicationVersionControlRepositoryHttp {

    @Override
    public void recoverApplicationVersionControl(final int origin) {
        // origin is final so the anonymous callback can capture it.
        webServiceManager.getWebServiceAPI().recoverAVCVersions().enqueue(new CallbackRequest<ApplicationVersionControlVO>() {
            @Override
            protected void success(Response<ApplicationVersionControlVO> response) {
                bus.getRepository().post(new RecoverApplicationVersionControlEvent(response.body()));
            }

            @Override
            protected void failureHttp(Response<ApplicationVersionControlVO> response) {
                requestErrorService.failureHttp(response, origin);
            }

            @Override
            protected void failure(Throwable throwable) {
                requestErrorService.failure(throwable, origin);
            }
        });
    }
}
