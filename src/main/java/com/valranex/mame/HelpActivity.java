/*
 * Shows a help screen whose TextView is filled from the raw readme resource, with a continue
 * button handled by ContinueClickListener. Home and Back key presses are consumed.
 */
package com.valranex.mame;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.ellatec.megaman.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpActivity extends Activity {
	/**
	 * Reads the stream as UTF-8 lines and appends a newline after each, so a\r\nb becomes a\nb\n.
	 * A null stream gives an empty string, and the stream is closed even when reading fails.
	 */
	private static String readStream(InputStream is) throws IOException {
		String data = "";
		if (is != null) {

			StringBuilder sb = new StringBuilder();
			String line;
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"));
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} finally {
				is.close();
			}
			data = sb.toString();
		}
		return data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		Button btn = (Button) findViewById(R.id.ButtonContinue);
		btn.setOnClickListener(new ContinueClickListener(this));

		TextView v = (TextView) findViewById(R.id.TextView01);
		InputStream is = null;
		try {
			is = getResources().openRawResource(R.raw.readme);

			String s = readStream(is);
			v.setText(s);
		} catch (Resources.NotFoundException e) {
			// When the resource is missing or reading fails, the TextView keeps the text from the
			// layout.
			e.printStackTrace();

		} catch (IOException e2) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
			return true;
		}

		// Other keys return false without calling super, so default handling is skipped for them
		// too.
		return false;
	}
}
