/*
 * Builds the WebServiceApiOld implementation once, after injection, and keeps it for
 * getInstanceWebServiceElravexAPI. Its client allows 20 seconds each to connect, read and write,
 * and caches responses on disk under the app's cache directory.
 */
package br.com.ralratro.cartolafc.repository;

import br.com.ralratro.cartolafc.ElravexApplication_;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.JacksonConverter;

/**
 * Retrofit 1 counterpart of WebServiceManagerImpl. It builds its own OkHttp client and uses
 * ElravexHeaderService as the request interceptor.
 */
@Deprecated
@EBean(scope = EBean.Scope.Singleton)
public class WebServiceManagerOldImpl {

    /**
     * Null until afterInject runs setupElravexApi.
     */
    private WebServiceApiOld webServiceElravexApi;

    @Bean
    public ElravexHeaderService elravexHeaderService;

    @AfterInject
    public void afterInject() {
        setupElravexApi();
    }

    public WebServiceApiOld getInstanceWebServiceElravexAPI() {
        return this.webServiceElravexApi;
    }

    // Adaptadores das Requisicoes

    private void setupElravexApi() {
        // The cache directory comes from the application singleton, so that must already exist
        // when this bean is set up. LogLevel.NONE keeps request and response contents out of the
        // log.
        this.webServiceElravexApi = new RestAdapter.Builder()
                // The API_SERVER setting (a system property, also handed to Koin) points it elsewhere.
                .setEndpoint(System.getProperty("API_SERVER", "https://api.cartolafc.selvoro.com/")).setClient(getOkClient(ElravexApplication_.getInstance().getCacheDir(), CACHE_NAME, DISK_CACHE_SIZE))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(elravexHeaderService)
                .setConverter(new JacksonConverter()).build().create(WebServiceApiOld.class);
    }

    private OkClient getOkClient(File directory, String cacheName, int maxSize) {
        OkHttpClient okHttpClient = new OkHttpClient();

        // With this off, a redirect that switches between http and https is returned as is rather
        // than followed.
        okHttpClient.setFollowSslRedirects(false);

        okHttpClient.setConnectTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);

        // The cache lives in a folder named by cacheName, here HTTP, under the given directory;
        // maxSize is in bytes.
        File okHttpFile = new File(directory, cacheName);
        okHttpClient.setCache(new Cache(okHttpFile, maxSize));

        final OkClient okClient = new OkClient(okHttpClient);
        return okClient;
    }

    private static final String CACHE_NAME = "HTTP";

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the cap on the disk cache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
}
