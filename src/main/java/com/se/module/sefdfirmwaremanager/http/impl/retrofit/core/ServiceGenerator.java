/*
 * Builds Retrofit service proxies for a given interface, each backed by a newly configured OkHttp
 * client. Every service shares one static Retrofit.Builder whose converters are tried in
 * registration order: NullOnEmptyConverterFactory first, then Gson. Each call to createService
 * sets the new client on that shared builder and builds a new Retrofit instance from it.
 */
package com.se.module.sefdfirmwaremanager.http.impl.retrofit.core;

import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    public static final String TAG = ServiceGenerator.class.getName();

    /**
     * Relative paths in service interface annotations resolve against this base URL.
     */
    public static final String API_BASE_URL = "http://localhost";

    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(API_BASE_URL)
            .addConverterFactory(new NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The interceptor is added only when the module singleton allows logs.
        if(ModuleSingletonMaster.getInstance().isAllowLogs()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Log output is discarded.
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(loggingInterceptor);
        }

        // Limits TLS negotiation to the MODERN_TLS and COMPATIBLE_TLS specs.
        List<ConnectionSpec> specs = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS);
        httpClient.connectionSpecs(specs);

        httpClient.retryOnConnectionFailure(true);
        httpClient.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // Sends a ping every second on HTTP/2 and web socket connections.
        httpClient.pingInterval(1, TimeUnit.SECONDS);
        // Zero idle connections with a one-second keep-alive means no connection is kept for reuse
        // once a request finishes.
        httpClient.connectionPool(new ConnectionPool(0, 1, TimeUnit.SECONDS));
        httpClient.followRedirects(true);

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder
                .client(client)
                .build();

        return retrofit.create(serviceClass);
    }
}
