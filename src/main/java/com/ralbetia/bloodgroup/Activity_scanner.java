/*
 * Runs a press-and-hold scan on one touch area, then leads to the result screen. Pressing attaches
 * a scan line, loops a sound, animates the line, starts a counter thread and schedules completion
 * after 4 s. Releasing earlier calls action_up_One(2), which cancels that schedule and tears
 * everything down. Completion calls action_up_One(1), which disables the area and opens
 * check_both_scanner's dialog, whose own 4 s callback starts Activity_show_love with the name
 * extras and finishes this screen. mHandler, thread, anim and media_player are created on each
 * press, so the stop methods need a press to have happened first.
 */
package com.ralbetia.bloodgroup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_scanner extends Activity {

	/**
	 * released_one ends the counter loop after an early release; released_two is set only by
	 * action_up_Two.
	 */
	boolean released_one = false;
	boolean released_two = false;

	/**
	 * Written by the counter thread and reset to 0 by the stop methods.
	 */
	public int counter = 0;

	public TranslateAnimation anim;
	public Handler mHandler;
	private Handler mHandlerr = new Handler();
	private Handler progressBarHandler = new Handler();
	private Handler handler = new Handler();

	public String name_1;
	public String name_2;

	public Intent intent;

	public AdView loveAdView;

	public int screen_width;
	public int screen_height;
	public DisplayMetrics dm;

	private Thread thread;

	public MediaPlayer media_player;

	/**
	 * Incremented once for each completed hold.
	 */
	public int sum_up = 0;

	public boolean bawa_check = false;

	public RelativeLayout button_touch_1;

	public LinearLayout line_horizontal_1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner);

		button_touch_1 = (RelativeLayout) findViewById(R.id.scan_1);
		line_horizontal_1 = (LinearLayout) findViewById(R.id.line_dropdonw);

		loveAdView = (AdView) findViewById(R.id.adView);
		AdRequest ader = new AdRequest.Builder().build();
		loveAdView.loadAd(ader);

		// The scan line starts detached, so it is visible only while the area is held; ACTION_DOWN
		// re-adds it.
		button_touch_1.removeView(line_horizontal_1);

		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;

		Intent intent = getIntent();

		name_1 = intent.getStringExtra("namefirst");
		name_2 = intent.getStringExtra("namesecond");

		button_touch_1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, final MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: {

					button_touch_1.addView(line_horizontal_1);

					media_player = MediaPlayer.create(Activity_scanner.this,
							R.raw.scanner);
					media_player.setLooping(true);
					media_player.start();

					int height = button_touch_1.getHeight();

					// The line moves down by the area height minus 50 px, e.g. 550 px for a 600 px
					// tall area, taking 2 s each way and reversing until cleared.
					anim = new TranslateAnimation(0, 0, 0, height - 50);
					anim.setDuration(2000);
					anim.setRepeatCount(Animation.INFINITE);
					anim.setRepeatMode(Animation.REVERSE);

					line_horizontal_1.startAnimation(anim);

					released_one = false;

					thread = new Thread(new Runnable() {
						@Override
						public void run() {
							// Counter climbs by 2 every 60 ms and reaches 100 after 50 steps
							// (about 3 s), unless a release sets released_one first.
							while (counter <= 98 && released_one == false) {
								counter = counter + 2;
								handler.post(new Runnable() {

									@Override
									public void run() {

									}
								});
								try {
									Thread.sleep(60);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					});

					thread.start();

					// Holding the scanner for 4 seconds completes the scan
					mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {
						public void run() {

							sum_up++;
							action_up_One(1);
							bawa_check = true;

						}
					}, 4000);

					break;
				}

				case MotionEvent.ACTION_UP: {

					action_up_One(2);

					break;
				}

				}

				// Returning true consumes the down event, which Android requires for this listener
				// to receive the matching ACTION_UP.
				return true;
			}
		});

	}

	/**
	 * Stop variant that halts the sound, callbacks, thread and animation but keeps the player
	 * allocated and the line attached, then opens the result dialog whatever the reason.
	 */
	public void action_up_Two(int reason) {

		if (media_player.isPlaying()) {
			media_player.pause();
			media_player.stop();
		}

		if (reason == 2) {
			released_two = true;
		}

		mHandler.removeCallbacksAndMessages(null);
		counter = 0;
		thread.interrupt();
		handler.removeCallbacks(null);

		anim.reset();

		check_both_scanner();
	}

	/**
	 * Stops the sound, pending callbacks, counter thread and animation, and detaches the scan
	 * line. reason == 1 means the hold completed, so the area is disabled and a second scan
	 * cannot start.
	 */
	public void action_up_One(int reason) {

		if (media_player.isPlaying()) {
			media_player.pause();
			media_player.stop();
		}
		media_player.release();

		// Clearing every mHandler callback is what cancels the pending 4 s completion when the
		// finger lifts early.
		mHandler.removeCallbacksAndMessages(null);
		counter = 0;
		thread.interrupt();
		handler.removeCallbacks(null);

		line_horizontal_1.clearAnimation();
		anim.reset();

		button_touch_1.removeView(line_horizontal_1);

		if (reason == 2) {
			released_one = true;
		} else if (reason == 1) {

			button_touch_1.setEnabled(false);
			check_both_scanner();
		}

	}


	public void check_both_scanner() {

		View viewji = LayoutInflater.from(Activity_scanner.this).inflate(
				R.layout.calcu_dialog, null);

		final Dialog dialog = new Dialog(Activity_scanner.this,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(viewji);
		dialog.setCancelable(false);

		Window window = dialog.getWindow();

		// The dialog is half the screen width plus 300 px by half the height, e.g. 840 x 960 on a
		// 1080 x 1920 display.
		window.setLayout(screen_width / 2 + 300, screen_height / 2);

		dialog.show();

		// Replaces the handler held in mHandler, so a later removeCallbacksAndMessages on mHandler
		// cancels this navigation rather than the earlier completion callback.
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			public void run() {

				dialog.dismiss();

				intent = new Intent(Activity_scanner.this,
						Activity_show_love.class);

				intent.putExtra("namefirst", name_1);
				intent.putExtra("namesecond", name_2);

				startActivity(intent);
				finish();

			}
		}, 4000);
	}

}
