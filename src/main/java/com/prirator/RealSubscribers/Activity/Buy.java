/*
 * Asks the server for the product list of the channel stored in the settings row and fills a plain
 * list with one text row per product when the answer arrives. The request is asynchronous, so the
 * list is empty until then. It stays empty if the request fails or comes back with a non-success
 * status.
 */
package com.prirator.RealSubscribers.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.R;
import com.prirator.RealSubscribers.Retrofit.RetrofitServer;
import com.prirator.RealSubscribers.RetrofitModel.LoadProdukResponse.LoadProdukResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the coin products that the server offers; paying goes through the app store, not this screen. */
public class Buy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        final ListView produk = (ListView) findViewById(R.id.produk);
        String my_channel = new SQLiteHandler(getApplicationContext()).BacaSetting().get("my_channel");
        // Enqueued, so onCreate returns at once and the callbacks run later on the main thread,
        // where the list can be touched.
        RetrofitServer.getIntance().getApi().load_produk(my_channel).enqueue(new Callback<LoadProdukResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoadProdukResponse> call, @NonNull Response<LoadProdukResponse> response) {
                if (response.isSuccessful()) {
                    ArrayList<String> daftar = new ArrayList<>();
                    for (LoadProdukResponse.Produk p : response.body().getData()) {
                        // Each row joins the three strings as the server sent them, without
                        // parsing: a product named Small with koin 100 and harga 10 shows as
                        // "Small: 100 coins, 10".
                        daftar.add(p.getNama() + ": " + p.getKoin() + " coins, " + p.getHarga());
                    }
                    produk.setAdapter(new ArrayAdapter<>(Buy.this, android.R.layout.simple_list_item_1, daftar));
                }
            }

            // A failed request shows no message and leaves the list empty.
            @Override
            public void onFailure(@NonNull Call<LoadProdukResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
