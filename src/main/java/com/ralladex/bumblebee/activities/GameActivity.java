/*
 * Runs the game screen. onCreate shows a GameView, reads the sound switch from shared preferences
 * and builds the point and hit effect players once. Background music is rebuilt in onResume and
 * stopped and released in onPause and in startGameOver. The effect players last until onDestroy.
 * startGameOver passes the score on to GameOverActivity and opens it.
 */
package com.ralladex.bumblebee.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.bumblebee.R;

import audio.AudioSettings;
import e.h_2;
import game.view.GameView;

public class GameActivity extends h_2
{
	public final String			tag						= this.getClass().getSimpleName();


	public FirebaseAnalytics	analytics;
	public Bundle				eventBundle;

	public MediaPlayer			musicPlayer;
	public MediaPlayer			pointSoundPlayer;
	public MediaPlayer			hitSoundPlayer;

	/**
	 * Read once in onCreate and checked before each playback step; when false, no effect players
	 * are built.
	 */
	public boolean				soundEnabled;

	/**
	 * Starts as true, and onResume only creates music while this is false.
	 */
	public boolean				pausedOnce				= true;

	// ---------------------------------------------------------------------
	// Activity Override Methods
	// ---------------------------------------------------------------------

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.e(tag, "onCreate");
		analytics = FirebaseAnalytics.getInstance(this);

		setContentView(new GameView(this));

		// shared preferences
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences( this.getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
		// Defaults to true, so sound is on when nothing has been saved yet.
		soundEnabled = sp.getBoolean("SP_SOUND_STATE", true);

		// Runs after soundEnabled is read because initSound returns early when sound is off.
		initSound();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		Log.d(tag, "onResume");

		// background music, only played while the flag is cleared
		if(pausedOnce == false && soundEnabled == true)
		{
			if(musicPlayer != null)
			{
				// The old player is reset and released before it is replaced, so its native
				// resources are not left held.
				musicPlayer.reset();
				musicPlayer.release();
			}
			// MediaPlayer.create returns null when it fails, hence the second null check.
			musicPlayer = MediaPlayer.create(this, R.raw.music_bg);
			if(musicPlayer != null)
			{
				musicPlayer.setVolume(AudioSettings.volume, AudioSettings.volume);
				musicPlayer.start();
				musicPlayer.setLooping(true);
			}
		}

		// analytics
		eventBundle = new Bundle();
		eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
		eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
		analytics.logEvent(eventBundle);

	}

	@Override
	public final void onPause()
	{
		super.onPause();
		Log.d(tag, "onPause");

		if(soundEnabled == true)
		{
			if(musicPlayer != null)
			{
				musicPlayer.stop();
				musicPlayer.release();
				// Nulling the field lets the null checks in onResume and startGameOver skip the
				// released instance.
				musicPlayer = null;
			}
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		Log.d(tag, "onDestroy");

		// The effect players live as long as this screen. Nulled, GameView no longer starts them.
		if(pointSoundPlayer != null)
		{
			pointSoundPlayer.release();
			pointSoundPlayer = null;
		}
		if(hitSoundPlayer != null)
		{
			hitSoundPlayer.release();
			hitSoundPlayer = null;
		}
	}

	// ---------------------------------------------------------------------
	// Sound Methods
	// ---------------------------------------------------------------------
	private void initSound()
	{
		// Returning here leaves both effect players null, which playHitSound's null check relies
		// on.
		if(soundEnabled == false) return;

		// point sfx
		if(pointSoundPlayer != null)
		{
			pointSoundPlayer.reset();
			pointSoundPlayer.release();
		}
		pointSoundPlayer = MediaPlayer.create(this, R.raw.sfx_point);
		// One volume from AudioSettings is used for the left and right channels of both effect
		// players.
		float vol = AudioSettings.volume;
		if(pointSoundPlayer != null) pointSoundPlayer.setVolume(vol, vol);

		// hit sfx
		if(hitSoundPlayer != null)
		{
			hitSoundPlayer.reset();
			hitSoundPlayer.release();
		}
		hitSoundPlayer = MediaPlayer.create(this, R.raw.sfx_hit);
		if(hitSoundPlayer != null) hitSoundPlayer.setVolume(vol, vol);

	}

	public final void playHitSound()
	{
		if(soundEnabled == false) return;
		// The null check covers a failed create and the release done in onDestroy.
		if(hitSoundPlayer != null) hitSoundPlayer.start();
	}

	// ----------------------------------------------
	// Switch to GameOverActivity
	// ----------------------------------------------
	public final void startGameOver(long score)
	{
		// audio
		if(soundEnabled == true)
		{
			if(musicPlayer != null)
			{
				// The music is stopped before the next screen opens so it does not keep playing
				// under it.
				musicPlayer.stop();
				musicPlayer.release();
				musicPlayer = null;
			}
		}

		Intent intent = new Intent(this, GameOverActivity.class);
		// Stored as a long under EXTRA_SCORE, which GameOverActivity.onCreate reads back with
		// getLong.
		intent.putExtra("EXTRA_SCORE", score);
		startActivity(intent);
	}


}
