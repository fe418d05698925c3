/*
 * Shows the app's single screen by inflating the main layout when the activity is created.
 */
package com.rebanec.goplay;

import android.app.Activity;
import android.os.Bundle;

// The launcher activity: the app's one screen, with the logo, background, sport page and ad banners.
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

}
