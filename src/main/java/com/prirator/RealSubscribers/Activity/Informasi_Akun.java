/*
 * Shows the signed-in user's YouTube channel figures and coin balance, and checks whether the user
 * still follows the channels the server lists for them. onStart signs in silently, and the chain
 * then runs in order: RetrieveTokenTask gets an OAuth token, getYoutubeAccount loads the channel,
 * saves it to the setting table and builds the drawer, and cekAkun asks the server for coins and
 * version. On the first successful cekAkun of an instance, scan_akun and scan_akun_lanjutan page
 * through the user's subscriptions into the local table, and cekUns counts server-listed channels
 * missing from it. The fields token, id_channel, title_channel, foto, jhal, uns and juns carry
 * state between these asynchronous steps.
 */
package com.prirator.RealSubscribers.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.R;
import com.prirator.RealSubscribers.Retrofit.RetrofitServer;
import com.prirator.RealSubscribers.Retrofit.RetrofitYoutube;
import com.prirator.RealSubscribers.RetrofitModel.CekLangganan.CekLanggananResponse;
import com.prirator.RealSubscribers.RetrofitModel.LanggananResponseServer.ResponseLanggananServer;
import com.prirator.RealSubscribers.RetrofitModel.LoginRespon;
import com.prirator.RealSubscribers.RetrofitModel.MyChannel.ResponseMyChannel;
import com.prirator.RealSubscribers.RetrofitModel.ResponseCariChannel.ResponseCariChannel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the OnConnectionFailedListener passed to enableAutoManage, so googleApiClient connects
 * and disconnects with this activity's lifecycle.
 */
