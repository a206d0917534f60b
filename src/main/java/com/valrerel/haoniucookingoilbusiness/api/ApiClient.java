/*
 * Builds one shared Retrofit instance lazily on the first getApi call and hands out ApiService
 * proxies backed by it. Each request goes through OkHttp with 30-second connect and read timeouts,
 * a logging interceptor, and an interceptor that sets the Authorization header from
 * MyApplication.getToken() when the request is sent, so a changed token applies to later requests
 * without rebuilding the client.
 */
package com.valrerel.haoniucookingoilbusiness.api;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static Retrofit retrofit = null;
    private static OkHttpClient httpClient = null;
    public static final String BASE_URL = "https://restapi.example/";

    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    public static ApiService getApi() {
        if (retrofit == null) {


            // 添加请求头
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {

                    Request request = chain.request();
                    // header replaces any Authorization value already on the request instead of
                    // adding a second one.
                    Request newRequest = request.newBuilder().header("Authorization", MyApplication.getToken()).method(request.method(), request.body()).build();
                    return chain.proceed(newRequest);
                }
            };


            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);

            builder.addInterceptor(loggingInterceptor);
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees each request before this one sets Authorization.
            builder.addInterceptor(interceptor);
            httpClient = builder.build();




            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()))
                    .client(httpClient)
                    .build();
        }

        // retrofit.create runs on every call and builds a new proxy, but all proxies share the
        // same client and converter.
        return retrofit.create(ApiService.class);
    }
}
