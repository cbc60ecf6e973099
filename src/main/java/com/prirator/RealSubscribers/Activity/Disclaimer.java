/*
 * Shows the disclaimer in the language stored in the settings row: the Indonesian text when the
 * stored value is Indonesia in any letter case, and the English text for any other value.
 */
package com.prirator.RealSubscribers.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.R;

public class Disclaimer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        // SelectLanguage writes this value when a language button is tapped.
        String bahasa = new SQLiteHandler(getApplicationContext()).BacaSetting().get("bahasa");
        TextView disclaimer = (TextView) findViewById(R.id.disclaimer);
        if (bahasa.equalsIgnoreCase("Indonesia")) {
            disclaimer.setText(getString(R.string.disclaimer_id));
        } else {
            disclaimer.setText(getString(R.string.disclaimer_en));
        }
    }
}
