/*
 * Runs the app's screens under Robolectric through the Phone helper, against a server started
 * before each test. The tests tap views by their text and inspect the activity stack and the
 * intents sent outside the app. They set up cases by editing the server's JSON state, then check
 * screen texts, the settings and tables kept by SQLiteHandler, and the server state after calls.
 * Most tests begin with signedIn, which picks English on a first run so the account screen has
 * loaded and finished its scan.
 */
package com.prirator.RealSubscribers;

import android.content.Intent;
import android.widget.TextView;

import com.prirator.RealSubscribers.Activity.Disclaimer;
import com.prirator.RealSubscribers.Activity.Informasi_Akun;
import com.prirator.RealSubscribers.Activity.SelectLanguage;
import com.prirator.RealSubscribers.Activity.SubscribeAgain;
import com.prirator.RealSubscribers.Helper.SQLiteHandler;
import com.prirator.RealSubscribers.Retrofit.RetrofitServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String ME = "UCdapur-nusantara";
    private StandInServer server;
    private Phone phone;
    /**
     * Built on the same application as the activities, so it reads the rows they write.
     */
    private final SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());

    @Before
    public void start() throws Exception {
        // Started before each test; tests change its state() object to shape the replies.
        server = StandInServer.start();
    }

    /** A first run on the seed's account, English chosen: the account screen with its scan done. */
    private void signedIn() {
        phone = new Phone("user@example.com");
        phone.tap("English");
    }

    private String text(int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return phone.top().findViewById(id).isShown();
    }

    private String lastOutside() {
        // Data string of the most recent intent sent outside the app, such as a store page or a
        // YouTube channel.
        return phone.outside.get(phone.outside.size() - 1).getDataString();
    }

    /** The server's record of ME, the seed's first channel. */
    private JsonObject myServerChannel() {
        // Index 0 of the seeded channels array, so its koin and langganan fields show what the
        // server recorded for the signed-in account.
        return server.state().getAsJsonArray("channels").get(0).getAsJsonObject();
    }

    @Test
    public void firstRunChoosesLanguageThenLaterStartsOpenTheAccount() {
        phone = new Phone("user@example.com");
        assertTrue(phone.top() instanceof SelectLanguage);
        assertEquals("0", db.BacaSetting().get("jumlah"));
        phone.tap("English");
        assertTrue(phone.top() instanceof Informasi_Akun);
        assertEquals("Campaign", text(R.id.kampanye));
        assertEquals("English", db.BacaSetting().get("bahasa"));
        // A second start through the launch intent skips the picker because the settings count is
        // now 1, and leaves a single activity on the stack.
        phone.open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.prirator.RealSubscribers"));
        assertTrue(phone.top() instanceof Informasi_Akun);
        assertEquals(1, phone.stack.size());
    }

    @Test
    public void accountLoadsAndScanFindsTheChannelLeft() {
        signedIn();
        assertEquals("Dapur Nusantara", text(R.id.nama));
        assertEquals("1 K+", text(R.id.txt_view));
        assertEquals("2 M+", text(R.id.txt_sub));
        assertEquals("12", text(R.id.txt_video));
        assertEquals("100", text(R.id.txt_coint));
        assertEquals(ME, db.BacaSetting().get("my_channel"));
        assertEquals("user@example.com", db.BacaSetting().get("my_email"));
        assertTrue(phone.find(phone.top().getWindow().getDecorView(), "Open") != null);
        // The scan stored the channel the account still follows in the local subscription table.
        assertEquals(1, (int) db.CekLangganan("UCkopi-pagi").get("jumlah"));
        assertFalse(shown(R.id.dialog_scan));
        assertFalse(shown(R.id.dialog_update));
        // UCmotor-harian was left; UCdihapus no longer exists on YouTube and does not count
        assertTrue(text(R.id.txt_unsub).startsWith("You indicated 1 channel"));
        // YouTube refuses the channel request: the chain stops with a message, not a crash
        server.state().getAsJsonArray("youtube").get(0).getAsJsonObject().addProperty("owner", "else@example.com");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), Informasi_Akun.class));
        assertEquals("gagal", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void figuresAbbreviateOnlyAboveAThousandAndAMillion() {
        JsonObject me = server.state().getAsJsonArray("youtube").get(0).getAsJsonObject();
        me.addProperty("viewCount", "1000000");
        me.addProperty("subscriberCount", "1000");
        signedIn();
        // A million views is not above a million, so it is shown in thousands. A thousand
        // subscribers is not above a thousand, so it is shown unshortened.
        assertEquals("1000 K+", text(R.id.txt_view));
        assertEquals("1000", text(R.id.txt_sub));
    }

    @Test
    public void updatePromptOnlyForAnUnknownVersion() {
        // With the server reporting 2.1 no update dialog appears. After the server switches to 2.4
        // and the account screen reopens, the dialog shows and Update opens the store page.
        server.state().addProperty("versi", "2.1");
        signedIn();
        assertFalse(shown(R.id.dialog_update));
        server.state().addProperty("versi", "2.4");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), Informasi_Akun.class));
        assertTrue(shown(R.id.dialog_update));
        phone.tap("Update");
        assertEquals("market://details?id=com.prirator.RealSubscribers", lastOutside());
    }

    @Test
    public void unsubscribeDialogInIndonesianOpensSubscribeAgain() {
        phone = new Phone("user@example.com");
        phone.tap("Indonesia");
        // Choosing Indonesia switches the unsubscribe dialog to Indonesian.
        assertTrue(text(R.id.txt_unsub).startsWith("Anda terindikasi UNSUBSCRIBE 1 channel"));
        phone.tap("Subscribe Lagi");
        assertTrue(phone.top() instanceof SubscribeAgain);
        assertEquals(1, phone.stack.size());
        // The expected token joins the account and the scope, so this check also shows that the
        // YouTube scope was requested.
        assertEquals("token-user@example.com;oauth2:profile email https://www.googleapis.com/auth/youtube", phone.top().getIntent().getStringExtra("access_token"));
        // This is the only row: the server lists the channel and the account has left it.
        phone.tap("UCmotor-harian");
        assertEquals("https://www.youtube.com/channel/UCmotor-harian", lastOutside());
    }

    @Test
    public void backKeyAsksForARating() {
        signedIn();
        // Back on the account screen opens a rating dialog instead of leaving. Close hides the
        // dialog, and Tidak ends with an empty stack.
        phone.back();
        assertTrue(shown(R.id.dialog_rating));
        phone.tap("Close");
        assertFalse(shown(R.id.dialog_rating));
        phone.back();
        phone.tap("Ya");
        assertEquals("market://details?id=com.prirator.RealSubscribers", lastOutside());
        phone.tap("Share");
        assertEquals(Intent.ACTION_SEND, phone.outside.get(phone.outside.size() - 1).getAction());
        phone.tap("Support");
        assertTrue(lastOutside().startsWith("https://community.example/"));
        phone.tap("Tidak");
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void drawerOpensDisclaimerSettingAndLogsOut() {
        signedIn();
        phone.tap("Open");
        phone.tap("Disclaimer");
        assertTrue(phone.top() instanceof Disclaimer);
        assertTrue(text(R.id.disclaimer).startsWith("Real Subscriber is a third-party app"));
        phone.back();
        phone.tap("Open");
        phone.tap("Setting");
        // Setting reopens the language picker. Picking Indonesia keeps my_channel because pilih
        // copies it into the new row.
        phone.tap("Indonesia");
        assertEquals("Kampanye", text(R.id.kampanye));
        assertEquals(ME, db.BacaSetting().get("my_channel"));
        phone.tap("Open");
        phone.tap("Logout");
        // Logout empties the stack, resets the settings count to 0 and clears the subscription
        // table.
        assertTrue(phone.stack.isEmpty());
        assertEquals("0", db.BacaSetting().get("jumlah"));
        assertEquals(0, (int) db.CekLangganan("UCkopi-pagi").get("jumlah"));
    }

    @Test
    public void miningPaysOnceTheAccountHasSubscribed() {
        signedIn();
        phone.tap("Mining Coin Subs");
        assertTrue(text(R.id.judul).startsWith("Berita Kota: morning news"));
        phone.tap("Claim coins");
        // The first claim fails because the account has not subscribed yet. After server.subscribe
        // records the subscription, the claim pays 10 coins, moving the balance from 100 to 110.
        assertEquals("You have not subscribed to this channel yet.", text(R.id.pesan));
        phone.tap("Subscribe");
        assertEquals("https://www.youtube.com/channel/UCberita-kota", lastOutside());
        server.subscribe("user@example.com", "UCberita-kota");
        phone.tap("Claim coins");
        assertEquals("You got 10 coins.", text(R.id.pesan));
        assertEquals(110, myServerChannel().get("koin").getAsInt());
        assertTrue(myServerChannel().getAsJsonArray("langganan").toString().contains("UCberita-kota"));
        assertEquals(1, (int) db.CekPelanggan("UCberita-kota").get("jumlah"));
        // With the only campaign claimed, the next load finds none and shows the server's message
        // as the title.
        assertEquals("No campaign available right now.", text(R.id.judul));
    }

    @Test
    public void newCampaignIsPaidWithCoinsAndOffered() throws Exception {
        signedIn();
        phone.tap("Campaign");
        phone.tap("Three sambals");
        phone.tap("Send");
        // Send with no count is refused by the server. With 3 subscribers the campaign costs 30
        // coins, moving the balance from 100 to 70, and it becomes the campaign offered to another
        // channel.
        assertEquals("The number of subscribers must be a positive whole number.", text(R.id.pesan));
        phone.tap("Subscribers=3");
        phone.tap("Send");
        assertEquals("Campaign created for 30 coins.", text(R.id.pesan));
        assertEquals(70, myServerChannel().get("koin").getAsInt());
        assertEquals("Three sambals", RetrofitServer.getIntance().getApi().load_kampanye_subs("UCberita-kota").execute().body().getJudul());
    }

    @Test
    public void settingRowAndTablesFollowTheirCalls() {
        db.inputSetting("Indonesia", "ya", 1, "UCx", "x@example.com");
        assertEquals("1", db.BacaSetting().get("jumlah"));
        assertEquals("UCx", db.BacaSetting().get("my_channel"));
        db.inputLangganan("UCa");
        db.inputPelanggan("UCb");
        assertEquals(1, (int) db.CekLangganan("UCa").get("jumlah"));
        assertEquals(0, (int) db.CekLangganan("UCb").get("jumlah"));
        assertEquals(1, (int) db.CekPelanggan("UCb").get("jumlah"));
        db.hapus_langganan();
        db.hapus_pelanggan();
        db.hapus_setting();
        assertEquals(0, (int) db.CekLangganan("UCa").get("jumlah") + db.CekPelanggan("UCb").get("jumlah"));
        assertEquals("0", db.BacaSetting().get("jumlah"));
    }
}
