/*
 * Lets the user type a delay in seconds, press one of twelve buttons and hear the matching sound
 * once that delay has passed, while a label counts up the elapsed time. Each button click stores
 * its number in selectedBang and calls startTimer, which zeroes the counters, parses the delay and
 * starts a java.util.Timer that fires every 100 ms. Each firing posts to the main-thread handler,
 * where UpdateTimerTask advances the label and the tick count and, once the delay is reached,
 * plays the chosen sound through a bangN method and stops the timer. The back key and the exit
 * button cancel the timer and return to Menu.
 */
package jdj001.P1;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class Dirty extends Activity {
	private EditText edit1;
	/**
	 * Number of 100 ms ticks since the last button press, compared against delaySeconds*10 to
	 * decide when to play.
	 */
	private int ticks = 0;
	/**
	 * Tenths digit of the shown time, kept in 0 to 9; second and minute below hold the other two
	 * fields, each kept in 0 to 59.
	 */
	private int t100ms = 0;
	private int minute = 0;
	private int second = 0;
	/**
	 * Delay in whole seconds parsed from edit1; the countdown ends after delaySeconds*10 ticks of 100 ms.
	 */
	int delaySeconds;
	/**
	 * Number, 1 to 12, of the button last pressed; the tick handler reads it to choose which bangN
	 * method to call.
	 */
	private int selectedBang;
	TextView text;
	/**
	 * Created with the activity on the main thread and bound to it, so the timer thread posts
	 * through it and the counters and label change only on that thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Null until the first press; each press replaces it, and the tick handler, Clickexit and the
	 * back key cancel it.
	 */
	Timer timer;
	SoundPool soundPool;
	/**
	 * Sound IDs returned by load, one for each raw resource bang1 to bang12, passed to play and to
	 * Allstop.
	 */
	int sndID1;
	int sndID2;
	int sndID3;
	int sndID4;
	int sndID5;
	int sndID6;
	int sndID7;
	int sndID8;
	int sndID9;
	int sndID10;
	int sndID11;
	int sndID12;

	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dirty);
		
		// Allows up to 12 streams at once on the music stream; the last argument, the sample-rate
		// conversion quality, is 0.
		soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
		sndID1 = soundPool.load(this, R.raw.bang1, 1);
		sndID2 = soundPool.load(this, R.raw.bang2, 1);
		sndID3 = soundPool.load(this, R.raw.bang3, 1);
		sndID4 = soundPool.load(this, R.raw.bang4, 1);
		sndID5 = soundPool.load(this, R.raw.bang5, 1);
		sndID6 = soundPool.load(this, R.raw.bang6, 1);
		sndID7 = soundPool.load(this, R.raw.bang7, 1);
		sndID8 = soundPool.load(this, R.raw.bang8, 1);
		sndID9 = soundPool.load(this, R.raw.bang9, 1);
		sndID10 = soundPool.load(this, R.raw.bang10, 1);
		sndID11 = soundPool.load(this, R.raw.bang11, 1);
		sndID12 = soundPool.load(this, R.raw.bang12, 1);

			
		
		 this.text = this.findViewById(R.id.TView1);
		 // Shows the starting time 00:00.0; %02d pads minutes and seconds to two digits and %d
		 // prints the single tenths digit.
		 String strTime = String.format("%02d:%02d.%d", minute, second, t100ms);
		 this.text.setText(strTime);
		
		Toast toast1 = Toast.makeText(getApplicationContext(), "위에 타이머에서 몇초후에 재생될지 쓰고 버튼을 누르세요", Toast.LENGTH_LONG);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.show(); 
        
        Toast toast2 = Toast.makeText(getApplicationContext(), "타이머로 시간을 걸고 다른사람 의자 밑에 놓고 도망가보세요.", Toast.LENGTH_LONG);
        toast2.setGravity(Gravity.CENTER, 0, 0);
        toast2.show(); 
        
  		Toast toast3 = Toast.makeText(getApplicationContext(), "(바로재생 = 0) 숫자를 쓰지 않으면 오류가 납니다.", Toast.LENGTH_LONG);
  		toast3.setGravity(Gravity.CENTER, 0, 0);
  		toast3.show(); 
  		
  		
  		this.edit1=findViewById(R.id.editText1);
  					 //EditText 를 사용하기 위 선언
        
        Button bang1 = findViewById(R.id.bang1);
        Button bang2 = findViewById(R.id.bang2);
        Button bang3 = findViewById(R.id.bang3);
        Button bang4 = findViewById(R.id.bang4);
        Button bang5 = findViewById(R.id.bang5);
        Button bang6 = findViewById(R.id.bang6);
        Button bang7 = findViewById(R.id.bang7);
        Button bang8 = findViewById(R.id.bang8);
        Button bang9 = findViewById(R.id.bang9);
        Button bang10 = findViewById(R.id.bang10);
        Button bang11 = findViewById(R.id.bang11);
        Button bang12 = findViewById(R.id.bang12);
         
        // All twelve listeners follow one pattern: store the button's number, then start a fresh
        // countdown with the delay now in the text field.
        bang1.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 1;
            	startTimer();
            }
        });
        
        bang2.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 2;
            	startTimer();
            }
        });
        
        bang3.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 3;
            	startTimer();
            }
        });
        
        bang4.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 4;
            	startTimer();
            }
        });
        
        bang5.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 5;
            	startTimer();
            }
        });
        
        bang6.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 6;
            	startTimer();
            }
        });
        
        bang7.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 7;
            	startTimer();
            }
        });
        
        bang8.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 8;
            	startTimer();
            }
        });
        
        bang9.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 9;
            	startTimer();
            }
        });
        
        bang10.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 10;
            	startTimer();
            }
        });
        
        bang11.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 11;
            	startTimer();
            }
        });
        
        bang12.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	selectedBang = 12;
            	startTimer();
            }
        });

    }
    
    /**
     * Restarts the countdown from zero for the current selectedBang; a press during a countdown
     * replaces the earlier one rather than queuing a second sound.
     */
    void startTimer(){
    					//startTimer를 선언하는부분
		ticks = 0;			//시간을 초기화 안하면 계속 누적되고 움직임
		t100ms = 0;
		second = 0;
		minute = 0;
		
		String stre = edit1.getText().toString();//stre에다가 에딧에 쓴글자를 전부 저장하고
		// Parsing runs before the old timer is cancelled below, so text that is not a whole number
		// throws here and leaves an earlier countdown running.
		delaySeconds = Integer.parseInt(stre);	//int형식으로 바꿈
		// Stops the countdown of an earlier press, so only this one ticks the shared counters.
		if (timer != null)
			timer.cancel();
		timer = new Timer();					//아래 두줄에 의해서 둘을 연결한다.
		// First run comes after 100 ms and then every 100 ms, on the Timer's own background
		// thread.
		timer.schedule(new UpdateTimerTask(), 100, 100);
	}
    
    /**
     * Each bangN method calls Allstop first, then plays its sound once at full left and right
     * volume, priority 1, loop 0 (no repeat) and rate 1 (normal speed).
     */
    void bang1(){
    	Allstop();
    	soundPool.play(sndID1,1,1,1,0,1);
    }
    
    void bang2(){
    	Allstop();
    	soundPool.play(sndID2,1,1,1,0,1);
    }

    void bang3(){
    	Allstop();
    	soundPool.play(sndID3,1,1,1,0,1);
    }
    
    void bang4(){
    	Allstop();
    	soundPool.play(sndID4,1,1,1,0,1);
    }

    void bang5(){
    	Allstop();
    	soundPool.play(sndID5,1,1,1,0,1);
    }
    
    void bang6(){
    	Allstop();
    	soundPool.play(sndID6,1,1,1,0,1);
    }
    
    void bang7(){
    	Allstop();
    	soundPool.play(sndID7,1,1,1,0,1);
    }
    
    void bang8(){
    	Allstop();
    	soundPool.play(sndID8,1,1,1,0,1);
    }
    
    void bang9(){
    	Allstop();
    	soundPool.play(sndID9,1,1,1,0,1);
    }

    void bang10(){
    	Allstop();
    	soundPool.play(sndID10,1,1,1,0,1);
    }
    
    void bang11(){
    	Allstop();
    	soundPool.play(sndID11,1,1,1,0,1);
    }
    
    void bang12(){
    	Allstop();
    	soundPool.play(sndID12,1,1,1,0,1);
    }
   
    
    /**
     * Passes each of the twelve load IDs to stop and then to pause; called by every bangN method
     * and by the back key.
     */
    void Allstop(){
		soundPool.stop(sndID1);
    	soundPool.stop(sndID2);
		soundPool.stop(sndID3);
    	soundPool.stop(sndID4);
		soundPool.stop(sndID5);
    	soundPool.stop(sndID6);
		soundPool.stop(sndID7);
    	soundPool.stop(sndID8);
		soundPool.stop(sndID9);
    	soundPool.stop(sndID10);
		soundPool.stop(sndID11);
    	soundPool.stop(sndID12);
   	soundPool.pause(sndID1);
    	soundPool.pause(sndID2);
		soundPool.pause(sndID3);
    	soundPool.pause(sndID4);
		soundPool.pause(sndID5);
    	soundPool.pause(sndID6);
		soundPool.pause(sndID7);
    	soundPool.pause(sndID8);
		soundPool.pause(sndID9);
    	soundPool.pause(sndID10);
		soundPool.pause(sndID11);
    	soundPool.pause(sndID12);
    }
    
    
    /**
     * Has the public void (View) shape a layout onClick attribute calls; cancels any pending
     * countdown so no sound fires after leaving, then opens Menu and finishes this screen.
     */
    public void Clickexit(View view){
    	
    	if (timer != null)
    		timer.cancel();
		Intent intent = new Intent(Dirty.this, Menu.class);
		startActivity(intent);
		finish();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Only when the screen is left: a countdown still running when the screen is only recreated,
    	// as on rotation, plays on this pool.
    	if (isFinishing())
    		soundPool.release();
    }
    
    /**
     * Handles only the back key on its down action: it also stops sounds before going to Menu, and
     * returns false without calling super, so the default back handling is skipped; other keys and
     * actions go to super.
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
		boolean bRet = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			
			switch(KeyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (timer != null)
					timer.cancel();
				Allstop();
				Intent intent=new Intent(Dirty.this, Menu.class);
				startActivity(intent);
				finish();
				bRet = false;
				
			}
		}
		if (bRet) {
			bRet = super.onKeyDown(KeyCode, event);
		}
		return bRet;
	}
		
 
	
/**
 * Inner class, so it reads and writes the activity's counters directly; its run executes on the
 * Timer thread and only posts work to the main thread.
 */
