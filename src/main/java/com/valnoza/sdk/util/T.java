/*
 * Passes duration straight to Toast.makeText, so 1 means Toast.LENGTH_LONG.
 */
package com.valnoza.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class T {

	public static void show(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
