/*
 * Lets the user enter one invoice item (description, quantity, unit price) and either store it as
 * a row through DataBaseAdapter or pass the raw field text on to InvoiceDetailActivity. Saving
 * checks that no field is blank and parses the numbers. It then wraps the insert in the adapter's
 * open/close pair and clears the form on success so another item can be typed. Banner and
 * interstitial ads are requested only when the static InvoiceDetailActivity.stopads flag is true,
 * and each banner stays hidden until it reports a load. Back, by key or by onBackPressed, leads to
 * InvoiceDetailActivity and may show a loaded interstitial first.
 */
package com.example.taruntyagi.invoiceapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import invoice.pdf.maker.R;

public class AddItemActivity extends Activity {
    EditText additemdescription, addquantity, addunitprice;
    Button savedata, updatedata, deletedata;
    DataBaseAdapter dbadapter;
    String useritemdescription;
    int rate;
    TableLayout table;
    SharedPreferences pref;
    public AdView mAdView;
    public AdView mAdView2;
    ImageView image_aboutus1;
    /**
     * Created on every onCreate but loaded only when stopads is true, so otherwise isLoaded()
     * stays false and onKeyDown never shows it.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);


        mAdView = findViewById(R.id.adView);
        mAdView2 = findViewById(R.id.adView2);
        // Both banners start hidden; the onAdLoaded listeners below reveal each one only once it
        // has an ad, so a banner without an ad takes no space.
        mAdView.setVisibility(View.GONE);
        mAdView2.setVisibility(View.GONE);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        if (InvoiceDetailActivity.stopads) {
            // One request object is reused for both banners and the interstitial.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView2.loadAd(adRequest);
            mInterstitialAd.loadAd(adRequest);
            showAds();
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView2.setVisibility(View.VISIBLE);
                }
            });
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        }

        image_aboutus1 = findViewById(R.id.image_aboutus);
        image_aboutus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), InformationActivity.class));
            }
        });

        additemdescription = findViewById(R.id.edt_itemdescription);
        addquantity = findViewById(R.id.edt_quantity);
        addunitprice = findViewById(R.id.edt_unitprice);
        savedata = findViewById(R.id.btn_savedata);
        updatedata = findViewById(R.id.btn_updatedata);
        dbadapter = new DataBaseAdapter(this);
        // Checks the fields in the order description, quantity, unit price and stops at the first
        // blank one with an inline error and focus; because of trim(), text of only spaces counts
        // as blank.
        savedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh adapter is built on each click, replacing the one created in onCreate.
                dbadapter = new DataBaseAdapter(AddItemActivity.this);
                if (additemdescription.getText().toString().trim().equalsIgnoreCase("")) {
                    additemdescription.setError("Please enter the valid Item Description");
                    additemdescription.requestFocus();
                } else if (addquantity.getText().toString().trim().equalsIgnoreCase("")) {
                    addquantity.setError("Please enter the valid Quantity");
                    addquantity.requestFocus();
                } else if (addunitprice.getText().toString().trim().equalsIgnoreCase("")) {
                    addunitprice.setError("Please enter the valid Unit Price");
                    addunitprice.requestFocus();
                } else {

                    useritemdescription = additemdescription.getText().toString();
                    // Only blank input is rejected above, so the text must already be a whole
                    // number here: "3" parses to 3, while "2.5" makes parseInt throw
                    // NumberFormatException.
                    int userquantity = Integer.parseInt(addquantity.getText().toString());
                    float userunitprice = Float.parseFloat(addunitprice.getText().toString());
                    // The adapter's database handle is set only by open(), so this must run before
                    // insertItem and be paired with close() below.
                    dbadapter.open();
                    // insertItem returns the new row id, -1 when SQLite does not write the row, or
                    // 0 when it catches an exception; only -1 takes the "data not saved" branch.
                    long result = dbadapter.insertItem(useritemdescription, userquantity, userunitprice);
                    if (result >= 0) {
                        Toast.makeText(getApplicationContext(), "Data saved", Toast.LENGTH_LONG).show();
                        pref = getSharedPreferences("pref", MODE_PRIVATE);
                        // Clearing all three fields and moving focus back to the description
                        // readies the form for the next item.
                        additemdescription.setText("");
                        addunitprice.setText("");
                        addquantity.setText("");
                        additemdescription.requestFocus();

                    } else {
                        Toast.makeText(getApplicationContext(), "data not saved", Toast.LENGTH_LONG).show();
                    }

                    dbadapter.close();
                }

                // Tapping the description field removes its error marker; this listener is set
                // again on every save click.
                additemdescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        additemdescription.setError(null);
                    }
                });
            }
        });

        // Sends the current field text as it stands, with no check or parsing, so blank fields
        // arrive as empty strings under these three keys. finish() takes this screen off the back
        // stack.
        updatedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent innerpage = new Intent(AddItemActivity.this, InvoiceDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("ITEMDESCRIPTION", additemdescription.getText().toString());
                mBundle.putString("QUANTITY", addquantity.getText().toString());
                mBundle.putString("UNITPRICE", addunitprice.getText().toString());
                innerpage.putExtras(mBundle);
                startActivity(innerpage);
                finish();
            }
        });
    }

    /**
     * The default handling finishes the activity, and InvoiceDetailActivity is then opened so back
     * lands there rather than on the screen that launched this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AddItemActivity.this.finish();
        startActivity(new Intent(AddItemActivity.this, InvoiceDetailActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Shows the interstitial on a back press only when one has finished loading, then still passes
     * the key on so the normal back handling goes ahead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called only from the stopads branch of onCreate; it hands the placeholder frame to
     * AdMethod.ShowAds.
     */
    private void showAds() {
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(this, adPlaceholder);
    }
}
