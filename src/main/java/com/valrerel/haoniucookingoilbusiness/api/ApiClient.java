package com.valrerel.haoniucookingoilbusiness.api;

import com.valrerel.haoniucookingoilbusiness.config.MyApplication;

import f.c0;
import f.e0;
import f.w;
import f.z;

import i.n;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One client is built on the first getApi call and reused by every later call.
 */
public class ApiClient {
    private static n retrofit = null;
    private static z httpClient = null;
    public static final String BASE_URL = "https://restapi.example/";

    static f.l0.a loggingInterceptor = new f.l0.a();

    public static ApiService getApi() {
        if (retrofit == null) {


            // 添加请求头
            w interceptor = new w() {
                @Override
                public e0 a(w.a chain) throws IOException {

                    c0 request = chain.S();
                    // The token is read each time a request goes out, not when the client is
                    // built, so a token changed after login is sent without rebuilding.
                    c0 newRequest = request.h().h("Authorization", MyApplication.getToken()).j(request.g(), request.a()).b();
                    return chain.g(newRequest);
                }
            };


            z.b_2 okHttpClient = new z.b_2();
            okHttpClient.g(30L, TimeUnit.SECONDS);
            okHttpClient.y(30L, TimeUnit.SECONDS);

            okHttpClient.a(loggingInterceptor);
            okHttpClient.a(interceptor);
            okHttpClient.d();
            httpClient = okHttpClient.d();




            retrofit = new n.b_2()
                    .c(BASE_URL)
                    .b(i.r.a.a.f())
                    .i(httpClient)
                    .e();
        }

        return retrofit.g(ApiService.class);
    }
}
