/*
 * The main menu screen. onCreate restores the saved sound setting, shows the matching icon and
 * prepares the click player. It then hands this activity to one listener object per button and
 * starts ad initialisation. soundOn and clickPlayer drive playClickSound, updateSoundState and
 * saveState. signIn starts the auth task, and updateUi and showErrorDialog put a result on screen.
 * The click player is owned here and released in onDestroy.
 */
package com.ralladex.bumblebee.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import adsinit.MobileAdsInitializer;
import app.activity.listeners.AdInitListener;
import app.activity.listeners.CreditsClickListener;
import app.activity.listeners.DialogCancelListener;
import app.activity.listeners.FeedbackClickListener;
import app.activity.listeners.HelpClickListener;
import app.activity.listeners.OptionsClickListener;
import app.activity.listeners.PrizeInfoClickListener;
import app.activity.listeners.RateAppClickListener;
import app.activity.listeners.SignInListener;
import app.activity.listeners.SoundToggleListener;
import app.activity.listeners.StartGameClickListener;
import audio.AudioSettings;
import auth.AccountAuth;
import auth.SignedInAccount;

import com.ralladex.bumblebee.R;

import e.h_2;

import tasks.PendingTask;

public class MainActivity extends h_2
{
	/**
	 * The runtime simple class name, so this screen's logs carry the tag MainActivity, which the
	 * ad-initialisation test filters on.
	 */
	public final String			tag			= this.getClass().getSimpleName();

	public boolean				soundOn;
	public ImageView			soundImage;
	public MediaPlayer			clickPlayer;

	public final AccountAuth	auth		= new AccountAuth();
	public SignedInAccount		account;

	// ---------------------------------------------------------------------
	// Activity Methods
	// ---------------------------------------------------------------------
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.e(tag, "onCreate");
		setContentView(R.layout.activity_main);

		// shared preferences, the same file and key that the game screens read
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences(this.getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
		// Defaults to true when the key was never saved, so a first launch starts with sound on.
		soundOn = sp.getBoolean("SP_SOUND_STATE", true);

		soundImage = findViewById(R.id.image_sound);
		soundImage.setImageResource(soundOn ? R.drawable.img_sound_on : R.drawable.img_sound_off);
		// Runs after the icon is set; with sound off it returns at once, and clickPlayer stays
		// null until sound is turned on.
		updateSoundState();

		// Each listener receives this activity, which is how the button handlers reach its public
		// fields and methods.
		findViewById(R.id.button_play).setOnClickListener(new StartGameClickListener(this));
		soundImage.setOnClickListener(new SoundToggleListener(this));
		findViewById(R.id.button_credits).setOnClickListener(new CreditsClickListener(this));
		findViewById(R.id.button_prize).setOnClickListener(new PrizeInfoClickListener(this));
		findViewById(R.id.button_rate).setOnClickListener(new RateAppClickListener(this));
		findViewById(R.id.button_feedback).setOnClickListener(new FeedbackClickListener(this));
		findViewById(R.id.button_help).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.button_options).setOnClickListener(new OptionsClickListener(this));

		// admob
		MobileAdsInitializer.initialize(this, new AdInitListener(this));
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		Log.d(tag, "onDestroy");

		if(clickPlayer != null)
		{
			// Releasing frees the player's native resources; nulling the field keeps
			// playClickSound from starting a released player.
			clickPlayer.release();
			clickPlayer = null;
		}
	}

	// ---------------------------------------------------------------------
	// Sound Methods
	// ---------------------------------------------------------------------
	public final void playClickSound()
	{
		// Needs both the flag and a player: after sound is turned off, the old player is kept but
		// never started, which the toggle test checks.
		if(soundOn == true)
		{
			if(clickPlayer != null) clickPlayer.start();
		}
	}

	public final void updateSoundState()
	{
		// Turning sound off does not release the current player; it is replaced the next time this
		// runs with sound on.
		if(soundOn == false) return;

		if(clickPlayer != null)
		{
			// The previous player is reset and released before a new one is made, so repeated
			// toggles do not pile up players.
			clickPlayer.reset();
			clickPlayer.release();
		}
		// MediaPlayer.create returns null when the sound cannot be prepared, hence the null check
		// before the volume is set.
		clickPlayer = MediaPlayer.create(this, R.raw.sfx_click);
		if(clickPlayer != null) clickPlayer.setVolume(AudioSettings.volume, AudioSettings.volume);
	}

	/**
	 * Saves the sound setting to the shared preferences.
	 */
	public final void saveState()
	{
		// The same file and key that onCreate reads, so a relaunch picks up the value; apply
		// updates the in-memory copy at once and writes to disk in the background.
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences(getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
		sp.edit().putBoolean("SP_SOUND_STATE", soundOn).apply();
	}

	// ---------------------------------------------------------------------
	// Sign-in
	// ---------------------------------------------------------------------
	public final void signIn()
	{
		// signIn gives back a pending task, and its completion is handled by the SignInListener
		// attached below, which is handed this activity.
		PendingTask task = auth.signIn(this);
		// The signed-in Google account, whose name the success message shows.
		account = auth.currentUser;
		task.addOnCompleteListener(new SignInListener(this));
	}

	public final void updateUi(SignedInAccount user)
	{
		// A null user leaves the name text as it was; the failed sign-in test finds it still
		// empty.
		if(user != null)
		{
			((TextView) findViewById(R.id.text_user)).setText(user.displayName);
		}
	}

	public final void showErrorDialog(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, new DialogCancelListener());
		builder.create().show();
	}

}
