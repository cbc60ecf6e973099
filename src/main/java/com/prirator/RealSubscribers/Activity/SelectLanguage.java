/*
 * Language picker that also serves as the launcher. When opened from the launcher and the settings
 * row is set, it goes straight to the account screen; otherwise it shows two language buttons.
 * Choosing a language rewrites the settings row while keeping the stored channel and email, then
 * opens the account screen as the only activity in a new task.
 */
package com.prirator.RealSubscribers.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.R;

import java.util.HashMap;

public class SelectLanguage extends AppCompatActivity {
    private SQLiteHandler db;
    private HashMap<String, String> setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new SQLiteHandler(getApplicationContext());
        // Read once here; pilih takes the channel and email from this copy because the row is
        // deleted before it is rewritten.
        setting = db.BacaSetting();
        // As the launcher, a stored language goes straight to the account screen.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && !setting.get("jumlah").equals("0")) {
            bukaAkun();
            return;
        }
        setContentView(R.layout.activity_select_language);
        findViewById(R.id.indonesia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pilih("Indonesia");
            }
        });
        findViewById(R.id.english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pilih("English");
            }
        });
    }

    //simpan bahasa, channel dan email tetap
    private void pilih(String bahasa) {
        // The old row is deleted first so only one settings row exists. Its count then becomes 1,
        // which the launcher check reads as already set up.
        db.hapus_setting();
        db.inputSetting(bahasa, "ya", 1, setting.get("my_channel"), setting.get("my_email"));
        bukaAkun();
    }

    private void bukaAkun() {
        Intent in = new Intent(getApplicationContext(), Informasi_Akun.class);
        // Clearing the task leaves the account screen on its own, so Back from it does not return
        // here.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }
}
