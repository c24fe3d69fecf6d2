package com.example.taruntyagi.invoiceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import invoice.pdf.maker.R;

/**
 * The invoice screen and the app's launcher. Shows the line that AddItemActivity passes on under
 * ITEMDESCRIPTION, QUANTITY and UNITPRICE, and opens AddItemActivity and AmazingFragment.
 */
public class InvoiceDetailActivity extends Activity {
    // AddItemActivity requests ads only while this is true.
    public static boolean stopads = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // The daily reminder, which BootCompleteReceiver sets again after a boot.
        sendBroadcast(new Intent(this, BootCompleteReceiver.class));

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.txt_itemdescription)).setText(intent.getStringExtra("ITEMDESCRIPTION"));
        ((TextView) findViewById(R.id.txt_quantity)).setText(intent.getStringExtra("QUANTITY"));
        ((TextView) findViewById(R.id.txt_unitprice)).setText(intent.getStringExtra("UNITPRICE"));

        findViewById(R.id.btn_additem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceDetailActivity.this, AddItemActivity.class));
            }
        });
        findViewById(R.id.btn_moreapps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceDetailActivity.this, AmazingFragment.class));
            }
        });
    }
}
