/*
 * Declares one GET to revoke, sending the token as a query parameter and parsing the reply as
 * DefaultResponse.
 */
package com.prirator.RealSubscribers.Retrofit;

import com.prirator.RealSubscribers.RetrofitModel.DefaultResponse.DefaultResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInvoke {
    @GET("revoke")
    Call<DefaultResponse> token (
            @Query("token") String token
    );
}
