/*
 * Singleton that builds one Retrofit 2 client and its WebServiceApi implementation once its beans
 * are injected, then hands that same implementation to every caller.
 */
package br.com.ralratro.cartolafc.repository;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

@EBean(scope = EBean.Scope.Singleton)
public class WebServiceManagerImpl {

    @Bean
    HeaderInterceptor headerInterceptor;

    @Bean
    OkHttpImpl okHttp;

    private Retrofit retrofit;

    private WebServiceApi webServiceApi;

    @AfterInject
    void afterInject() {
        // The HTTP client comes from the injected OkHttpImpl bean, so its settings apply to every
        // WebServiceApi call, and okHttp must be set before this runs.
        retrofit = new Retrofit.Builder()
                // The API_SERVER setting (a system property, also handed to Koin) points it elsewhere.
                .baseUrl(System.getProperty("API_SERVER", "https://api.cartolafc.selvoro.com/"))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(okHttp.getOkHttpClient())
                .build();
        webServiceApi = retrofit.create(WebServiceApi.class);
    }

    /**
     * Returns null until afterInject has run; an instance obtained through
     * WebServiceManagerImpl_.getInstance_ already has it set.
     */
    public WebServiceApi getWebServiceAPI() {
        return webServiceApi;
    }

}
