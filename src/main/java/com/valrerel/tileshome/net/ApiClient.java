/*
 * Builds and caches two Retrofit clients, one per base URL, and hands out TileshomeApi
 * implementations from them. Each client is built on the first get call. It gets 30-second connect
 * and read timeouts, the shared logging interceptor, an interceptor that sets the Authorization
 * header to the current user token, and Gson parsing of responses. Later calls reuse the cached
 * Retrofit, but create runs on every call.
 */
package com.valrerel.tileshome.net;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.valrerel.tileshome.AppBuildConfig;
import com.valrerel.tileshome.config.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * SHARE_URL ends with an empty recCode query value, so appending a code to the string
     * completes the link.
     */
    public static final String MOBILE_BASE_URL = "http://app-api.example/";
    public static final String SHARE_URL = "http://landing.example/share?recCode=";
    public static final String RULE_URL = "http://landing.example/rule";
    public static final String SECONDARY_BASE_URL = "http://service-api.example/";

    /**
     * Null until the first matching get call. Once set, later calls skip all client setup.
     */
    private static Retrofit mobileRetrofit;
    private static Retrofit secondaryRetrofit;

    private static OkHttpClient mobileClient;
    private static OkHttpClient secondaryClient;

    /**
     * Both clients share this one logging interceptor, so its level is set again whenever either
     * client is built.
     */
    static okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();

    public static TileshomeApi getMobileApi() {
        if (mobileRetrofit == null) {

            // The token is read from MyApplication on every request, not when the client is built.
            // A login or logout therefore applies to the next call without rebuilding the client.
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    //获取request
                    Request request = chain.request();
                    //获取request的创建者builder
                    //重写调用builder.build()
                    return chain.proceed(request.newBuilder().header("Authorization", MyApplication.getUserToken()).method(request.method(),request.body()).build());
                }
            };

            // 只在调试版记录请求内容，发布版不把密码和token写进日志
            loggingInterceptor.setLevel(AppBuildConfig.DEBUG ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            // Interceptors run in the order they are added. The logging interceptor therefore logs
            // each request before the next interceptor adds the Authorization header.
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(interceptor);

            mobileClient = builder.build();

            mobileRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("tileshome.api", MOBILE_BASE_URL)) //设置请求的BaseUrl，可由设置tileshome.api指向别的服务器
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()) //设置数据解析
                    .client(mobileClient)   //Retrofit发起请求交给OKhttpClient
                    .build();
        }
        // create builds a new proxy object on each call. Callers that keep the returned instance
        // avoid repeating that work.
        return mobileRetrofit.create(TileshomeApi.class);
    }

    public static TileshomeApi getSecondaryApi() {

        // Built exactly like the mobile client, with its own Retrofit and OkHttpClient and the
        // secondary base URL.
        if (secondaryRetrofit == null) {

            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    //获取request
                    Request request = chain.request();
                    //获取request的创建者builder
                    //重写调用builder.build()
                    return chain.proceed(request.newBuilder().header("Authorization", MyApplication.getUserToken()).method(request.method(),request.body()).build());
                }
            };

            // 只在调试版记录请求内容，发布版不把密码和token写进日志
            loggingInterceptor.setLevel(AppBuildConfig.DEBUG ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(interceptor);

            secondaryClient = builder.build();

            // This reads the same tileshome.api property as getMobileApi, so setting that property
            // points both clients at one server.
            secondaryRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("tileshome.api", SECONDARY_BASE_URL)) //设置请求的BaseUrl，可由设置tileshome.api指向别的服务器
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()) //设置数据解析
                    .client(secondaryClient)   //Retrofit发起请求交给OKhttpClient
                    .build();
        }
        return secondaryRetrofit.create(TileshomeApi.class);
    }
}
