/*
 * Holds one SQLiteDatabase handle taken from DatabaseOpenHelper and writes item rows into its
 * table.
 */
package com.example.taruntyagi.invoiceapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * Wrapper for inserting item rows into the user table. Callers must call open() before insertItem
 * and close() afterwards.
 */
public class DataBaseAdapter {
    public static final String KEY_ITEM = "item";
    public static final String KEY_ITEMDESCRIPTION = "itemdescription";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_UNITPRICE = "unitprice";
    public static final String KEY_SALESTAX = "salestax";
    public static final String DATABASE_NAME = "userdata";
    public static final String TABLE_NAME = "user";
    DatabaseOpenHelper dbhelper;
    SQLiteDatabase database;
    /**
     * Result of the last insertItem call, kept on the instance.
     */
    long rowId;


    public DataBaseAdapter(Context context) {

        dbhelper = new DatabaseOpenHelper(context);
    }


    public void open() throws SQLiteException {
        database = dbhelper.getWritableDatabase();
    }


    /**
     * Stores description, quantity and unit price and leaves _id out, so SQLite assigns the next
     * row id. Returns that id, -1 when insert fails without throwing, or 0 when an exception is
     * caught, such as the NullPointerException from a database that open() never set.
     */
    public long insertItem(String item, int quantity, float unitprice) throws SQLException {

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_ITEMDESCRIPTION, item);
            contentValues.put(KEY_QUANTITY, quantity);
            contentValues.put(KEY_UNITPRICE, unitprice);


            // Uses the helper's table name, which has the same value as this class's TABLE_NAME.
            rowId = database.insert(DatabaseOpenHelper.TABLE_NAME, null, contentValues);

        } catch (Exception e) {
            e.printStackTrace();
            rowId = 0;
        }
        return rowId;
    }


    /**
     * Throws NullPointerException if open() was never called, since database is then null.
     */
    public void close() {
        database.close();
    }

}
