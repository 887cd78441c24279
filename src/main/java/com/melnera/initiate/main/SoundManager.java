/*
 * Static sound-effect player built on one SoundPool. initSounds creates the pool and the audio
 * service handle, loadSounds fills a map from game sound ids to pool ids, and playSound looks
 * sounds up in that map. All state is static, so getInstance returns an object with no state of
 * its own. initSounds must run before loadSounds and playSound.
 */
package com.melnera.initiate.main;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager{

	private static SoundManager _instance;
	private static SoundPool mSoundPool;
	private static HashMap mSoundPoolMap;
	private static AudioManager  mAudioManager;
	private static Context mContext;
	
	private SoundManager(){}
	
	/**
	 * Lazily creates the single instance; synchronized so two threads cannot both create one.
	 */
	public static synchronized SoundManager getInstance()
	{
		if(null == _instance)
		{
			_instance = new SoundManager();
		}
		return _instance;
	}
	
	public static void initSounds(Context theContext)
	{
		mContext = theContext;
		// At most three effects play at once, on the music stream.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap =  new HashMap();
		
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	
	
	/**
	 * Keyed by the SOUND_ ids in Constants that callers pass to playSound.
	 */
	public static void loadSounds()
	{
		mSoundPoolMap.put(Constants.SOUND_BUTTON_PRESS, mSoundPool.load(mContext, R.raw.button_press, 1));
		mSoundPoolMap.put(Constants.SOUND_EXPLOSION, mSoundPool.load(mContext, R.raw.explosion, 1));
		mSoundPoolMap.put(Constants.SOUND_GEM, mSoundPool.load(mContext, R.raw.gem_sound, 1));
		mSoundPoolMap.put(Constants.SOUND_POWERUP, mSoundPool.load(mContext, R.raw.powerup, 1));
	}
	
	public static void playSound(int sound, int priority, float volume_modifier)
	{
	    if(Variables.SOUND_ON)
	    {
	        float volume;
	
	        // Getting the user sound settings
	        float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	        float streamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	        // Scales by the user's music volume. For example, modifier 1.0 with volume 5 of 15
	        // plays at about 0.33.
	        volume = volume_modifier * streamVolumeCurrent / streamVolumeMax; // For a different level of volume for a different sound
	
	        // The stored Integer is unboxed into the pool's sound id; left and right use the same
	        // volume, with no loop and normal rate.
	        mSoundPool.play((Integer) mSoundPoolMap.get(sound), volume, volume, priority, 0, 1f);
		}
	}

	public static void cleanup()
	{
		// A null pool means cleanup already ran or initSounds never did, so repeated calls do
		// nothing.
		if(mSoundPool != null)
		{
			mSoundPool.release();
			mSoundPool = null;
			mSoundPoolMap.clear();
			mAudioManager.unloadSoundEffects();
	        _instance = null;
	    }

	}

}
