/*
 * Shows a fixed list of promoted apps and programs, each row with a name and an icon, and opens
 * the matching web or store page when a row is tapped. The name array, the appImages array and the
 * cases of the click switch run in parallel: index n in each describes the same entry. Adding,
 * removing or reordering an entry therefore means changing all three together. Any key press, not
 * only back, starts a fresh interstitial request that shows itself once loaded.
 */
package com.example.taruntyagi.invoiceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import invoice.pdf.maker.R;

public class AmazingFragment extends Activity {
    ListView amzinglist;
    ImageView image;
    public AdView mAdView;
    /**
     * Replaced by a new instance on every showadd call; showInterstitial reads whichever instance
     * was set last.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Fifteen row labels; the adapter's row count comes from this array, so its length bounds the
     * positions that getView and the click switch receive.
     */
    String name[] = {"Piano Keyboard Classic Music (FREE)", "Barcode labels Maker Software", "Thank You Greeting Card Images (FREE)", "Sorry Cards & Picture Messages (FREE)", "DDR Data Recovery Software",
            "Purchase Order PO PDF Maker (FREE)", "Love Lab True Love Tester (FREE)", "Acme Bulk SMS Software", "Healthy Diet Help Guide FULL (FREE)", "Acme Employee Planner & Payroll Software", "Get Well Soon Cards Greetings (FREE)",
            "Daily Horoscope & Tarot Cards (FREE)", "Acme Excel to Phonebook Converter", "Birthday Wishes Greetings Pics (FREE)", "Anniversary Greetings & Wishes (FREE)"};
    /**
     * Icon for each label, in the same order as name; it needs at least as many entries as name,
     * or getView throws ArrayIndexOutOfBoundsException.
     */
    Integer[] appImages = {R.drawable.logopiano, R.drawable.logobarcode, R.drawable.logothank_you, R.drawable.logosorry, R.drawable.logodata_recovery, R.drawable.logopurchase_order,
            R.drawable.logolove_lab, R.drawable.logobulk_sms, R.drawable.logohealthy_diet_full, R.drawable.logoemployee_planner, R.drawable.logoget_well_soon, R.drawable.logohoroscope, R.drawable.logoexcel_phonebook,
            R.drawable.logobirthday, R.drawable.logoanniversery};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazing_fragment);

        amzinglist = findViewById(R.id.amzing);
        // MyAdapter overrides getView, so ArrayAdapter's own inflation of this layout and its
        // single-TextView binding are not used.
        ArrayAdapter<String> adapter = new MyAdapter(this, R.layout.amazingitem, name);
        amzinglist.setAdapter(adapter);

        image = findViewById(R.id.image_aboutus);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmazingFragment.this, InformationActivity.class));
            }
        });


        amzinglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index, so case n must open the page for name[n]; a position
                // with no case does nothing. Cases 0, 2, 3, 5, 6, 8, 10, 11, 13 and 14 open Google
                // Play listings and the rest open web sites. Each ACTION_VIEW intent lets the
                // system pick the app that handles the link.
                switch (position) {
                    case 0:
                        Intent pianokeyboard = new Intent(Intent.ACTION_VIEW);
                        pianokeyboard.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music"));
                        startActivity(pianokeyboard);
                        break;
                    case 1:
                        Intent barcodemaker = new Intent(Intent.ACTION_VIEW);
                        barcodemaker.setData(Uri.parse("http://www.barcode.example/"));
                        startActivity(barcodemaker);
                        break;
                    case 2:
                        Intent thankyou = new Intent(Intent.ACTION_VIEW);
                        thankyou.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.ThankYouGreetings"));
                        startActivity(thankyou);
                        break;
                    case 3:
                        Intent sorry = new Intent(Intent.ACTION_VIEW);
                        sorry.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.SorryCardsGreetings"));
                        startActivity(sorry);
                        break;
                    case 4:
                        Intent datarecovery = new Intent(Intent.ACTION_VIEW);
                        datarecovery.setData(Uri.parse("http://www.recovery.example/"));
                        startActivity(datarecovery);
                        break;
                    case 5:
                        Intent purchase = new Intent(Intent.ACTION_VIEW);
                        purchase.setData(Uri.parse("https://play.google.com/store/apps/details?id=purchase.order.pdf.maker"));
                        startActivity(purchase);
                        break;
                    case 6:
                        Intent lovelab = new Intent(Intent.ACTION_VIEW);
                        lovelab.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.drpu.lovelab"));
                        startActivity(lovelab);
                        break;
                    case 7:
                        Intent bulksms = new Intent(Intent.ACTION_VIEW);
                        bulksms.setData(Uri.parse("http://www.bulksms.example/"));
                        startActivity(bulksms);
                        break;
                    case 8:
                        Intent healthydiets = new Intent(Intent.ACTION_VIEW);
                        healthydiets.setData(Uri.parse("https://play.google.com/store/apps/details?id=healthy.diet.help.guide"));
                        startActivity(healthydiets);
                        break;

                    case 9:
                        Intent employeeplanner = new Intent(Intent.ACTION_VIEW);
                        employeeplanner.setData(Uri.parse("http://www.billing.example/planner/employee-planner.html "));
                        startActivity(employeeplanner);
                        break;
                    case 10:
                        Intent getwellsoon = new Intent(Intent.ACTION_VIEW);
                        getwellsoon.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.GetWellSoonFull"));
                        startActivity(getwellsoon);
                        break;
                    case 11:
                        Intent dailyhoroscope = new Intent(Intent.ACTION_VIEW);
                        dailyhoroscope.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.HoroscopeTarotCards"));
                        startActivity(dailyhoroscope);
                        break;
                    case 12:
                        Intent Phonebook = new Intent(Intent.ACTION_VIEW);
                        Phonebook.setData(Uri.parse("http://www.phonebook.example/"));
                        startActivity(Phonebook);
                        break;
                    case 13:
                        Intent birthdaywishes = new Intent(Intent.ACTION_VIEW);
                        birthdaywishes.setData(Uri.parse("https://play.google.com/store/apps/details?id=birthday.wishes.greetings.images.full"));
                        startActivity(birthdaywishes);
                        break;
                    case 14:
                        Intent anniversaryimg = new Intent(Intent.ACTION_VIEW);
                        anniversaryimg.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sendgroupsms.AnniversaryGreetingsFull"));
                        startActivity(anniversaryimg);
                        break;
                }
            }
        });

    }

    /**
     * Binds each row from the outer name and appImages arrays by position rather than through
     * getItem, so the two arrays must stay aligned.
     */
    class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context c, int layout, String[] name1) {
            super(c, layout, name1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; with a null
            // parent, the layout parameters of the row's root element are not applied.
            View row = getLayoutInflater().inflate(R.layout.amazingitem, null);
            TextView info1 = row.findViewById(R.id.appname);
            ImageView img = row.findViewById(R.id.appimg);
            info1.setText(name[position]);
            img.setImageResource(appImages[position]);
            return row;
        }
    }

    /**
     * Runs for every key, so volume and other keys also start an ad request; the event then goes
     * to the default handling, which for back ends with the activity finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        showadd();
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds a new interstitial each time, so repeated key presses send repeated requests. It
     * shows the ad from onAdLoaded rather than at once because show() needs a loaded ad.
     */
    public void showadd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * The isLoaded check makes a call with nothing loaded do nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
