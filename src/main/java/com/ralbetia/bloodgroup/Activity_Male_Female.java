/*
 * Lets the user pick male or female by tapping one of two images, then moves on to the name entry
 * screen. Each tap highlights the chosen image, clears the other's background and records the
 * choice in the two static flags of Global_Data, which stay set for the life of the process. The
 * next button goes on only once either flag is true, then starts a fresh interstitial load. The ad
 * is shown by the load listener when the load arrives, or at once if one is already loaded.
 */
package com.ralbetia.bloodgroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Male_Female extends Activity {

    ImageView img_male, img_female;

    AdRequest adRequest;

    LinearLayout next_button;
    public AdView loveAdView;

    /**
     * Created in onCreate, with a listener that shows the ad as soon as a load finishes.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_female);

        next_button = (LinearLayout) findViewById(R.id.next_button);
        img_male = (ImageView) findViewById(R.id.img_male);
        img_female = (ImageView) findViewById(R.id.img_female);

        loveAdView = (AdView) findViewById(R.id.adView);
        AdRequest ader = new AdRequest.Builder().build();
        loveAdView.loadAd(ader);

        img_male.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Drawable targetDrawable = getResources().getDrawable(
                        R.drawable.img_highlight);

                img_male.setBackground(targetDrawable);
                img_female.setBackground(null);

                // Both flags are written together, so after any tap exactly one of them is true.
                Global_Data.ismale = true;
                Global_Data.isfemale = false;

            }
        });

        img_female.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                Drawable targetDrawable = getResources().getDrawable(
                        R.drawable.img_highlight);

                img_female.setBackground(targetDrawable);
                img_male.setBackground(null);

                Global_Data.ismale = false;
                Global_Data.isfemale = true;

            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Both flags start false, so a press before any gender tap is ignored; a choice
                // made on an earlier visit in the same process still counts, since the flags are
                // static.
                if (Global_Data.isfemale || Global_Data.ismale) {

                    Intent intent = new Intent(Activity_Male_Female.this,
                            Activity_get_names.class);

                    startActivity(intent);

                    displayInterstitial();
                }

            }
        });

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

    }

    /**
     * Issues a new load on each call; isLoaded shows only an ad that was already loaded, and
     * otherwise the onAdLoaded listener set in onCreate shows it once this load completes.
     */
    public void displayInterstitial() {

        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }
}
