package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Shows the string whose resource id comes in the "stringId" extra as a toast, then finishes; the
 * switch handlers start it from a service context.
 */
public class ToastActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context keeps the toast up after this activity has finished.
		Toast.makeText(getApplicationContext(), getIntent().getIntExtra("stringId", 0),
				Toast.LENGTH_SHORT).show();
		finish();
	}
}
