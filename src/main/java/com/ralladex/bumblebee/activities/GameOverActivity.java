/*
 * Shows the result of a finished run. onCreate reads the score from the intent and loads the saved
 * player, sound switch, high score and game count from shared preferences. It then picks a prize
 * image, raises the high score if beaten, counts the game and saves. onResume logs an analytics
 * event, sets up the banner view and requests an interstitial ad, whose callbacks set and clear
 * the interstitialAd field. Play and back both go through restartGame, and saveState writes the
 * stored values in onCreate and again in onPause.
 */
package com.ralladex.bumblebee.activities;

import a8.w_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import audio.AudioSettings;
import app.activity.listeners.GameOverAdListener;
import model.PlayerData;
import rating.RateHelper;
import storage.PlayerJsonStore;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.bumblebee.R;

import e.h_2;

import s2.e_2;
import s2.i_2;

public class GameOverActivity extends h_2
{
	public final String			tag			= this.getClass().getSimpleName();

	public FirebaseAnalytics	analytics;
	public Bundle				eventBundle;

	/**
	 * Parsed from the SP_PLAYER JSON, or a new PlayerData when nothing is stored, and written back
	 * as JSON by saveState.
	 */
	public PlayerData			playerData;
	public long					score;
	public boolean				soundEnabled;
	public long					highScore;
	/**
	 * The stored number of finished games. It is raised by one each time this screen is created
	 * and once more when an interstitial is shown, and restartGame tests it modulo 4.
	 */
	public int					gameCount;
	public MediaPlayer			clickSoundPlayer;

	public TextView				scoreText;
	public TextView				highScoreText;

	public AdView				adView;
	/**
	 * Set by the load callback and cleared on a load failure, on show and on dismissal, so
	 * restartGame sees it non-null only while an unshown ad is ready.
	 */
	public d3.a_2				interstitialAd;

	// ---------------------------------------------------------------------
	// Activity Methods
	// ---------------------------------------------------------------------
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.e(tag, "onCreate");
		analytics = FirebaseAnalytics.getInstance(this);
		setContentView(R.layout.activity_gameover);

		Bundle intentExtras = getIntent().getExtras();
		// Bundle.getLong yields 0 when the extra is absent.
		score = intentExtras.getLong("EXTRA_SCORE");

