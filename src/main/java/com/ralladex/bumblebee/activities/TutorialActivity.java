/*
 * The tutorial screen. It reads the same sound preference as the menu and makes a click player at
 * the shared volume only when sound is on. The Done button gets a listener holding this activity.
 * onDestroy releases the player and clears the field, and it is the only place here where the
 * player is freed.
 */
package com.ralladex.bumblebee.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import app.activity.listeners.TutorialDoneClickListener;
import audio.AudioSettings;

import com.ralladex.bumblebee.R;

import e.h_2;

/**
 * Tells how to play, shown on a game's first frame. Done closes it.
 */
public class TutorialActivity extends h_2
{
	public boolean				soundOn;
	public MediaPlayer			clickPlayer;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);

		SharedPreferences sp = this.getApplicationContext().getSharedPreferences(this.getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
		// Defaults to true when never saved, matching the menu's default.
		soundOn = sp.getBoolean("SP_SOUND_STATE", true);

		// With sound off the player stays null; the Done listener checks both.
		if(soundOn == true)
		{
			clickPlayer = MediaPlayer.create(this, R.raw.sfx_click);
			if(clickPlayer != null) clickPlayer.setVolume(AudioSettings.volume, AudioSettings.volume);
		}

		findViewById(R.id.button_done).setOnClickListener(new TutorialDoneClickListener(this));
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		if(clickPlayer != null)
		{
			clickPlayer.release();
			clickPlayer = null;
		}
	}
}
