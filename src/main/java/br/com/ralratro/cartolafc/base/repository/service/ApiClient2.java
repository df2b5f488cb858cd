package br.com.ralratro.cartolafc.base.repository.service;

import br.com.ralratro.cartolafc.ElravexApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Class used to hold the api object. It also makes all configurations necessary like cache, headers, timeout and network logging.
 */
public final class ApiClient2 {

    public final WebServiceApi api;

    public ApiClient2() {
        ElravexApplication application = ElravexApplication.instance;
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(ElravexApplication.Provider.getInstance().getCacheDir(), "ELRAVEX_OLD_1"), 1024 * 1024 * 10))
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                // The API's address is a setting, as the older WebServiceManagerImpl reads it (the stand-in's in tests).
                .baseUrl(System.getProperty("API_SERVER", "https://api.league.example/"))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(client)
                .build();

        api = retrofit.create(WebServiceApi.class);
    }
}
