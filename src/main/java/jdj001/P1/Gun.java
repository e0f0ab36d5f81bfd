package jdj001.P1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Screen that plays gun sounds from buttons, from the radio choice, and from shakes made while a
 * finger is held on the screen.
 */
public class Gun extends Activity implements SensorEventListener{

	SoundPool sndpl;
	int sndID1;
	int sndID2;
	int sndID3;
	int sndID4;
	int sndID5;
	int sndID6;
	int sndID7;
	int sndID8;
	
	int selectedSound;
	int shakeCount;
	int longp;
	
	RadioGroup rg;
	
	//쉐이킹
		private static final int SHAKE_THRESHOLD = 800;          //기기를 흔드는 세기. 0.0으로 갈수록 약하게 흔들어야함
		private static final int DATA_X = SensorManager.DATA_X;     //가속도 축중 x축 = 0
		private static final int DATA_Y = SensorManager.DATA_Y;     //y축 = 1
		private static final int DATA_Z = SensorManager.DATA_Z;     // z축 =2
		private SensorManager sensorManager;     //intance for register and unregister
		private Sensor accelerormeterSensor;     //accelerometer sensor
		private float lastX, lastY, lastZ;     //onSensorChanged는 여러번 들어기 때문에 마지막 값을 전역으로 둠.
		private long lastTime;                      //onSensorChanged가 여러번 호출되기 때문에 이전 값과 비교하기위한 변수
		private float speed;                  //가속도와 이동거리와 위치등을 두고 빠르기 측정 
		private float x, y, z;                   //가속도값

	//RadioGroup 체크상태 변화 감지
	RadioGroup.OnCheckedChangeListener mRadioCheck = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			if(group.getId()==R.id.rdgroup)
			{
				switch (checkedId)
				{
				case R.id.q_typ1:             /////////1번 소리
					// Choosing an option records it for shakes and plays it once as a preview.
					// Only 1 to 4 are set here.
					selectedSound=1;
					sndpl.play(sndID1, 1, 1, 1, 0, 1);
					break;
					
				case R.id.q_typ2:             /////////2번 소리
					selectedSound=2;
					sndpl.play(sndID2, 1, 1, 1, 0, 1);
					break;				 
				case R.id.q_typ3:             /////////3번 소리
					selectedSound=3;
					sndpl.play(sndID3, 1, 1, 1, 0, 1);
					break;
				
					 
				case R.id.q_typ4:             /////////4번 소리
					selectedSound=4;
					sndpl.play(sndID5, 1, 1, 1, 0, 1);
					break;
				}

			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gun);
	
		// soundpool 설정값과 소리파일 설정
		sndpl = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		// At most 7 streams play at once while eight sounds are loaded. Loading finishes in the
		// background, so a sound played too early is not heard.
		sndID1 = sndpl.load(this, R.raw.gun1, 1);
		sndID2 = sndpl.load(this, R.raw.gun2, 1);
		sndID3 = sndpl.load(this, R.raw.gun3, 1);
		sndID4 = sndpl.load(this, R.raw.gun4, 1);
		// sndID5 holds gun9, not gun5. q_typ4 and selectedSound 4 and 5 play it.
		sndID5 = sndpl.load(this, R.raw.gun9, 1);
		sndID6 = sndpl.load(this, R.raw.gun6, 1);
		sndID7 = sndpl.load(this, R.raw.gun7, 1);
		sndID8 = sndpl.load(this, R.raw.gun8, 1);
		
		RadioGroup rdgroup = findViewById(R.id.rdgroup);
		rdgroup.setOnCheckedChangeListener(mRadioCheck); //RadioGroup 변화 감지
		
		//토스트 메세지
		Toast toast = Toast.makeText(getApplicationContext(), "원하는 소리에 체크를 한 후 화면을 터치하고 있는 상태로 휴대폰을 흔들면 소리가 납니다.", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		
		// Option 1 is used until the radio group changes.
		selectedSound=1;
		shakeCount = 0;
		
		//SensorManager 얻어오기
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);		
			