		//player
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences(this.getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
		String playerDataString = sp.getString("SP_PLAYER", "");
		// The empty string is both the read default and what saveState writes when playerData is
		// null, so both cases start a fresh PlayerData.
		if( !(playerDataString.equals("")) )
		{
			PlayerJsonStore storePlayer = new PlayerJsonStore();
			playerData = storePlayer.fromJson(playerDataString);
		} else
		{
			playerData = new PlayerData();
		}

		// shared preferences
		soundEnabled = sp.getBoolean("SP_SOUND_STATE", true);
		highScore = sp.getLong("SP_HIGH_SCORE", 0);
		gameCount = sp.getInt("SP_GAME_COUNT", 0);

		((TextView) findViewById(R.id.text_gameover)).setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/righteous-regular.ttf"));

		// prize image
		ImageView prizeImage = findViewById(R.id.image_prize);
		int imagePrize = R.drawable.img_prize;

		// Thresholds are tested from highest down: a score of 75 fails 300 and 100, then matches
		// 50 and gets silver, while 19 falls through to the plain prize.
		if(score >= 300)
		{
			imagePrize = R.drawable.img_prize_diamond;
		} else if(score >= 100)
		{
			imagePrize = R.drawable.img_prize_gold;
		} else if(score >= 50)
		{
			imagePrize = R.drawable.img_prize_silver;
		} else if(score >= 20)
		{
			imagePrize = R.drawable.img_prize_bronze;
		} else
		{
			imagePrize = R.drawable.img_prize;
		}

		prizeImage.setImageResource(imagePrize);

		// score
		scoreText = findViewById(R.id.text_score);
		// The number is padded with one space on each side; the high score text below is padded
		// the same way.
		scoreText.setText(" " + score + " ");

		// high score
		highScoreText = findViewById(R.id.text_score_high);

		// set high score if current score is higher
		TextView newText = findViewById(R.id.text_new);
		// The test is strictly greater: with a high score of 40, a score of 40 keeps text_new
		// hidden and leaves the stored value unchanged.
		if(score > highScore)
		{
			highScore = score;
			newText.setVisibility(View.VISIBLE);

		} else
		{
			newText.setVisibility(View.GONE);
		}
		highScoreText.setText(" " + highScore + " ");

		// animation
		View viewPlay = findViewById(R.id.image_play);
		Animation animationShake = AnimationUtils.loadAnimation(this, R.anim.shake);
		viewPlay.startAnimation(animationShake);

		// save current state
		gameCount += 1;
		// The count is raised before saving, so the stored count already includes this game.
		saveState();

		// sound effect
		if(soundEnabled == true)
		{
			// The click player is only built when sound is on, so it stays null otherwise, and the
			// later click handlers also check soundEnabled.
			if(clickSoundPlayer != null)
			{
				clickSoundPlayer.reset();
				clickSoundPlayer.release();
			}
			clickSoundPlayer = MediaPlayer.create(this, R.raw.sfx_click);
			if(clickSoundPlayer != null) clickSoundPlayer.setVolume(AudioSettings.volume, AudioSettings.volume);
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		Log.d(tag, "onResume");

		// analytics
		eventBundle = new Bundle();
		eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
		eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
		analytics.logEvent(eventBundle);


		// admob
		if(adView != null)
		{
			// On resumes after the first, adView is already set and only this call is made.
			adView.d();

		} else
		{
			// First resume only: the banner is looked up, given a request built from an empty
			// builder, and gets a GameOverAdListener bound to this activity.
			adView = findViewById(R.id.ad_view);

			e_2.a_2 builder = new e_2.a_2();

			adView.b(new e_2(builder));

			adView.setAdListener(new GameOverAdListener(this));
		}
		// load the interstitial ad
		loadInterstitialAd();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		Log.d(tag, "onPause");

		// Saving again here stores the extra increment that restartGame makes when it shows an ad,
		// which onCreate's save did not include.
		saveState();
		if(adView != null)
		{
			adView.c();
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		Log.d(tag, "onDestroy");

		if(adView != null)
		{
			adView.a();
		}
		if(clickSoundPlayer != null)
		{
			clickSoundPlayer.release();
			clickSoundPlayer = null;
		}
	}

	@Override
	public final void onBackPressed()
	{
		// Back goes through restartGame instead of the default finish, so it can also show the ad
		// or relaunch the game.
		restartGame();
	}

	public void onPlay(View view)
	{
		restartGame();
	}

	public void onShare(View view)
	{
		// audio
		if(soundEnabled == true)
		{
			if(clickSoundPlayer != null) clickSoundPlayer.start();
		}

		String packageName = getPackageName();
		String title = getString(R.string.text_share_title);
		String subject = getString(R.string.app_name) + " : " + getString(R.string.text_share_subject);
		// The shared text is a store listing address built from this app's package name.
		String textBody = "https://play.google.com/store/apps/details?id=" + packageName;

		try
		{
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TITLE, title);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			sendIntent.putExtra(Intent.EXTRA_TEXT, textBody);
			sendIntent.setType("text/plain");
			// The chooser is given a null title; any exception from starting it is printed and
			// otherwise ignored.
			startActivity(Intent.createChooser(sendIntent, null));

		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onRate(View view)
	{
		// audio
		if(soundEnabled == true)
		{
			if(clickSoundPlayer != null) clickSoundPlayer.start();
		}

		RateHelper.rateApp(this);
	}

	// ---------------------------------------------------------------------
	// AdMob
	// ---------------------------------------------------------------------
	public final void loadInterstitialAd()
	{
		String adUnitId = getString(R.string.admob_interstitial_ad_id);
		e_2.a_2 builder = new e_2.a_2();

		// The anonymous callback gets the load result: l logs the error and clears the field, and
		// q stores the loaded object and attaches the show callbacks.
		d3.a_2.b(this, adUnitId, new e_2(builder), new d3.b_2()
		{
			@Override
			public void l(i_2 loadAdError)
			{
				Log.d(tag, "AdMob Interstitial Ad Failed To Load: " + loadAdError.c);
				interstitialAd = null;
			}

			@Override
			public void q(Object loaded)
			{
				// The loaded object arrives as Object and is cast to the field's type.
				interstitialAd = (d3.a_2) loaded;
				Log.d(tag, "AdMob Interstitial Ad Loaded");

				interstitialAd.c(new w_2()
				{
					@Override
					public void o(s2.a_2 adError)
					{
						Log.d(tag, "AdMob Interstitial Ad Failed To Show: " + adError.c);
					}

					@Override
					public void k()
					{
						Log.d(tag, "AdMob Interstitial Ad Dismissed");
						// After dismissal the field is cleared and a fresh load starts, so a later
						// qualifying restart has an ad ready.
						interstitialAd = null;

						loadInterstitialAd();
					}

					@Override
					public void r()
					{
						Log.d(tag, "AdMob Interstitial Ad Shown");
						// Clearing the field on show stops restartGame from trying to show the
						// same object twice; the dismissal callback then starts a new load.
						interstitialAd = null;

						// analytics
						eventBundle = new Bundle();
						eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Interstitial Ad Shown");
						eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Interstitial Ad Shown");
						analytics.logEvent(eventBundle);
					}
				});
			}
		});
	}

	public final void restartGame()
	{
		// audio
		if(soundEnabled == true)
		{
			if(clickSoundPlayer != null) clickSoundPlayer.start();
		}

		// Show the ad every fourth game if it is ready, otherwise restart the game.
		if(interstitialAd != null && gameCount % 4 == 0)
		{
			// This branch does not restart the game, and the extra increment moves the count off a
			// multiple of four: 8 becomes 9, so the next press, with the field now cleared,
			// relaunches GameActivity.
			gameCount += 1;
			interstitialAd.e(this);
		} else
		{
			// restart game activity
			Intent gameActivityIntent = new Intent(GameOverActivity.this, GameActivity.class);
			// CLEAR_TOP removes any activities above an existing GameActivity in the task instead
			// of stacking another copy on top.
			gameActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(gameActivityIntent);

			// close this activity
			GameOverActivity.this.finish();

		}
	}

	/**
	 * Saves the game state to the shared preferences.
	 */
	public final void saveState()
	{
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences(getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
		SharedPreferences.Editor spEditor = sp.edit();

		// player
		String playerDataString = "";
		if(playerData != null)
		{
			// store current game state
			PlayerJsonStore storePlayer = new PlayerJsonStore();
			playerDataString = storePlayer.toJson(playerData);
		}
		spEditor.putString("SP_PLAYER", playerDataString);

		// high score
		spEditor.putLong("SP_HIGH_SCORE", highScore);

		// game count
		spEditor.putInt("SP_GAME_COUNT", gameCount);

		// apply writes the changes in the background without blocking the calling thread.
		spEditor.apply();
	}

}
