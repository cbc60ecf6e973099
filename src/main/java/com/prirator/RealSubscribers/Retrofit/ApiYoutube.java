/*
 * Describes YouTube Data API v3 reads for Retrofit. Search, video and channel-by-id calls carry an
 * API key in their fixed URL, while subscription and own-channel calls pass the user's
 * access_token and use mine=true. The fields parameter trims several replies to what the response
 * model reads.
 */
package com.prirator.RealSubscribers.Retrofit;

import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse;
import com.prirator.RealSubscribers.RetrofitModel.CekSubscribe.CekSubscribeResponse;
import com.prirator.RealSubscribers.RetrofitModel.DaftarVideo.ResponseDaftarVideo;
import com.prirator.RealSubscribers.RetrofitModel.DetailVideoModel.DetailVideoModel;
import com.prirator.RealSubscribers.RetrofitModel.LanggananResponseYoutube.ResponseLanggananYoutube;
import com.prirator.RealSubscribers.RetrofitModel.MiningModel.MiningModel;
import com.prirator.RealSubscribers.RetrofitModel.MyChannel.ResponseMyChannel;
import com.prirator.RealSubscribers.RetrofitModel.ResponseCariChannel.ResponseCariChannel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiYoutube {
    /**
     * order=date with maxResults=50 returns at most the 50 newest results in one page.
     */
    @GET("search?part=snippet,id&order=date&maxResults=50&key=YOUR_YOUTUBE_API_KEY")
    Call<ResponseDaftarVideo> DaftarVideo(
            @Query("channelId") String id_Channel
    );

    /**
     * The fields filter keeps only pageInfo/totalResults, so the reply tells how many channels
     * match the id, not their details.
     */
    @GET("channels?part=statistics&fields=pageInfo%2FtotalResults&key=YOUR_YOUTUBE_API_KEY")
    Call<ResponseCariChannel> CariChannel(
            @Query("id") String id_Channel
    );

    /**
     * Passing a reply's nextPageToken as next fetches the following page of up to 50; a null next
     * is left out of the query, giving the first page.
     */
    @GET("subscriptions?part=snippet&maxResults=50&mine=true&fields=items(contentDetails%2Csnippet%2FresourceId%2FchannelId%2CsubscriberSnippet)%2CnextPageToken%2CpageInfo")
    Call<ResponseLanggananYoutube> MyLangganan(
            @Query("access_token") String access_token,
            @Query("pageToken") String next
            );

    @GET("subscriptions?part=snippet&maxResults=50&mine=true&fields=items%2Fsnippet%2FresourceId%2FchannelId%2CnextPageToken%2CpageInfo")
    Call<CekLanggananResponse> Cek_Langganan(
            @Query("access_token") String access_token,
            @Query("pageToken") String next
    );

    /**
     * No page token is taken, so only the first five subscriptions are checked.
     */
    @GET("subscriptions?part=snippet&maxResults=5&mine=true&fields=items%2Fsnippet%2FresourceId%2FchannelId")
    Call<CekSubscribeResponse> Cek_Subscribe(
            @Query("access_token") String access_token
    );

    @GET("videos?part=id,snippet,contentDetails&key=YOUR_YOUTUBE_API_KEY")
    Call<DetailVideoModel> DetailVideo(
            @Query("id") String idvideo
    );

    @GET("channels?part=snippet,statistics&mine=true")
    Call<ResponseMyChannel> MyChannel(
            @Query("access_token") String access_token
    );

    @GET("channels?part=snippet,statistics&key=YOUR_YOUTUBE_API_KEY")
    Call<MiningModel> DetailChannel(
            @Query("id") String idChannel
    );
}
