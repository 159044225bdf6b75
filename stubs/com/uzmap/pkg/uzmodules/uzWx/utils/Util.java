// Stand-in for the uzWx module's helper, which no registry serves.
package com.uzmap.pkg.uzmodules.uzWx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

	public static String getAppId(Context c) {
		try {
			return c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("wx_appid");
		} catch (Exception e) {
			return null;
		}
	}
}