		//기기의 가속도 센서를 얻어온다
		accelerormeterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);   //가속도 센서
		
	}
	
	
	@Override   //액티비티가 다시시작할때  onStart
	public void onStart() {
		// Listens only between onStart and onStop. On a device without an accelerometer, shakes
		// never play.
		super.onStart();
		
		//가속도센서 리스너 등록
		if(accelerormeterSensor != null)
			sensorManager.registerListener(this, accelerormeterSensor, SensorManager.SENSOR_DELAY_GAME); 
	}
	@Override   //액티비티가 정지할때 onStop
	public void onStop() {
		super.onStop();
		
		//가속도센서 리스너 해제  (사용하지 않을때 죽입니다.)
		if(sensorManager != null)
			sensorManager.unregisterListener(this);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override    //변화가 생길때 마다 수행
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){  //가속도 센서 업데이트발생
			long currentTime = System.currentTimeMillis();     //현재시간을 기록 
			long gabOfTime  = (currentTime - lastTime);     //이전 업데이트 값에서 현재 업데이트 값의 시간 
			// Readings under 100 ms apart are skipped and do not move lastX/Y/Z, so each
			// comparison spans at least 100 ms. The first reading sees lastTime 0, so its gap is
			// huge and its speed near 0; it only seeds the last values.
			if(gabOfTime > 100){
				lastTime = currentTime;
				x = event.values[DATA_X];
				y = event.values[DATA_Y]; 
				z = event.values[DATA_Z]; 
			
				//가속도를 이용하여 위치의 이동거리를 이용하는 공식을 이용하여 speed 변수에 속도가 있다
				speed = Math.abs(x + y + z - lastX - lastY - lastZ) / gabOfTime * 10000; 
			
				//얼마나 빠르게 세기로 흔드냐에 speed와 SHAKE_THRESHOLD을 비교하여 
				if(speed > SHAKE_THRESHOLD + 400){ 
					// speed is the change in the sum of all three axes per millisecond, times
					// 10000, and must pass 800 + 400 = 1200 here. Example: a sum change of 15 over
					// 120 ms gives 15 / 120 * 10000 = 1250, which fires.
					onShake();
				
				}
			
				// Reads the raw event values again rather than x, y, z; both hold the same
				// numbers.
				lastX = event.values[DATA_X]; 
				lastY = event.values[DATA_Y]; 
				lastZ = event.values[DATA_Z]; 
			}
		}
	}		
	/**
	 * Plays the selected sound on every third strong shake while the screen is held. shakeCount runs
	 * 1, 2, 0, 1, 2, 0 and plays on 2.
	 */
	public void onShake(){
		// longp is 4 only between a touch down and its up. It starts at 0, so no shake sound plays
		// before the first touch.
		if(longp ==4)              //////렉가시면 0보다 높게...
		{		
		shakeCount+=1;
		// shakeCount keeps its place across touches, so the first shake after a new touch may or may
		// not play.
		if(shakeCount>2)               //////렉가시면 0보다 높게...
		{
			shakeCount=0;
		}
		if(shakeCount==2) {           ////////렉가시면 1로...    상황따라서 수정.

			if (selectedSound==1){////////1번 소리
								
				sndpl.play(sndID1, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==2){/////////2번 소리
			
			sndpl.play(sndID2, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==3){/////////3번 소리
			sndpl.play(sndID3, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==4){/////////4번 소리
				sndpl.play(sndID5, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==5){/////////5번 소리
				sndpl.play(sndID5, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==6){/////////6번 소리
				sndpl.play(sndID6, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==7){/////////7번 소리
				sndpl.play(sndID7, 1, 1, 1, 0, 1);
			}
			else if (selectedSound==8){/////////8번 소리
				sndpl.play(sndID8, 1, 1, 1, 0, 1);
			}
			
			
			
        if (selectedSound==9)
        {           ////////렉가시면 1로...    상황따라서 수정.

	      selectedSound=1;
        }
		}
		}
	}	
	
	
	
	
	/**
	 * Each button first runs Allstop, then plays its sound once at full volume, priority 1, no
	 * loop and normal rate.
	 */
	public void Clickgun1(View v) { //gun1 버튼

		Allstop();          //혼잡을위한 사운드중지
		sndpl.play(sndID1, 1, 1, 1, 0, 1);
	}

	public void Clickgun2(View v) { //gun2 버튼

		Allstop();          //혼잡을위한 사운드중지
		sndpl.play(sndID2, 1, 1, 1, 0, 1);
	}

	public void Clickgun3(View v) { //gun3 버튼

		Allstop();          //혼잡을위한 사운드중지
		sndpl.play(sndID3, 1, 1, 1, 0, 1);
	}

	public void Clickgun4(View v) { //gun4 버튼

		Allstop();          //혼잡을위한 사운드중지
		sndpl.play(sndID4, 1, 1, 1, 0, 1);
	}
	
	void Allstop() {        //혼잡을위한 재생중인 음악 중지

		sndpl.stop(sndID1);
		sndpl.stop(sndID2);
		sndpl.stop(sndID3);
		sndpl.stop(sndID4);
		sndpl.stop(sndID5);
		sndpl.stop(sndID6);
		sndpl.stop(sndID7);
		sndpl.stop(sndID8);
		
		sndpl.pause(sndID1);
		sndpl.pause(sndID2);
		sndpl.pause(sndID3);
		sndpl.pause(sndID4);
		sndpl.pause(sndID5);
		sndpl.pause(sndID6);
		sndpl.pause(sndID7);
		sndpl.pause(sndID8);
	}
	
	public void Clickexit(View v) {
		
		// Starts Mugi and finishes this screen so it is not kept behind it.
		Intent intent = new Intent(Gun.this, Mugi.class);
		startActivity(intent);
		finish(); 
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sndpl.release();  // Frees the pool and its loaded sounds.
	}
	

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Only the down event of Back is handled. It returns to Mugi like Clickexit and returns
        // false without reaching super.
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyCode == KeyEvent.KEYCODE_BACK)) //back 버튼에 대한 설정(ACTION_UP 일 때 같은 두가지 이벤트가 발생할 수도 있음)
        {
        	Allstop();
    		Intent intent = new Intent(Gun.this, Mugi.class);
    	    startActivity(intent);
            finish(); 
            return false;
        }
        return super.onKeyDown(KeyCode, event); 
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) { //전체 터치 이벤트
    	// Only touches that no child view consumes reach this method. ACTION_MOVE leaves longp
    	// unchanged.
    	if(event.getAction()==MotionEvent.ACTION_DOWN)
    	{
    		
    		longp=4;                  ///터치 변화 감지 pressdown
    		
    	}
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			longp=3;              ///터치 변화 감지 pressup
		}
    	
    	return true;
    }
}
