/*
 * Finds the channels that the server lists as this channel's subscriptions but that the YouTube
 * account no longer follows. It first loads the server's ids into daftar, then reads every page of
 * the account's YouTube subscriptions into langganan. Only after the last page does it remove the
 * followed channels and show the rest. Both collections are fields shared by the chained
 * callbacks, and tapping a row opens that channel on YouTube.
 */
package com.prirator.RealSubscribers.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.RealSubscribers.R;
import com.prirator.RealSubscribers.Retrofit.RetrofitServer;
import com.prirator.RealSubscribers.Retrofit.RetrofitYoutube;
import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse;
import com.prirator.RealSubscribers.RetrofitModel.LanggananResponseServer.ResponseLanggananServer;
import com.prirator.RealSubscribers.RetrofitModel.LanggananResponseYoutube.ResponseLanggananYoutube;

import java.util.ArrayList;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the channels that the server says this account subscribed to and that it no longer follows. */
public class SubscribeAgain extends AppCompatActivity {
    /**
     * OAuth token taken from the intent and sent with every page request to YouTube.
     */
    private String access_token;
    /**
     * Channel ids from the server. After filtering, these are also the list rows, so a row's
     * position indexes this list in onItemClick.
     */
    private final ArrayList<String> daftar = new ArrayList<>();
    /**
     * A set, so an id seen on more than one page is kept once.
     */
    private final HashSet<String> langganan = new HashSet<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_again);
        access_token = getIntent().getStringExtra("access_token");
        list = (ListView) findViewById(R.id.daftar);
        TextView kosong = (TextView) findViewById(R.id.kosong);
        kosong.setText("No channel to subscribe again.");
        // The empty view shows while no adapter is set and again when no channel is left after
        // filtering.
        list.setEmptyView(kosong);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + daftar.get(position))));
            }
        });
        RetrofitServer.getIntance().getApi().langganan_saya(getIntent().getStringExtra("my_channel")).enqueue(new Callback<ResponseLanggananServer>() {
            @Override
            public void onResponse(@NonNull Call<ResponseLanggananServer> call, @NonNull Response<ResponseLanggananServer> response) {
                if (response.isSuccessful()) {
                    for (ResponseLanggananServer.Item item : response.body().getItem()) {
                        daftar.add(item.getIdLangganan());
                    }
                    // An empty page token asks for the first page.
                    langgananYoutube("");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseLanggananServer> call, @NonNull Throwable t) {
            }
        });
    }

    // ambil langganan youtube halaman demi halaman
    private void langgananYoutube(String pageToken) {
        RetrofitYoutube.getIntance().getApi().MyLangganan(access_token, pageToken).enqueue(new Callback<ResponseLanggananYoutube>() {
            @Override
            public void onResponse(@NonNull Call<ResponseLanggananYoutube> call, @NonNull Response<ResponseLanggananYoutube> response) {
                if (response.isSuccessful()) {
                    for (CekLanggananResponse.Item item : response.body().getItems()) {
                        langganan.add(item.getSnippet().getResourceId().getChannelId());
                    }
                    // Each next page is requested from inside the previous response, so pages load
                    // one at a time and the filter runs only once, after the last page.
                    if (response.body().getNextPageToken() != null) {
                        langgananYoutube(response.body().getNextPageToken());
                        return;
                    }
                    // For example, if the server lists three channels and the account still
                    // follows one of them, two rows are shown.
                    daftar.removeAll(langganan);
                    list.setAdapter(new ArrayAdapter<>(SubscribeAgain.this, android.R.layout.simple_list_item_1, daftar));
                }
            }

            // A failed page stops the chain, so no adapter is set and the empty text stays.
            @Override
            public void onFailure(@NonNull Call<ResponseLanggananYoutube> call, @NonNull Throwable t) {
            }
        });
    }
}
