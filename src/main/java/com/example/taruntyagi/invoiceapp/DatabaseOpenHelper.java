/*
 * Creates and versions the SQLite file that stores invoice items in one table of description,
 * quantity and unit price.
 */
package com.example.taruntyagi.invoiceapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public static final String KEY_ID = "_id";
    public static final String KEY_ITEMDESCRIPTION = "itemdescription";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_UNITPRICE = "unitprice";
    public static final String KEY_SALESTAX = "salestax";
    public static final String DATABASE_NAME = "userdata";
    public static final String TABLE_NAME = "user";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops the table and every saved
     * item.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public void onCreate(SQLiteDatabase sqLiteDatabase) {


        // An INTEGER PRIMARY KEY column stands for the row id, so inserts that omit _id get the
        // next id. The table has four columns, and KEY_SALESTAX names none of them.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME + " ( " + KEY_ID + " INTEGER PRIMARY KEY , " +KEY_ITEMDESCRIPTION + " TEXT ," + KEY_QUANTITY + " INTEGER , " + KEY_UNITPRICE + " REAL )");


    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Drops the table with all its rows and rebuilds it empty through onCreate, whatever the
        // old and new versions are.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);


    }
}
