package com.valnoza.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; a duration of 1 is long, 0 short.
 */
public class T {

	public static void show(Context context, CharSequence message, int duration) {
		Toast.makeText(context, message, duration).show();
	}
}
