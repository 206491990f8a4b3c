/*
 * Base for the repositories: one constructor fills the API helper, preferences manager, disk cache
 * and Gson, which subclasses read as protected fields.
 */
package com.dalmevio.mlw.rentcustomer.model.source;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.component.ACache;
import com.dalmevio.mlw.rentcustomer.component.SPManager;
import com.dalmevio.mlw.rentcustomer.model.http.ApiRequestHelper;
import com.google.gson.Gson;

/**
 * Base class for repositories: provides the API helper, preferences, cache and Gson.
 */
public abstract class AbsRepository {
    protected SPManager mSPManager;
    protected ApiRequestHelper apiRequestHelper;
    protected ACache mACache;
    protected Gson gson;

    /**
     * Runs before each subclass constructor body, so apiRequestHelper is already set when
     * subclasses call createService.
     */
    protected AbsRepository() {
        apiRequestHelper = ApiRequestHelper.getInstance();
        mSPManager = SPManager.getInstance();
        mACache = ACache.getImageCache(App.getInstance());
        gson = new Gson();
    }
}
