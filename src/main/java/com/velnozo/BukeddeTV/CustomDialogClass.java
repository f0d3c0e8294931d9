package com.velnozo.BukeddeTV;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Asks to subscribe to the channel. Subscribe opens MyApp.urlYoutube and counts one more
 * subscribe in MyApp.currentSubs, stored under "subscribed"; back closes it without counting.
 */
public class CustomDialogClass extends Dialog {

    public CustomDialogClass(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        Button btnSubscribe = findViewById(R.id.btnSubscribe);
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApp.urlYoutube)));
                MyApp.currentSubs++;
                getContext().getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
                        .putInt("subscribed", MyApp.currentSubs).apply();
                dismiss();
            }
        });
    }
}
