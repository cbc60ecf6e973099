/*
 * Lazily builds one Retrofit client for the SERVER_INVOKE base URL with a Gson converter and
 * creates ApiInvoke implementations from it.
 */
package com.prirator.RealSubscribers.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInvoke {
    /**
     * Read once at class load, so later changes to AppConfig.SERVER_INVOKE are not seen.
     */
    private static final String BASE_URL = AppConfig.SERVER_INVOKE;
    private static RetrofitInvoke mIntance;
    private Retrofit retrofit;

    private  RetrofitInvoke(){
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitInvoke getIntance(){
        if (mIntance == null){
            mIntance = new RetrofitInvoke();
        }
        return mIntance;
    }

    public ApiInvoke getApi(){
        return retrofit.create(ApiInvoke.class);
    }
}