public class Informasi_Akun extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "RetrieveAccessToken";
    private CircleImageView avatar;
    private String id_channel;
    private GoogleApiClient googleApiClient;
    /**
     * Request code passed to startActivityForResult when token retrieval needs the user to grant
     * consent.
     */
    private static final int REQ_SIGN_IN_REQUIRED = 55664;
    private String token, title_channel, foto;
    private TextView email, nama, txt_coint, txt_subscriber, txt_video, my_channel, txt_view, txt_unsub, txt_scan;
    private Button mining_sub, kampanye, sub_again;
    /**
     * Static handle to the live instance, set in onCreate and passed to the drawer builders inside
     * a Retrofit callback where this would be the callback.
     */
    public static Informasi_Akun IA;
    private String versi;
    private String old_versi, pageToken;
    private Toolbar toolbar;
    /**
     * True until the first successful cekAkun starts a scan, so later onStart passes refresh coins
     * and version without scanning again.
     */
    private Boolean scan = true;
    private RelativeLayout dialog_update, dialog_scan, dialog_unsub, dialog_rating;
    private ImageView img_update, img_scan, img_unsub, animasi_rating;
    private SQLiteHandler db;
    private String bahasa;
    private TextView jumlah_proses;
    /**
     * Number of subscription pages to fetch, set by scan_akun from the first response's page info.
     */
    private int jhal;
    /**
     * Count of missing channels whose lookup returned results; set to 0 in onCreate and only
     * incremented by cekUns.
     */
    private int juns;
    /**
     * Channel ids the server lists for this user that the local subscription table no longer holds
     * after a scan.
     */
    private ArrayList<String> uns;
    /**
     * Firebase instance token, filled in asynchronously and sent to the server by cekAkun.
     */
    private String ftoken;
    /**
     * Saved state kept so the drawer and account header, which are built later in a network
     * callback, can restore themselves.
     */
    private Bundle si;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_akun);
        FirebaseApp.initializeApp(Informasi_Akun.this);
        // The token arrives on a task callback, so ftoken holds a value only once this completes
        // successfully; a failed task leaves it unchanged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                //ambil token baru
                ftoken = Objects.requireNonNull(task.getResult()).getToken();
            }
        });
        si=savedInstanceState;
        juns =0;
        uns=new ArrayList<>();
        IA = this;
        // versi and old_versi are the two version strings cekAkun accepts without showing the
        // update dialog.
        versi="2.3";
        old_versi="2.1";

        TextView version = (TextView) findViewById(R.id.version);
        version.setText("Real Subscriber \nVersion "+versi);
        avatar = (CircleImageView) findViewById(R.id.avatar);
        nama = (TextView) findViewById(R.id.nama);
        email = (TextView) findViewById(R.id.email);
        txt_coint = (TextView) findViewById(R.id.txt_coint);
        txt_subscriber = (TextView) findViewById(R.id.txt_sub);
        txt_video = (TextView) findViewById(R.id.txt_video);
        txt_view = (TextView) findViewById(R.id.txt_view);
        my_channel = (TextView) findViewById(R.id.my_id_channel);
        dialog_update = (RelativeLayout) findViewById(R.id.dialog_update);
        img_update = (ImageView) findViewById(R.id.img_update);
        img_scan = (ImageView) findViewById(R.id.img_scan);
        img_unsub = (ImageView) findViewById(R.id.img_unsub);
        dialog_scan = (RelativeLayout) findViewById(R.id.dialog_scan);
        dialog_unsub = (RelativeLayout) findViewById(R.id.dialog_unsub);
        txt_scan = (TextView) findViewById(R.id.txt_scan);
        txt_unsub = (TextView) findViewById(R.id.txt_unsub);
        sub_again = (Button) findViewById(R.id.sub_again);
        Button tidak = (Button) findViewById(R.id.tidak);
        Button ya = (Button) findViewById(R.id.ya);
        dialog_rating = (RelativeLayout) findViewById(R.id.dialog_rating);
        animasi_rating = (ImageView) findViewById(R.id.animasi_rating);
        ImageView cancel = (ImageView) findViewById(R.id.cancel);
        Button share = (Button) findViewById(R.id.share);
        jumlah_proses = (TextView) findViewById(R.id.jumlah_proses);

        Button support = (Button) findViewById(R.id.support);
        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/groups/support/")));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sub4sub Pro");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_rating.setVisibility(View.GONE);
            }
        });
        tidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the store app for this package and falls back to the web store page when no
        // activity handles the market scheme.
        ya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        //untuk disable click
        dialog_rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Empty listeners on the scan and unsubscribe overlays consume taps, so the buttons
        // underneath cannot be pressed while an overlay is showing.
        dialog_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog_unsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //ini untuk login with google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId().requestScopes(new Scope("https://www.googleapis.com/auth/youtube"), new Scope("https://www.googleapis.com/auth/youtube.readonly"))
                .build();

        // enableAutoManage ties the client to this activity, so silentSignIn in onStart can run
        // without a manual connect call.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(Informasi_Akun.this, Informasi_Akun.this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mining_sub = (Button) findViewById(R.id.mining_sub);
        // Hands the email and the channel id shown on screen to the next screen, so the values are
        // empty until getYoutubeAccount has filled them.
        mining_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), LoadingKampanyeSubs.class);
                in.putExtra("userEmailId", email.getText().toString().trim());
                in.putExtra("mychannel", my_channel.getText().toString());
                startActivity(in);

            }
        });
        kampanye = (Button) findViewById(R.id.kampanye);
        kampanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), KampanyeBaru.class);
                startActivity(in);
            }
        });

        //ini untuk mengambil data bahasa
        db = new SQLiteHandler(getApplicationContext());
        // The language must be read before change_bahasa, which calls equalsIgnoreCase on it and
        // would throw if the setting row had no bahasa value.
        HashMap<String, String> ket = db.BacaSetting();
        bahasa = ket.get("bahasa");
        change_bahasa();
        // Passes id_channel and token, both set by the sign-in chain, then closes this screen.
        sub_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), SubscribeAgain.class);
                in.putExtra("my_channel", id_channel);
                in.putExtra("access_token", token);
                startActivity(in);
                finish();
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
    //ini untuk merubah text dari bahasa sesuai pilihan
    private void change_bahasa() {
        // Only an exact match of Indonesia, ignoring case, picks the Indonesian strings; any other
        // value falls to English.
        if (bahasa.equalsIgnoreCase("Indonesia")) {
            kampanye.setText(getString(R.string.kampanye_id));
            mining_sub.setText(getString(R.string.mining_coin_subs_id));
            txt_scan.setText(getString(R.string.sedang_scan_id));
            sub_again.setText(getString(R.string.subscribe_lagi_id));
        }else{
            kampanye.setText(getString(R.string.kampanye_en));
            mining_sub.setText(getString(R.string.mining_coin_subs_en));
            txt_scan.setText(getString(R.string.sedang_scan_en));
            sub_again.setText(getString(R.string.subscribe_lagi_en));
        }
    }
    //ini untuk ketika tombol hp back di klick
    @Override
    public void onBackPressed() {
        Glide.with(getApplicationContext()).load(R.drawable.rate).into(animasi_rating);
        dialog_rating.setVisibility(View.VISIBLE);
    }
    /**
     * Local tables and app data are wiped only when Google sign-out reports success; on failure
     * nothing is cleared and the screen stays open.
     */
    private void logOut() {
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess()) {
                            db.hapus_langganan();
                            db.hapus_pelanggan();
                            db.hapus_setting();
                            // deleteAppData runs after the three table wipes and before finish.
                            deleteAppData();
                            finish();

                        }
                    }
                });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Override
    protected void onStart() {
        super.onStart();

        // silentSignIn may already hold a cached result; otherwise the same handleResult runs from
        // the callback, so both paths continue the chain identically.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
        if (opr.isDone()) {
            GoogleSignInResult result = opr.get();
            handleResult(result);
        } else {
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(@NonNull GoogleSignInResult googleSignInResult) {
                    handleResult(googleSignInResult);
                }
            });
        }
    }

    /**
     * A failed sign-in ends the chain here without any message, leaving the labels at their layout
     * defaults.
     */
    private void handleResult(final GoogleSignInResult result) {
        if (result.isSuccess()) {
            final GoogleSignInAccount acct = result.getSignInAccount();
            email.setText(acct.getEmail());
            // The token fetch blocks on the network, so it runs in an AsyncTask keyed by the
            // account email.
            new RetrieveTokenTask().execute(acct.getEmail());
        }


    }

    //ini untuk cek akun ke server
    private void cekAkun() {
        // Sends the channel id, title and photo URL from getYoutubeAccount plus the Firebase
        // token; it is called only after those fields are set.
        Call<LoginRespon> call = RetrofitServer.getIntance().getApi().cek(id_channel, title_channel, foto, ftoken);
        call.enqueue(new Callback<LoginRespon>() {
            @Override
            public void onResponse(@NonNull Call<LoginRespon> call, @NonNull Response<LoginRespon> response) {
                // A body whose error flag is set, or a non-2xx response, leaves coins unchanged
                // and skips both the version check and the scan.
                if (response.isSuccessful() && !response.body().getError()) {
                    txt_coint.setText(response.body().getPoint());
                    // The update dialog appears only when the server version equals neither versi
                    // nor old_versi, ignoring case; with the server at 2.4 it shows, with 2.1 or
                    // 2.3 it does not.
                    if (!response.body().getVersi().equalsIgnoreCase(versi) && !response.body().getVersi().equalsIgnoreCase(old_versi)) {
                        Glide.with(getApplicationContext()).load(R.drawable.update_animasi).into(img_update);
                        Button update = (Button) findViewById(R.id.btn_update);
                        update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }
                        });
                        dialog_update.setVisibility(View.VISIBLE);
                        //untuk disable click
                        dialog_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                    // scan is cleared before scan_akun starts, so a second cekAkun response
                    // arriving during the scan cannot start another one.
                    if (scan) {
                        dialog_scan.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.scan_animasi).into(img_scan);
                        scan = false;
                        scan_akun();

                    }
                }

            }

            @Override
            public void onFailure(Call<LoginRespon> call, Throwable t) {

            }
        });
    }

    // ini untuk scan akun dan simpan langganan
    private void scan_akun() {

        // This first request only supplies pageInfo to size the loop; its items are not stored,
        // and scan_akun_lanjutan fetches page one again.
        Call<CekLanggananResponse> call = RetrofitYoutube.getIntance().getApi().Cek_Langganan(token, pageToken);
        call.enqueue(new Callback<CekLanggananResponse>() {
            @Override
            public void onResponse(@NonNull Call<CekLanggananResponse> call, @NonNull Response<CekLanggananResponse> response) {
                if (response.isSuccessful()) {
                    Double dtt = new Double(response.body().getPageInfo().getTotalResults());
                    Double rpp = new Double(response.body().getPageInfo().getResultsPerPage());

                    // Pages are counted by rounding up, so 120 total results at 50 per page gives
                    // ceil(2.4) = 3 pages, and 0 results gives 0 pages.
                    Double ppp = Math.ceil(dtt / rpp);
                    jhal=ppp.intValue();
                    // The local subscription table is emptied before refilling, so it mirrors only
                    // what this scan finds.
                    db.hapus_langganan();
                    jumlah_proses.setText("0/" + jhal);

                    // Starts the paged chain at page index 0; with jhal equal to 0 it goes
                    // straight to the server comparison.
                    scan_akun_lanjutan("",0);
                }
            }

            @Override
            public void onFailure(Call<CekLanggananResponse> call, Throwable t) {
                dialog_scan.setVisibility(View.GONE);
            }
        });
    }

    private void scan_akun_lanjutan(String token, final int hal) {
        // Pages are fetched strictly one after another. Each callback starts the next request with
        // the nextPageToken it received. The chain ends when hal reaches jhal, not when the token
        // runs out. An unsuccessful response or failure ends the chain; a failure hides dialog_scan.
        if(hal<jhal) {
            Call<CekLanggananResponse> call = RetrofitYoutube.getIntance().getApi().Cek_Langganan(this.token, token);
            call.enqueue(new Callback<CekLanggananResponse>() {
                @Override
                public void onResponse(@NonNull Call<CekLanggananResponse> call, @NonNull Response<CekLanggananResponse> response) {
                    if (response.isSuccessful()) {
                        // Each channel id on the page is written to the local table one call at a
                        // time.
                        int jml = response.body().getItems().size();
                        for (int i = 0; i < jml; i++) {
                            String channel_id = response.body().getItems().get(i).getSnippet().getResourceId().getChannelId();
                            db.inputLangganan(channel_id);
                        }
                        // The counter shows pages done, so after the first page of three it reads
                        // 1/3.
                        int hal1 = hal+1;
                        jumlah_proses.setText(hal1 + "/" + jhal);
                        scan_akun_lanjutan(response.body().getNextPageToken(),hal1);
                    }
                }

                @Override
                public void onFailure(Call<CekLanggananResponse> call, Throwable t) {
                    dialog_scan.setVisibility(View.GONE);
                }
            });
        }else{
            // Once every page is stored, fetches the channels the server records for this user to
            // compare against the fresh local table.
            Call<ResponseLanggananServer> call=RetrofitServer.getIntance().getApi().langganan_saya(id_channel);
            call.enqueue(new Callback<ResponseLanggananServer>() {
                @Override
                public void onResponse(@NonNull Call<ResponseLanggananServer> call, @NonNull Response<ResponseLanggananServer> response) {
                    if(response.isSuccessful()){
                        // The loop trusts the server's count and indexes the item list up to that
                        // number.
                        int total=response.body().getJumlah();
                        uns.clear();
                        for (int i=0;i<total;i++){
                            String id_channel=response.body().getItem().get(i).getIdLangganan();
                            // A local count of zero means this scan did not find the channel among
                            // the user's subscriptions.
                            HashMap<String, Integer> cek= db.CekLangganan(id_channel);
                            int jml= cek.get("jumlah");
                            if(jml==0){
                                uns.add(id_channel);
                            }
                        }
                        // uns was cleared above, so the lookups start from index 0 over just this
                        // comparison's results.
                        cekUns(0);

                    }
                }

                @Override
                public void onFailure(Call<ResponseLanggananServer> call, Throwable t) {
                    dialog_scan.setVisibility(View.GONE);
                }
            });

        }
    }
    /**
     * Looks up the channels in uns one at a time, each callback starting the next index, so at
     * most one lookup is in flight.
     */
    private void cekUns(final int no){
        if(no<uns.size()){
            Call<ResponseCariChannel> call= RetrofitYoutube.getIntance().getApi().CariChannel(uns.get(no));
            call.enqueue(new Callback<ResponseCariChannel>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCariChannel> call, @NonNull Response<ResponseCariChannel> response) {
                    // juns grows only when the lookup succeeds and reports more than zero results;
                    // an unsuccessful response, zero results or a network failure still moves on
                    // to the next index.
                    if(response.isSuccessful() && response.body().getPageInfo().getTotalResults().intValue()>0){
                        juns++;
                        cekUns(no+1);
                    }else{
                        cekUns(no+1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCariChannel> call, Throwable t) {
                    cekUns(no+1);
                }
            });
        }else{
            // Runs once the index passes the end of uns, including at once when uns is empty; the
            // scan overlay is hidden either way.
            dialog_scan.setVisibility(View.GONE);
            // The unsubscribe overlay appears only when at least one missing channel was confirmed
            // by its lookup, with the count shown in the chosen language.
            if(juns>0){
                if(bahasa.equalsIgnoreCase("Indonesia")){
                    txt_unsub.setText("Anda terindikasi UNSUBSCRIBE "+ juns +" channel.\n Semua promosi akun Anda dinonaktifkan. Untuk mengaktifkan akun silahkan subscribe kembali channel tersebut, Terimakasih !");
                }else{
                    txt_unsub.setText("You indicated "+ juns +" channel UNSUBSCRIBE.\n All account promotions are disabled. To activate your account please subscribe to the channel again, Thank`s !");
                }
                Glide.with(getApplicationContext()).load(R.drawable.animasi_unsub).into(img_unsub);
                dialog_unsub.setVisibility(View.VISIBLE);
            }
        }

    }

    //ambil data youtube akun dari google api
    private void getYoutubeAccount(String authToken) {
        // Requests the authenticated user's own channel; the Retrofit callbacks run on the main
        // thread, so the views and fields can be touched directly.
        Call<ResponseMyChannel> call = RetrofitYoutube.getIntance().getApi().MyChannel(authToken);
        call.enqueue(new Callback<ResponseMyChannel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseMyChannel> call, @NonNull Response<ResponseMyChannel> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), "gagal", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the first item is read, so the response is expected to hold at least one
                // channel.
                title_channel = response.body().getItems().get(0).getSnippet().getTitle();
                foto = response.body().getItems().get(0).getSnippet().getThumbnails().getHigh().getUrl();
                String video = response.body().getItems().get(0).getStatistics().getVideoCount();
                String view = response.body().getItems().get(0).getStatistics().getViewCount();
                String subscribe = response.body().getItems().get(0).getStatistics().getSubscriberCount();
                id_channel = response.body().getItems().get(0).getId();
                my_channel.setText(id_channel);
                // View and subscriber counts arrive as strings and are parsed as int before
                // shortening.
                int vv = Integer.parseInt(view);
                txt_view.setText(view);
                // The million check runs after the thousand check and overwrites it, so 2,500,000
                // views shows 2 M+, 4,200 shows 4 K+ and 1,000 stays 1000.
                if (vv > 1000) {
                    int vk = vv / 1000;
                    txt_view.setText(vk + " K+");
                }
                if (vv > 1000000) {
                    int vm = vv / 1000000;
                    txt_view.setText(vm + " M+");
                }
                int sv = Integer.parseInt(subscribe);
                txt_subscriber.setText(subscribe);
                if (sv > 1000) {
                    int sk = sv / 1000;
                    txt_subscriber.setText(sk + " K+");
                }
                if (sv > 1000000) {
                    int sm = sv / 1000000;
                    txt_subscriber.setText(sm + " M+");
                }
                nama.setText(title_channel);
                txt_video.setText(video);
                Glide.with(getApplicationContext()).load(foto)
                        .apply(new RequestOptions().placeholder(R.drawable.unknown_user))
                        .into(avatar);
                //simpan channel dan email ke database
                SQLiteHandler mDatabaseHelper = new SQLiteHandler(getApplicationContext());
                SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
                // Only the row with id 1 is updated; the values are bound as parameters, and if no
                // such row exists nothing is written.
                String update = "UPDATE setting SET " +
                        "my_channel = ?,my_email = ? WHERE id = 1";
                db.execSQL(update, new Object[]{id_channel, email.getText().toString()});
                db.close();

                //code untuk menu slide
                AccountHeader headerResult = new AccountHeaderBuilder()
                        .withActivity(IA)
                        .withHeaderBackground(R.drawable.bg_header_2)
                        .addProfiles(new ProfileDrawerItem().withName(title_channel).withEmail(id_channel).withIcon(getResources().getDrawable(R.drawable.logo_isi)))
                        .withSavedInstance(si)
                        .build();
                Drawer result = new DrawerBuilder()
                        .withActivity(IA)
                        .withToolbar(toolbar)
                        .withAccountHeader(headerResult)
                        .addDrawerItems(
                                new PrimaryDrawerItem().withName("Home").withIcon(FontAwesome.Icon.faw_home).withIdentifier(1),
                                new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_cog).withIdentifier(2),
                                new PrimaryDrawerItem().withName("Disclaimer").withIcon(FontAwesome.Icon.faw_exclamation_triangle).withIdentifier(5),
                                new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out_alt).withIdentifier(4)
                        )
                        .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                if (drawerItem != null) {
                                    // Identifiers 2, 4 and 5 match the items added above; 4 starts
                                    // logOut and the rest open their screens.
                                    if (drawerItem.getIdentifier() == 2) {
                                        Intent in = new Intent(getApplicationContext(), SelectLanguage.class);
                                        startActivity(in);
                                    } else if (drawerItem.getIdentifier() == 3) {
                                        Intent in = new Intent(getApplicationContext(), AboutActivity.class);
                                        startActivity(in);
                                    } else if (drawerItem.getIdentifier() == 4) {
                                        logOut();

                                    } else if (drawerItem.getIdentifier() == 5) {
                                        Intent in = new Intent(getApplicationContext(), Disclaimer.class);
                                        startActivity(in);
                                    } else if (drawerItem.getIdentifier() == 6) {
                                        Intent in = new Intent(getApplicationContext(), Buy.class);
                                        startActivity(in);
                                    }
                                }

                                // Each tap resets the toolbar title, and returning false lets the
                                // drawer handle closing itself.
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setTitle(R.string.app_name);
                                }

                                //return true if we have consumed the event
                                return false;
                            }
                        })
                        .withSavedInstance(si)
                        .build();

                // Server registration runs last, once id_channel, title_channel and foto are set
                // from this response.
                cekAkun();
            }

            @Override
            public void onFailure(Call<ResponseMyChannel> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "gagal", Toast.LENGTH_LONG).show();
            }

        });
    }
    @SuppressLint("StaticFieldLeak")
    private class RetrieveTokenTask extends AsyncTask<String, Void, String> {
        /**
         * Returns null when any auth exception is caught, and that null is still passed on to
         * getYoutubeAccount.
         */
        protected String doInBackground(String... params) {
            String accountName = params[0];
            // The oauth2: prefix makes GoogleAuthUtil return an OAuth access token for these
            // space-separated scopes.
            String scopes = "oauth2:profile email https://www.googleapis.com/auth/youtube";
            String token = null;
            try {
                token = GoogleAuthUtil.getToken(getApplicationContext(), accountName, scopes);

            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (UserRecoverableAuthException e) {
                // When the user must grant consent, the consent screen is launched with
                // REQ_SIGN_IN_REQUIRED and this attempt still returns null.
                startActivityForResult(e.getIntent(), REQ_SIGN_IN_REQUIRED);
            } catch (GoogleAuthException e) {
                Log.e(TAG, e.getMessage());
            }
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            // getYoutubeAccount only enqueues its call, so the token field is set here before any
            // callback that reads it, such as scan_akun or the sub_again click, can run.
            getYoutubeAccount(token);
            Informasi_Akun.this.token = token;
        }
    }
    /**
     * Runs the package manager's clear command for this app's own package; any exception is
     * printed and ignored.
     */
    private void deleteAppData() {
        try {
            String packageName = getApplicationContext().getPackageName();
            Runtime runtime = Runtime.getRuntime();
            runtime.exec("pm clear "+packageName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        }


}
