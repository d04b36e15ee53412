/*
 * Collects one name and hands it to the scanner screen. The scan button copies the field into
 * Global_Data.person_name. When that text is not empty, it starts the scanner with the name as the
 * namefirst extra and finishes itself, so back does not return here. An empty field only shows a
 * toast. An interstitial is set up whose listener calls displayInterstitial when a load completes.
 */
package com.ralbetia.bloodgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_get_names extends Activity {

	EditText edit_first;

	public String name_one;

	LinearLayout start_scanning;
	public AdView loveAdView;

	AdRequest adRequest;

	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_names);

		start_scanning = (LinearLayout) findViewById(R.id.scanning_button);

        loveAdView = (AdView) findViewById(R.id.adView);
        AdRequest ader = new AdRequest.Builder().build();
        loveAdView.loadAd(ader);


        edit_first = (EditText) findViewById(R.id.field_one);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_interstial));

		adRequest = new AdRequest.Builder().build();

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				displayInterstitial();
			}
		});

		start_scanning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Global_Data.person_name = edit_first.getText().toString();

				// isEmpty checks the raw text, so a name made only of spaces is accepted.
				if (Global_Data.person_name.isEmpty()) {

					Toast.makeText(getApplicationContext(),
							"Please Enter Both Names ", 1000).show();

				} else {

					Intent intent = new Intent(Activity_get_names.this,
							Activity_scanner.class);

					intent.putExtra("namefirst", Global_Data.person_name);

					startActivity(intent);
					finish();
				}

			}
		});
	}

	/**
	 * Requests a new ad and shows one right away only if the interstitial already reports a loaded
	 * ad.
	 */
	public void displayInterstitial() {

		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

}
