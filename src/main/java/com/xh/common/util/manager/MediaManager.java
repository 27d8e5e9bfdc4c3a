/*
 * Records microphone audio to AMR files and plays voice clips through one MediaPlayer shared by
 * playback and duration queries, reached through the lazily created instance from getInstance.
 * startRecording builds a fresh recorder and endRecording stops and releases it, with
 * getMediaMaxAmplitude read in between. voicePlayFileName remembers the clip being played, so
 * asking again for that clip while it plays stops it, and any other request stops playback and
 * starts the new file. getAudioDuration resets the same player, so it unloads whatever clip was
 * prepared for playback.
 */
package com.xh.common.util.manager;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.xh.common.util.FilePathUtil;

import java.io.File;
import java.io.IOException;

/**
 * 播放录音管理工具
 */

public class MediaManager {
	/**
	 * Synchronized, so concurrent first calls still create one instance.
	 */
	public static synchronized MediaManager getInstance(){
		if(instance == null){
			instance = new MediaManager();
		}
		return instance;
	}
	
	private String fileName;

	private MediaRecorder mediaRecorder;

	public MediaManager(){
		mediaPlayer = new MediaPlayer();
	}
	private MediaPlayer mediaPlayer ;
	
	private String voicePlayFileName;
	
	private static MediaManager instance = null;
	
	public String getFileName(){
		return fileName;
	}
	
	/**
	 * Returns false only when prepare throws IOException. Other MediaRecorder exceptions
	 * propagate.
	 */
	public boolean startRecording(){		
		String fileRoot = FilePathUtil.getVoicePathPrefix();
		// The name is the voice path prefix followed by the current millisecond time and ".amr".
		// It is set before anything can fail, so getFileName reports this path even when prepare
		// fails.
		fileName = fileRoot + System.currentTimeMillis() + ".amr";
		File root = new File(fileRoot);
		if(!root.exists()){
			root.mkdirs();
		}
		// A recorder left running by an earlier call is stopped first. stop throws a
		// RuntimeException when nothing was recorded, which is only logged.
		if (mediaRecorder != null) {
			try {
				mediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mediaRecorder.reset();
		}
		mediaRecorder = new MediaRecorder();
		// MediaRecorder needs the source before the output format, and the format before the
		// encoder; prepare must come after all of these.
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mediaRecorder.setOutputFile(fileName);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		try {
			mediaRecorder.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		mediaRecorder.start();
		return true;
	}
	
	/**
	 * Returns 0 when no recorder exists, as after endRecording. Otherwise MediaRecorder gives the
	 * peak sampled since the previous call.
	 */
	public int getMediaMaxAmplitude() {
		int amp = 0;
		if (mediaRecorder != null) {
			amp = mediaRecorder.getMaxAmplitude();
		}
		return amp;
	}

	public void endRecording() {
		if (mediaRecorder != null) {
			try {
				// stop throws if recording never started or no audio data arrived; the recorder
				// is released either way.
				mediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mediaRecorder.reset();
			mediaRecorder.release();
			// Clearing the field makes later endRecording calls do nothing and makes
			// getMediaMaxAmplitude return 0.
			mediaRecorder = null;
		}
	}
	
	public boolean startPlayingOrStop(String fileName){
		return startPlayingOrStop(fileName, null);
	}
	
	/**
	 * Returns true even when startPlay could not prepare the file. The same name that is not
	 * playing, such as a finished clip, is prepared again and restarts from the beginning.
	 */
	public boolean startPlayingOrStop(String fileName, MediaPlayer.OnCompletionListener callBack){
		if(voicePlayFileName!=null){
			if(voicePlayFileName.equals(fileName)){
				if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
					stopPlay();
				}else{
					voicePlayFileName = fileName;
					startPlay(callBack);
				}
			}else{				
				stopPlay();
				voicePlayFileName = fileName;
				startPlay(callBack);
			}
		}else{
			// With nothing remembered, anything still playing is stopped before the new clip
			// starts.
			stopPlay();
			voicePlayFileName = fileName;
			startPlay(callBack);
		}
		return true;
	}
	
	

	private boolean startPlay(MediaPlayer.OnCompletionListener callBack){
		// On a prepare failure the player is left reset and voicePlayFileName keeps the new name.
		if(!setPlay(voicePlayFileName)){
			return false;
		}
		mediaPlayer.start();
		// The listener is attached after start. Passing null removes any listener from an earlier
		// clip.
		mediaPlayer.setOnCompletionListener(callBack);
		return true;
	}
	
	private boolean setPlay(String fileName){
		try {
            // reset returns the player to the idle state, which setDataSource requires whatever
            // state the last clip left.
            mediaPlayer.reset();// 把各项参数恢复到初始状态  
            mediaPlayer.setDataSource(fileName);
            // A synchronous prepare blocks the calling thread until the file is ready. Only
            // IOException is caught here, so other exceptions from setDataSource reach the caller.
            mediaPlayer.prepare();   // 进行缓冲  
        } catch (IOException e) {
            e.printStackTrace();  
            return false;
        }
		return true;
	}

	public void stopPlay(){
		try{
			if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
				mediaPlayer.stop();
				// The name is cleared only when playback was actually running, so a clip that
				// ended by itself keeps its name in voicePlayFileName.
				voicePlayFileName = null;
				
			}
		}catch(IllegalStateException e){
			e.printStackTrace();  
		}
	}
	
	public int getAudioDuration(String fileName){
		// 读取失败时返回1
		int duration = 1;
		// A null or empty name gives 0, while a read failure gives the default 1.
		if(TextUtils.isEmpty(fileName)){
			return 0;
		}
		try {  
			mediaPlayer.reset();
			mediaPlayer.setDataSource(fileName);
			mediaPlayer.prepare();
			int durationTmp = mediaPlayer.getDuration();
			// Milliseconds are truncated to whole seconds, e.g. 2500 ms gives 2 and 800 ms gives
			// 0.
			duration = durationTmp / 1000;
        } catch (IllegalArgumentException e) {  
        	e.printStackTrace();
        } catch (SecurityException e) {  
        	e.printStackTrace();
        } catch (IllegalStateException e) {  
        	e.printStackTrace();
        } catch (IOException e) {  
        	e.printStackTrace();
        } 
		return duration;
	}
	
	public boolean deleteAudio(String filePath){
		File f=new File(filePath);
		boolean result= true;
		// A missing file counts as deleted, so the result is false only when delete itself fails.
		if(f.exists()){
			result= f.delete();
		}
		return result;
		
	}

}
