/*
 * Gives every model one shared API service handle through an interface constant.
 */
package zxlt.com.zxlt.mvp.base;

import zxlt.com.zxlt.mvp.api.ApiServices;
import zxlt.com.zxlt.mvp.http.ApiEngine;

/**
 * MVP 的 Model 基类：接口服务 mApiService
 */
public interface BaseModel {

    /**
     * Interface fields are implicitly public static final, so getApiService() runs once, when the
     * field is first used, and every model shares that same service.
     */
    ApiServices mApiService = ApiEngine.getInstance().getApiService();
}
