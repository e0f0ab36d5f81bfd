/*
 * Plays one of five sounds from a single SoundPool, each through its own ClickfunN handler, which
 * calls Allstop and then plays its sound once at full volume without looping. The pool and its
 * sound IDs are set up in onCreate and released in onDestroy, and the exit button and the back key
 * both return to Menu.
 */
package jdj001.P1;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class Fun extends Activity {
    SoundPool soundPool;
	int sndID1;
	int sndID2;
	int sndID3;
	int sndID4;
	int sndID5;

    
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	 requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.fun);
	 
	
	// Allows up to 7 streams at once on the music stream; the load calls return the IDs used by
	// play and Allstop.
	soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
	sndID1 = soundPool.load(this, R.raw.fun1, 1);	
	sndID2 = soundPool.load(this, R.raw.fun2, 2);	
	sndID3 = soundPool.load(this, R.raw.fun3, 3);	
	sndID4 = soundPool.load(this, R.raw.fun4, 4);	
	sndID5 = soundPool.load(this, R.raw.fun5, 5);	
}

public void Clickfun1(View view){
	Allstop();
	soundPool.play(sndID1,1,1,1,0,1);
	
} 

public void Clickfun2(View view){
	Allstop();
	soundPool.play(sndID2,1,1,1,0,1);
	
}

public void Clickfun3(View view){
	Allstop();
	soundPool.play(sndID3,1,1,1,0,1);
	
}

public void Clickfun4(View view){
	Allstop();
	soundPool.play(sndID4,1,1,1,0,1);
	
} 

public void Clickfun5(View view){
	Allstop();
	soundPool.play(sndID5,1,1,1,0,1);
	
}

public void Clickexit(View view){
	Intent i = new Intent(Fun.this, Menu.class);
	startActivity(i);
 	finish();
}

@Override
protected void onDestroy() {
	super.onDestroy();
	soundPool.release();  // Frees the pool and its loaded sounds.
}

void Allstop(){
	soundPool.stop(sndID1);
	soundPool.stop(sndID2);
	soundPool.stop(sndID3);
	soundPool.stop(sndID4);
	soundPool.stop(sndID5);
	soundPool.pause(sndID1);
	soundPool.pause(sndID2);
	soundPool.pause(sndID3);
	soundPool.pause(sndID4);
	soundPool.pause(sndID5);
}
/**
 * On the back key's down action this stops sounds, opens Menu, finishes and returns false without
 * calling super; any other key or action goes to super.
 */
@Override
public boolean onKeyDown(int KeyCode, KeyEvent event) {
    boolean bRet = true;
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
    	switch ( KeyCode ) {
    	case KeyEvent.KEYCODE_BACK:
    		Allstop();
    		Intent i = new Intent(Fun.this, Menu.class);
			startActivity(i);
		 	finish();
		 	bRet = false; 
    	}
    }
    if (bRet) {
    	bRet = super.onKeyDown(KeyCode, event);
    }
    return bRet;
}
}
