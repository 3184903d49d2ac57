/*
 * Launcher activity that registers itself with JniHelper when created and calls AdHelper.destroy
 * on itself when destroyed.
 */
package com.game.other;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's launcher activity. The native engine's own view is not part of this package; this
 * only hands the activity to JniHelper.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JniHelper.init(this);
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy, so the activity is still intact while AdHelper works with
		// it.
		AdHelper.destroy(this);
		super.onDestroy();
	}
}
