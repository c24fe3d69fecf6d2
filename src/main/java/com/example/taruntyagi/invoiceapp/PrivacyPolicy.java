package com.example.taruntyagi.invoiceapp;

import android.app.Activity;
import android.os.Bundle;

import invoice.pdf.maker.R;

/**
 * The app's privacy policy, opened from the daily reminder that AlarmReceiver posts.
 */
public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
