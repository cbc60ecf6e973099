/*
 * Loads the stored channel's videos from YouTube into a single-choice list. On Send it passes the
 * chosen video's title, id and high thumbnail url, with the typed subscriber count, to the server
 * to create a subscriber campaign. The videos field and the list rows share positions, so the
 * checked row indexes straight into videos. Server replies and network errors are shown in the
 * pesan text view.
 */
package com.prirator.RealSubscribers.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.R;
import com.prirator.RealSubscribers.Retrofit.RetrofitServer;
import com.prirator.RealSubscribers.Retrofit.RetrofitYoutube;
import com.prirator.RealSubscribers.RetrofitModel.DaftarVideo.ResponseDaftarVideo;
import com.prirator.RealSubscribers.RetrofitModel.DefaultResponse.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Starts a campaign that brings subscribers to the user's channel, promoted with one of its videos. */
public class KampanyeBaru extends AppCompatActivity {
    /**
     * Read from the settings row and sent twice, as the first two arguments of the campaign
     * request.
     */
    private String my_channel;
    /**
     * Holds the video items in the same order as the list rows, and stays empty until the video
     * list arrives.
     */
    private List<ResponseDaftarVideo.Item> videos = new ArrayList<>();
    private ListView video;
    private EditText jumlah;
    private TextView pesan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kampanye_baru);
        my_channel = new SQLiteHandler(getApplicationContext()).BacaSetting().get("my_channel");
        video = (ListView) findViewById(R.id.video);
        jumlah = (EditText) findViewById(R.id.jumlah);
        pesan = (TextView) findViewById(R.id.pesan);
        findViewById(R.id.kirim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buatKampanye();
            }
        });
        // Asynchronous, so Send can be tapped before the rows exist; buatKampanye then finds no
        // checked row.
        RetrofitYoutube.getIntance().getApi().DaftarVideo(my_channel).enqueue(new Callback<ResponseDaftarVideo>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDaftarVideo> call, @NonNull Response<ResponseDaftarVideo> response) {
                if (response.isSuccessful()) {
                    // The field is replaced as a whole so that positions in videos match the
                    // adapter built just below.
                    videos = response.body().getItems();
                    ArrayList<String> judul = new ArrayList<>();
                    for (ResponseDaftarVideo.Item item : videos) {
                        judul.add(item.getSnippet().getTitle());
                    }
                    video.setAdapter(new ArrayAdapter<>(KampanyeBaru.this, android.R.layout.simple_list_item_single_choice, judul));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDaftarVideo> call, @NonNull Throwable t) {
                pesan.setText(t.getMessage());
            }
        });
    }

    private void buatKampanye() {
        // INVALID_POSITION means no row is checked, either because none was chosen or because the
        // list has not loaded yet.
        int pilih = video.getCheckedItemPosition();
        if (pilih == ListView.INVALID_POSITION) {
            pesan.setText("Choose a video first.");
            return;
        }
        ResponseDaftarVideo.Item item = videos.get(pilih);
        // The count is sent as trimmed text and the server checks it. The tests show an empty
        // count refused with a message, and a count of 3 creating a campaign for 30 coins.
        RetrofitServer.getIntance().getApi().buat_kampanye_subs(my_channel, my_channel, jumlah.getText().toString().trim(),
                item.getSnippet().getTitle(), item.getId().getVideoId(), item.getSnippet().getThumbnails().getHigh().getUrl())
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                        // On a success status the server's message is shown as it is, whether it
                        // reports success or a refusal. Any other status shows nothing.
                        if (response.isSuccessful()) {
                            pesan.setText(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DefaultResponse> call, @NonNull Throwable t) {
                        pesan.setText(t.getMessage());
                    }
                });
    }
}
