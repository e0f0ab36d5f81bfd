/*
 * Shows the menu layout and sends each button to another screen. Every handler starts its target
 * activity and then finishes this one, so Menu does not stay on the back stack. The back key goes
 * to JDJ001, the same as the exit button.
 */
package jdj001.P1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class Menu extends Activity {
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);
				
	}

	public void Clickmugi(View v) { //mugi 버튼
		
        Intent intent = new Intent(Menu.this, Mugi.class); // Mugi.class 로 인텐트 설정
        startActivity(intent); //Mugi.class 를 시작함
        finish(); //끝냄
	}
	
	public void Clickfun(View v) { //fun 버튼
		
        Intent intent = new Intent(Menu.this, Fun.class);
        startActivity(intent); 
        finish();
	}

	public void Clickgonchung(View v) { //gonchung 버튼
		
        Intent intent = new Intent(Menu.this, Gonchung.class);
        startActivity(intent);
        finish(); 
	}

	public void Clickdirty(View v) { //dirty 버튼
		
        Intent intent = new Intent(Menu.this, Dirty.class);
        startActivity(intent); 
        finish();
	}
	
	/**
	 * Exit goes back to JDJ001 instead of closing the app.
	 */
	public void Clickexit(View v) { //exit 버튼
		
        Intent intent = new Intent(Menu.this, JDJ001.class);
        startActivity(intent); 
        finish(); 
	}
	
  
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Only the back key's down action is handled, so the switch runs once per press, and super
        // is never called for it.
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyCode == KeyEvent.KEYCODE_BACK)) //back 버튼에 대한 설정(ACTION_UP 일 때 같은 두가지 이벤트가 발생할 수도 있음)
        {
        	
    		
    		

    		Intent intent = new Intent(Menu.this, JDJ001.class);

    	    startActivity(intent);

            finish(); 


        	
            return false;
        }
        return super.onKeyDown(KeyCode, event); 
    }

}
