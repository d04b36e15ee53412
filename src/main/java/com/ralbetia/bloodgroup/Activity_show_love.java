/*
 * Shows the name passed in as namefirst and a blood group picked at random, along with banner and
 * interstitial ads. A value from 1 to 8 selects one of eight fixed result texts, so repeated runs
 * can show different groups for the same name. The interstitial listener shows an ad whenever a
 * load completes, and displayInterstitial is called at the end of setup and again on back. Both
 * try again and back return to name entry and finish this screen.
 */
package com.ralbetia.bloodgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Activity_show_love extends Activity {

    RelativeLayout image_container;
    public AdView loveAdView;

    public String name_one;
    public String name_two;

    public String name_1;

    public int screen_width;
    public int screen_height;
    public DisplayMetrics dm;

    public RelativeLayout main_layout;

    public TextView text_names;
    public TextView text_show_result;
    public EditText edit_first;
    public EditText edit_second;

    public Random rand;
    public int random;

    public LinearLayout try_again_button;

    AdRequest adRequest;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_love);

        try_again_button = (LinearLayout) findViewById(R.id.tryag_button);

        text_names = (TextView) findViewById(R.id.show_names);
        text_show_result = (TextView) findViewById(R.id.love_perctenage);

        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;


        Intent in = getIntent();
        name_1 = in.getStringExtra("namefirst");
        text_names.setText(name_1);

        rand = new Random();
        // nextInt(8) gives 0 to 7, so random is 1 to 8 and every value has a case below; e.g. 0
        // becomes 1 and shows O+.
        random = rand.nextInt(8) + 1;

        loveAdView = (AdView) findViewById(R.id.adView);
        AdRequest ader = new AdRequest.Builder().build();
        loveAdView.loadAd(ader);

        switch (random) {
            case 1:
                text_show_result.setText("Your Blood Group is O+");
                break;
            case 2:
                text_show_result.setText("Your Blood Group is B-");
                break;
            case 3:
                text_show_result.setText("Your Blood Group is AB+");
                break;
            case 4:
                text_show_result.setText("Your Blood Group is A-");
                break;
            case 5:
                text_show_result.setText("Your Blood Group is B+");
                break;
            case 6:
                text_show_result.setText("Your Blood Group is O-");
                break;
            case 7:
                text_show_result.setText("Your Blood Group is A+");
                break;
            case 8:
                text_show_result.setText("Your Blood Group is AB-");
                break;

        }


        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.ad_interstial));

        adRequest = new AdRequest.Builder().build();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });

        // Runs after the listener is set, so a load that completes later is still shown by
        // onAdLoaded.
        displayInterstitial();

        try_again_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(Activity_show_love.this,
                        Activity_get_names.class);

                // finish removes this screen, so back from the new name entry screen does not come
                // back to this result.
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the code after it still runs in this call, so
        // an ad load is requested and name entry is started before finish.
        super.onBackPressed();
        displayInterstitial();
        Intent intent = new Intent(Activity_show_love.this,
                Activity_get_names.class);

        startActivity(intent);
        finish();
    }

    /**
     * Requests a fresh ad on each call and shows one right away only if the interstitial already
     * holds a loaded ad.
     */
    public void displayInterstitial() {

        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }
}
