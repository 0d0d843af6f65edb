package com.valrerel.tileshome.net;

import a.ac;
import a.ae;
import a.w;
import a.z;

import c.n;

import com.valrerel.tileshome.config.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static final String MOBILE_BASE_URL = "http://app-api.example/";
    public static final String SHARE_URL = "http://landing.example/share?recCode=";
    public static final String RULE_URL = "http://landing.example/rule";
    public static final String SECONDARY_BASE_URL = "http://service-api.example/";

    private static n mobileRetrofit;
    private static n secondaryRetrofit;

    private static z mobileClient;
    private static z secondaryClient;

    static a.b.a_2 loggingInterceptor = new a.b.a_2();

    public static TileshomeApi getMobileApi() {
        if (mobileRetrofit == null) {

            w interceptor = new w() {
                @Override
                public ae a(w.a_2 chain) throws IOException {
                    //获取request
                    ac request = chain.a();
                    //获取request的创建者builder
                    //重写调用builder.build()
                    return chain.a(request.f().a("Authorization", MyApplication.getUserToken()).a(request.b(),request.d()).d());
                }
            };

            loggingInterceptor.a(a.b.a_2.a_3.BODY);
            z.a_2 builder = new z.a_2();
            builder.a(30L, TimeUnit.SECONDS);
            builder.b(30L, TimeUnit.SECONDS);
            builder.a(loggingInterceptor);
            builder.a(interceptor);
            builder.c();

            mobileClient = builder.c();

            mobileRetrofit = new n.a_2()
                    .a(MOBILE_BASE_URL) //设置请求的BaseUrl
                    .a(c.b.a.a_2.a()) //设置数据解析
                    .a(mobileClient)   //Retrofit发起请求交给OKhttpClient
                    .c();
        }
        return mobileRetrofit.a(TileshomeApi.class);
    }

    public static TileshomeApi getSecondaryApi() {

        if (secondaryRetrofit == null) {

            w interceptor = new w() {
                @Override
                public ae a(w.a_2 chain) throws IOException {
                    //获取request
                    ac request = chain.a();
                    //获取request的创建者builder
                    //重写调用builder.build()
                    return chain.a(request.f().a("Authorization", MyApplication.getUserToken()).a(request.b(),request.d()).d());
                }
            };

            loggingInterceptor.a(a.b.a_2.a_3.BODY);
            z.a_2 builder = new z.a_2();
            builder.a(30L, TimeUnit.SECONDS);
            builder.b(30L, TimeUnit.SECONDS);
            builder.a(loggingInterceptor);
            builder.a(interceptor);
            builder.c();

            secondaryClient = builder.c();

            secondaryRetrofit = new n.a_2()
                    .a(SECONDARY_BASE_URL) //设置请求的BaseUrl
                    .a(c.b.a.a_2.a()) //设置数据解析
                    .a(secondaryClient)   //Retrofit发起请求交给OKhttpClient
                    .c();
        }
        return secondaryRetrofit.a(TileshomeApi.class);
    }
}
