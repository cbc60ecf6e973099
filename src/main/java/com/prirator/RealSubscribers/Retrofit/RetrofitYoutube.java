/*
 * Lazily builds one Retrofit client for SERVER_YOUTUBE with a Gson converter and creates
 * ApiYoutube implementations from it.
 */
package com.prirator.RealSubscribers.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitYoutube {
    private static final String BASE_URL = AppConfig.SERVER_YOUTUBE;
    private static RetrofitYoutube mIntance;
    private Retrofit retrofit;

    private  RetrofitYoutube(){
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The first call builds the client; every later call returns the same instance, so the base
     * URL is fixed from then on.
     */
    public static synchronized RetrofitYoutube getIntance(){
        if (mIntance == null){
            mIntance = new RetrofitYoutube();
        }
        return mIntance;
    }

    public ApiYoutube getApi(){
        return retrofit.create(ApiYoutube.class);
    }
}
