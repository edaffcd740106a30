package com.renvato.liga1;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric against the scores API that the system property scores.api
 * names, and prints what its screen shows. Not a test: run it with -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp
{
	@Test
	public void run() throws InterruptedException
	{
		System.out.println(screenText());
	}
	
	/**
	 * Launches MainActivity and waits, at most 60 s, until its screen shows an answer.
	 */
	static String screenText() throws InterruptedException
	{
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// onCreate sets a single TextView as the content view, so it is child 0 of
		// android.R.id.content.
		TextView textView = (TextView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		long deadline = System.currentTimeMillis() + 60000;
		// Empty text means no answer yet. Each pass idles the main looper so that Volley's
		// responses, delivered on the main thread, can run. After 60 s the empty text is returned.
		while(textView.getText().length() == 0 && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return textView.getText().toString();
	}
}
