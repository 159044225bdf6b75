package com.sollalin.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void relaysAuthResponseAndFinishes() {
		Application app = RuntimeEnvironment.getApplication();
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "auth-code";
		resp.errCode = -2;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.send(app, args);
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();

		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.sollalin.weixinshare", broadcast.getAction());
		assertEquals("auth-code", broadcast.getStringExtra("code"));
		assertEquals(1, broadcast.getIntExtra("type", 0));
		assertEquals(-2, broadcast.getIntExtra("errCode", 0));
		assertTrue(activity.isFinishing());
	}
}
