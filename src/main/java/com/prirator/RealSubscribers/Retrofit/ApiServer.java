/*
 * Describes the app's own backend for Retrofit: each call is a form-encoded POST to index.php,
 * with the action fixed by the aksi query parameter in its annotation and the arguments sent as
 * form fields under the names in @Field. Methods return an unexecuted Call, which the caller must
 * execute or enqueue; Gson parses the reply into the named model. Retrofit leaves out any field
 * whose value is null.
 */
package com.prirator.RealSubscribers.Retrofit;

import com.prirator.RealSubscribers.RetrofitModel.DefaultResponse.DefaultResponse;
import com.prirator.RealSubscribers.RetrofitModel.KampanyeResponse.KampanyeResponse;
import com.prirator.RealSubscribers.RetrofitModel.LanggananResponseServer.ResponseLanggananServer;
import com.prirator.RealSubscribers.RetrofitModel.LoadKampanyeResponse.LoadingKampanyeResponse;
import com.prirator.RealSubscribers.RetrofitModel.LoadProdukResponse.LoadProdukResponse;
import com.prirator.RealSubscribers.RetrofitModel.LoginRespon;
import com.prirator.RealSubscribers.RetrofitModel.SubscriberResponse.ListSubsribeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServer {

    /**
     * Sends my_channel, as langganan_saya does; most other calls send id_channel.
     */
    @FormUrlEncoded
    @POST("index.php?aksi=load_kampanye_subs")
    Call<LoadingKampanyeResponse> load_kampanye_subs(
            @Field("my_channel") String my_channel
    );

    @FormUrlEncoded
    @POST("index.php?aksi=cek")
    Call<LoginRespon> cek(
            @Field("id_channel") String idchannel,
            @Field("title") String title,
            @Field("avatar") String avatar,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("index.php?aksi=data_kampanye_subs")
    Call<KampanyeResponse> data_kampanye_subs(
            @Field("id_channel") String idchannel
            );

    @FormUrlEncoded
    @POST("index.php?aksi=data_langganan")
    Call<ResponseLanggananServer> langganan_saya(
            @Field("my_channel") String myid
    );

    /**
     * get_sub is sent as text like the other five fields; any number must be formatted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("index.php?aksi=buat_kampanye_subs")
    Call<DefaultResponse> buat_kampanye_subs(
            @Field("id_channel") String id_channel,
            @Field("id_channel_promo") String id_channel_promo,
            @Field("get_sub") String get_sub,
            @Field("judul") String judul,
            @Field("id_video") String id_video,
            @Field("foto") String foto
    );
    @FormUrlEncoded
    @POST("index.php?aksi=hapus_kampanye")
    Call<DefaultResponse> hapus_kampanye(
            @Field("id_kampanye") String id_kampanye
    );
    @FormUrlEncoded
    @POST("index.php?aksi=detail_subscriber")
    Call<ListSubsribeResponse> detail_subscriber(
            @Field("id_kampanye") String id_kampanye
    );
    /**
     * id_pesanan and jumlah travel as strings alongside the product id; no type checking happens
     * on the client.
     */
    @FormUrlEncoded
    @POST("index.php?aksi=beli_koin")
    Call<DefaultResponse> beli_koin(
            @Field("id_channel") String id_channel,
            @Field("id_produk") String id_produk,
            @Field("jumlah") String jumlah,
            @Field("id_pesanan") String id_pesanan
    );
    @FormUrlEncoded
    @POST("index.php?aksi=load_produk")
    Call<LoadProdukResponse> load_produk(
            @Field("id_channel") String id_channel
    );
    /**
     * Three separate ids are sent, so swapping the two channel arguments would still compile.
     */
    @FormUrlEncoded
    @POST("index.php?aksi=claim_coin_sub")
    Call<DefaultResponse> claim_coin_sub(
            @Field("id_kampanye") String id_kampanye,
            @Field("id_channel_kampanye") String id_channel_kampanye,
            @Field("id_channel_subscriber") String id_channel_subscriber
    );
    @FormUrlEncoded
    @POST("index.php?aksi=lapor_channel")
    Call<DefaultResponse> lapor_channel(
            @Field("id_channel") String id_channel
    );
}
