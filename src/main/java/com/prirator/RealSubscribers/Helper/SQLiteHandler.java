/*
 * Keeps a local SQLite store with two single-column channel-id lists, langganan and pelanggan, and
 * a setting table keyed by id. The input methods add rows, the Cek methods report only a match
 * count under "jumlah", and the hapus methods empty a whole table. Each method opens and closes
 * its own handle, so no connection is kept between calls.
 */
package com.prirator.RealSubscribers.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class SQLiteHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "sub4sub.db";

    // Constructor
    public SQLiteHandler(Context context)
    {
        // onCreate runs on first open when no database file exists; onUpgrade runs when
        // DATABASE_VERSION exceeds the stored one.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_LANGGANAN = "CREATE TABLE langganan (id_channel \tTEXT)";
        // id is INTEGER PRIMARY KEY, so there is at most one row per id.
        String CREATE_TABLE_SETTING = "CREATE TABLE setting (id \t\t\tINTEGER PRIMARY KEY," +
                        "setuju \t    TEXT," +
                        "bahasa \t    TEXT," +
                        "my_channel \tTEXT," +
                        "my_email \tTEXT)";
        // Neither id list has a key or unique constraint, so one channel id can be stored many
        // times.
        String CREATE_TABLE_PELANGGAN = "CREATE TABLE pelanggan (id_channel \tTEXT)";
        db.execSQL(CREATE_TABLE_LANGGANAN);
        db.execSQL(CREATE_TABLE_SETTING);
        db.execSQL(CREATE_TABLE_PELANGGAN);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS langganan");
        // All three tables are dropped, so an upgrade discards every stored id and setting instead
        // of migrating them.
        db.execSQL("DROP TABLE IF EXISTS pelanggan");
        db.execSQL("DROP TABLE IF EXISTS setting");

        // Create tables again
        onCreate(db);
    }


    /**
     * 0 means the id is absent; a value above 1 means the id was inserted more than once.
     */
    public HashMap<String, Integer> CekLangganan(String Id_Channel) {
        HashMap<String,Integer> user = new HashMap<>();
        String selectQuery = "SELECT  * FROM langganan WHERE id_channel=?";

        SQLiteDatabase db = this.getReadableDatabase();


        // The id is bound as an argument, not spliced into the SQL; a null id becomes the text
        // "null" via String.valueOf.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id_Channel)});

        user.put("jumlah",cursor.getCount());
        cursor.close();
        db.close();

        return user;
    }

    public HashMap<String, Integer> CekPelanggan(String Id_Channel) {
        HashMap<String,Integer> user = new HashMap<>();
        String selectQuery = "SELECT  * FROM pelanggan WHERE id_channel=?";

        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id_Channel)});

        user.put("jumlah",cursor.getCount());
        cursor.close();
        db.close();

        return user;
    }

    /**
     * Appends with no duplicate check; CekLangganan can test for the id first.
     */
    public void inputLangganan(String id_channel){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id_channel", id_channel);

        db.insert("langganan",null,values);
        db.close();

    }

    public void inputPelanggan(String id_channel){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id_channel", id_channel);

        db.insert("pelanggan",null,values);
        db.close();

    }

    /**
     * Reads only the row with id 1; "jumlah" is always set, to "0" or "1", and the four setting
     * keys are set only when that row exists.
     */
    public HashMap<String, String> BacaSetting() {
        HashMap<String, String> user = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM setting WHERE id = 1";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // Move to first row
        user.put("jumlah",cursor.getCount()+"");
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // SELECT * returns columns in CREATE TABLE order, so index 0 is id and 1 to 4 are
            // setuju, bahasa, my_channel and my_email.
            user.put("setuju", cursor.getString(1));
            user.put("bahasa", cursor.getString(2));
            user.put("my_channel", cursor.getString(3));
            user.put("my_email", cursor.getString(4));
        }
        cursor.close();
        db.close();

        return user;
    }

    public void inputSetting(String bahasa,String setuju,int id,String my_channel,String my_email){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("setuju", setuju);
        values.put("bahasa", bahasa);
        values.put("my_channel", my_channel);
        values.put("my_email", my_email);

        // With this id already present, insert returns -1 rather than throwing and keeps the old
        // row; hapus_setting empties the table first.
        db.insert("setting",null,values);
        db.close();

    }
    public void hapus_langganan(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("langganan", null, null);
        db.close();
    }

    public void hapus_pelanggan(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("pelanggan", null, null);
        db.close();
    }

    public void hapus_setting(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("setting", null, null);
        db.close();
    }
}
