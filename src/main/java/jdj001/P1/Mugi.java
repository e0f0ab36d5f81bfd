package jdj001.P1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

/**
 * Lets the user pick Kal or Gun. Both of those come back here, and this screen goes back to Menu.
 */
public class Mugi extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mugi);
		
	}
	
	public void Clickkal(View v) { //kal 버튼

		Intent intent = new Intent(Mugi.this, Kal.class); // Kal.class 로 인텐트 설정
		startActivity(intent); //Kal.class 를 시작함
		finish(); //끝냄

	}

	public void Clickgun(View v) { //gun 버튼

		Intent intent = new Intent(Mugi.this, Gun.class); // Gun.class 로 인텐트 설정
		startActivity(intent); //Gun.class 를 시작함
		finish(); //끝냄

	}

	public void Clickexit(View v) {

		Intent intent = new Intent(Mugi.this, Menu.class);
		startActivity(intent);
		finish(); 

	}

	
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Back does the same as Clickexit and returns false without calling super.
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyCode == KeyEvent.KEYCODE_BACK)) //back 버튼에 대한 설정(ACTION_UP 일 때 같은 두가지 이벤트가 발생할 수도 있음)
        {
    		Intent intent = new Intent(Mugi.this, Menu.class);
    	    startActivity(intent);
            finish(); 
            return false;
        }
        return super.onKeyDown(KeyCode, event); 
    }

}
