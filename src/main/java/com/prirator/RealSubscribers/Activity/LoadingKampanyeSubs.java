/*
 * Drives coin mining. It fetches one campaign for this channel and lets the user open the campaign
 * channel on YouTube. Claim then gets an OAuth token, looks for the campaign channel in the
 * account's subscriptions, and asks the server to pay only if it is found. The campaign ids live
 * in fields set by loadKampanye and read by the later calls, so both buttons stay disabled until a
 * campaign has loaded. After a paid claim the channel is recorded locally and the next campaign is
 * fetched.
 */
package com.prirator.RealSubscribers.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.R;
import com.prirator.RealSubscribers.Retrofit.RetrofitServer;
import com.prirator.RealSubscribers.Retrofit.RetrofitYoutube;
import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse;
import com.prirator.RealSubscribers.RetrofitModel.CekSubscribe.CekSubscribeResponse;
import com.prirator.RealSubscribers.RetrofitModel.DefaultResponse.DefaultResponse;
import com.prirator.RealSubscribers.RetrofitModel.LoadKampanyeResponse.LoadingKampanyeResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Mining: the user earns coins by subscribing to another channel's campaign. */
public class LoadingKampanyeSubs extends AppCompatActivity {
    /**
     * userEmailId and mychannel come from the launching intent. id_kampanye and
     * id_channel_kampanye are set only by a successful campaign load.
     */
    private String userEmailId, mychannel, id_kampanye, id_channel_kampanye;
    private TextView judul, pesan;
    private Button subscribe, claim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_kampanye_subs);
        userEmailId = getIntent().getStringExtra("userEmailId");
        mychannel = getIntent().getStringExtra("mychannel");
        judul = (TextView) findViewById(R.id.judul);
        pesan = (TextView) findViewById(R.id.pesan);
        subscribe = (Button) findViewById(R.id.subscribe);
        claim = (Button) findViewById(R.id.claim);
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscribing happens on YouTube outside the app, so the app learns of it only
                // through the later subscription check.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + id_channel_kampanye)));
            }
        });
        claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Getting a token blocks, so ClaimTask does it off the main thread and hands the
                // token to cekSubscribe afterwards.
                new ClaimTask().execute(userEmailId);
            }
        });
        loadKampanye();
    }

    private void loadKampanye() {
        // Both buttons are disabled first so they cannot act on the previous campaign's ids while
        // the next one loads. They stay disabled if the load fails or the server reports an error.
        subscribe.setEnabled(false);
        claim.setEnabled(false);
        RetrofitServer.getIntance().getApi().load_kampanye_subs(mychannel).enqueue(new Callback<LoadingKampanyeResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoadingKampanyeResponse> call, @NonNull Response<LoadingKampanyeResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                // When the server sets the error flag, for example when no campaign is left, its
                // message is shown in place of the title.
                if (response.body().getError()) {
                    judul.setText(response.body().getMessage());
                    return;
                }
                id_kampanye = response.body().getId_kampanye();
                id_channel_kampanye = response.body().getId_channel();
                judul.setText(response.body().getJudul() + "\n" + id_channel_kampanye);
                subscribe.setEnabled(true);
                claim.setEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<LoadingKampanyeResponse> call, @NonNull Throwable t) {
                judul.setText(t.getMessage());
            }
        });
    }

    // cek apakah channel kampanye sudah di subscribe
    private void cekSubscribe(String token) {
        // Only the single page that this call returns is searched, so a subscription that is not
        // on that page counts as not subscribed.
        RetrofitYoutube.getIntance().getApi().Cek_Subscribe(token).enqueue(new Callback<CekSubscribeResponse>() {
            @Override
            public void onResponse(@NonNull Call<CekSubscribeResponse> call, @NonNull Response<CekSubscribeResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                for (CekLanggananResponse.Item item : response.body().getItems()) {
                    // Compared as exact strings with the campaign channel id. The first match
                    // claims at once and skips the rest of the page.
                    if (item.getSnippet().getResourceId().getChannelId().equals(id_channel_kampanye)) {
                        claimCoin();
                        return;
                    }
                }
                pesan.setText("You have not subscribed to this channel yet.");
            }

            @Override
            public void onFailure(@NonNull Call<CekSubscribeResponse> call, @NonNull Throwable t) {
                pesan.setText(t.getMessage());
            }
        });
    }

    private void claimCoin() {
        RetrofitServer.getIntance().getApi().claim_coin_sub(id_kampanye, id_channel_kampanye, mychannel).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                pesan.setText(response.body().getMessage());
                // Only an accepted claim is recorded in the local subscriber table and moves on to
                // the next campaign. A refused claim keeps the current campaign on screen, so
                // Claim can be tried again.
                if (!response.body().getError()) {
                    new SQLiteHandler(getApplicationContext()).inputPelanggan(id_channel_kampanye);
                    loadKampanye();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DefaultResponse> call, @NonNull Throwable t) {
                pesan.setText(t.getMessage());
            }
        });
    }

    /**
     * Non-static, so onPostExecute can call the activity's cekSubscribe.
     */
    @SuppressLint("StaticFieldLeak")
    private class ClaimTask extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {
            try {
                // Gets a token for the account named by the email, with the profile, email and
                // YouTube scopes.
                return GoogleAuthUtil.getToken(getApplicationContext(), params[0], "oauth2:profile email https://www.googleapis.com/auth/youtube");
            } catch (IOException | GoogleAuthException e) {
                // Auth and I/O failures are logged and give no token.
                Log.e("ClaimTask", e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String token) {
            // Runs on the main thread once the token call has finished.
            cekSubscribe(token);
        }
    }
}
