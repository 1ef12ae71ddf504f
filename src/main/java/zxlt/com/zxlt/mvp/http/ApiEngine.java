/*
 * Lazily builds one shared Retrofit service on the first getInstance call: an OkHttp client with
 * 15-second connect, read and write timeouts, wrapped by RetrofitUrlManager so requests can be
 * sent to another host, plus Gson conversion and RxJava2 call adapters.
 */
package zxlt.com.zxlt.mvp.http;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import zxlt.com.zxlt.mvp.api.ApiServices;

/**
 * 网络请求引擎：Retrofit（Gson + RxJava2），OkHttp 经 RetrofitUrlManager 按 Domain-Name 头切换域名。
 */
public class ApiEngine {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ApiEngine apiEngine;
    private final ApiServices mApiService;

    private ApiEngine() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiHost.IP_UAT + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiServices.class);
    }

    public static ApiEngine getInstance() {
        if (apiEngine == null) {
            synchronized (ApiEngine.class) {
                if (apiEngine == null) {
                    apiEngine = new ApiEngine();
                }
            }
        }
        return apiEngine;
    }

    public ApiServices getApiService() {
        return mApiService;
    }
}
