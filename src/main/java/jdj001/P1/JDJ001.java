package jdj001.P1;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class JDJ001 extends Activity {

	 int sndID1;
	 int streamID1;  // The stream that play returns; stop and pause take it, not the sound ID.
	 int soundState;  //사운드 상태값
	 SoundPool sndpl;  //효과음 재생에 쓰는 SoundPool
	
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        requestWindowFeature(Window.FEATURE_NO_TITLE);  
	        setContentView(R.layout.activity_jdj001);
	        
	        // Only kal1 is loaded, into a pool of 6 streams.
	        sndpl = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);   
	        sndID1 = sndpl.load(this, R.raw.kal1, 1);
	        soundState = 1;
	        
	    }
	    
	    public void Clickmain(View v) { //간판홈
	    	
	    	sndpl.stop(streamID1);  //사운드 정지
	    	sndpl.pause(streamID1);
            // Opens Menu and finishes this screen.
            Intent intent = new Intent(JDJ001.this, Menu.class);   //Menu.class로 인텐트 설정
            startActivity(intent);  //Menu.class를 시작함
            finish();  //끝냄
	    }
	    
	    public void Clickfinish(View V) { //간판지우기
	    	
	    	sndpl.stop(streamID1);
	    	sndpl.pause(streamID1);
	    	finish();
	    	
	    }
	    
	    @Override
	    public void onDestroy() {
	    	super.onDestroy();
	    	sndpl.stop(streamID1);
	    	sndpl.pause(streamID1);
	    	sndpl.release();
	    }
	    
		public void Clickend(View v) { //간판홀
				
				if(soundState==1)
				{
					soundState=2;
					// Loop -1 repeats the sound until it is stopped. soundState goes to 2, and nothing
					// here sets it back, so later clicks do nothing.
					streamID1 = sndpl.play(sndID1, 1, 1, 1, -1, 1);
				}
				
				
				
			}
	    
	  @Override
	    public boolean onKeyDown(int KeyCode, KeyEvent event) {
	        // Back is swallowed here: it returns false without calling super, so this screen is
	        // left only through its buttons.
	        if((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyCode == KeyEvent.KEYCODE_BACK)) //back 버튼에 대한 설정(ACTION_UP 일 때 같은 두가지 이벤트가 발생할 수도 있음)

	        	return false;
	       
	        return super.onKeyDown(KeyCode, event); 
	    }	
}
