/*
 * Fetches the AVC versions through the old web service manager's Retrofit API and reports the
 * result on the repository bus instead of returning it. Both methods send the same request.
 * getAVCVersions posts the bare AVCVersionsVO, while getAVCVersionsFromChild wraps it in an
 * AVCVersionEvent, so a subscriber to one type never receives the other. Neither method passes on
 * the error: a failure posts a default-built object or event.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AVCVersionsVO;
import br.com.ralratro.cartolafc.model.event.AVCVersionEvent;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@Deprecated
@EBean
public class AVCVersionsRepositoryHttpImpl implements AVCVersionsRepositoryHttp {

    @Bean
    public WebServiceManagerOldImpl webServiceManagerImpl;

    @Bean
    BusImpl bus;

    @Override
    public void getAVCVersions() {
        // Returns as soon as the request is queued; the outcome reaches subscribers later, through
        // the callback.
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getAVCVersions(new Callback<AVCVersionsVO>() {
            @Override
            public void success(AVCVersionsVO avcVersionsVO, Response response) {
                bus.getRepository().post(avcVersionsVO);
            }

            @Override
            public void failure(RetrofitError error) {
                // The error is dropped, so subscribers get an empty AVCVersionsVO in place of a
                // reply.
                bus.getRepository().post(new AVCVersionsVO());
            }
        });
    }

    @Override
    public void getAVCVersionsFromChild() {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getAVCVersions(new Callback<AVCVersionsVO>() {
            @Override
            public void success(AVCVersionsVO avcVersionsVO, Response response) {
                bus.getRepository().post(new AVCVersionEvent(avcVersionsVO));
            }

            @Override
            public void failure(RetrofitError error) {
                // Same failure rule as above, but wrapped in an event with no versions.
                bus.getRepository().post(new AVCVersionEvent());
            }
        });
    }
}
