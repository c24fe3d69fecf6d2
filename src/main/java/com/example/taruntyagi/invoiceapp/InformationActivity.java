package com.example.taruntyagi.invoiceapp;

import android.app.Activity;
import android.os.Bundle;

import invoice.pdf.maker.R;

/**
 * About-us screen, opened from image_aboutus on AddItemActivity and AmazingFragment.
 */
public class InformationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
    }
}
