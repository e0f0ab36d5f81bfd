/*
 * Plays one of three sounds from one SoundPool: Clickpari, Clickmogi and Clickbul each call
 * Allstop and then play their sound once at full volume. Sounds are loaded in onCreate, the pool
 * is released in onDestroy, and the exit button and the back key return to Menu.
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

public class Gonchung extends Activity{
	SoundPool soundPool;
	int sndID1;
	int sndID2;
	int sndID3;
	
@Override
public void onCreate(Bundle savedInstanceState) {	
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.gonchung);
	
	soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
	sndID1 = soundPool.load(this, R.raw.pari, 1);
	sndID2 = soundPool.load(this, R.raw.mogi, 2);
	sndID3 = soundPool.load(this, R.raw.bul, 3);
	

}

public void Clickpari(View view){
	Allstop();
	soundPool.play(sndID1,1,1,1,0,1);
	
} 

public void Clickmogi(View view){
	Allstop();
	soundPool.play(sndID2,1,1,1,0,1);
	
}

public void Clickbul(View view){
	Allstop();
	soundPool.play(sndID3,1,1,1,0,1);
}

public void Clickexit(View view){
	Intent i = new Intent(Gonchung.this, Menu.class);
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
	soundPool.pause(sndID1);
	soundPool.pause(sndID2);
	soundPool.pause(sndID3);
}
/**
 * Does what the exit button does plus Allstop, and returns false on that path so super is skipped;
 * other keys and actions go to super.
 */
@Override
public boolean onKeyDown(int KeyCode, KeyEvent event) {
    boolean bRet = true;
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
    	switch ( KeyCode ) {
    	case KeyEvent.KEYCODE_BACK:
    		Allstop();
    		Intent i = new Intent(Gonchung.this, Menu.class);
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
