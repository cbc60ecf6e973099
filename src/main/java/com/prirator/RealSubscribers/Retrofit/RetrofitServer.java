/*
 * Lazily builds one Retrofit client for SERVER_KITA with a Gson converter and creates ApiServer
 * implementations from it.
 */
package com.prirator.RealSubscribers.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServer {
    private static final String BASE_URL = AppConfig.SERVER_KITA;
    private static RetrofitServer mIntance;
    private Retrofit retrofit;

    private  RetrofitServer(){
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * synchronized keeps concurrent first calls from building two clients.
     */
    public static synchronized RetrofitServer getIntance(){
        if (mIntance == null){
            mIntance = new RetrofitServer();
        }
        return mIntance;
    }

    /**
     * Each call makes a new proxy, all sharing the one Retrofit client.
     */
    public ApiServer getApi(){
        return retrofit.create(ApiServer.class);
    }
}