class UpdateTimerTask extends TimerTask {	
	
	public void run() {							
		handler.post(new Runnable() {			
			
			public void run() {
				t100ms = t100ms + 1;
				// Carries tenths into seconds and seconds into minutes: after 25 ticks from zero
				// the label reads 00:02.5, after 600 ticks 01:00.0; minutes wrap from 59 back to
				// 0.
				if (t100ms >= 10) {
					t100ms = 0;
					second = second + 1;
					if (second >= 60) {
						second = 0;
						minute = minute + 1;
						if (minute >= 60) {
							minute = 0;
						}
					}	
				}
				text = findViewById(R.id.TView1);
				String strTime = String.format("%02d:%02d.%d", minute, second, t100ms);
				text.setText(strTime);
				
				ticks = ticks + 1;
				
				// For example delaySeconds = 3 fires at ticks 30, about 3 seconds after the press; 0 or a
				// negative delay fires on the first tick.
				if(ticks>=delaySeconds*10){
					// A selectedBang outside 1 to 12 plays nothing, but the countdown still stops.
					if(selectedBang==1) bang1();
					else if(selectedBang==2) bang2();
					else if(selectedBang==3) bang3();
					else if(selectedBang==4) bang4();
					else if(selectedBang==5) bang5();
					else if(selectedBang==6) bang6();
					else if(selectedBang==7) bang7();
					else if(selectedBang==8) bang8();
					else if(selectedBang==9) bang9();
					else if(selectedBang==10) bang10();
					else if(selectedBang==11) bang11();
					else if(selectedBang==12) bang12();
					// Cancels the Timer the field holds now and zeroes all counters; the label
					// keeps the last shown time while the next count starts from zero.
					timer.cancel();
					ticks=0;
					t100ms = 0;
					second = 0;
					minute = 0;
				}
			}
		});
	}
}

}
