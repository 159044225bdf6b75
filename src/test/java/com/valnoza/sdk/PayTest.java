/*
 * Robolectric tests that drive the card forms against a local Gateway. start opens an activity
 * with fixed extras, and submit fills the current form, clicks confirm and pumps the main looper
 * until pd closes. The tests then check toasts, BankConstants and the fragment that takes the
 * form's place. BankConstants.URL and Gateway.paid are static, so each test sets the values it
 * relies on.
 */
package com.valnoza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import com.sollalin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnoza.sdk.util.BankConstants;
import com.valnoza.sdk.wxapi.PayNoSelectionActivity;
import gateway.Gateway;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Delivers a WeChat auth response to the app's package through the SDK's message channel. The
	 * test expects the started WXEntryActivity to finish at once and to broadcast the code with
	 * type 1.
	 */
	@Test
	public void relaysWeChatAuthResponse() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "auth";
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = "com.sollalin";
		resp.toBundle(args.bundle = new Bundle());
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, app.getNextStartedActivity()).create().get().isFinishing());
		Intent broadcast = app.getBroadcastIntents().get(0);
		assertEquals("com.sollalin.weixinshare", broadcast.getAction());
		assertEquals("auth", broadcast.getStringExtra("code"));
		assertEquals(1, broadcast.getIntExtra("type", 0));
	}

	static void useGateway() throws Exception {
		// Port 0 lets the system choose a free port, and each call starts a new server.
		BankConstants.URL = "http://localhost:" + Gateway.start(0).getAddress().getPort() + "/";
	}

	static Activity start(Class<? extends Activity> type) {
		return Robolectric.buildActivity(type, new Intent().putExtra("verifi", "v").putExtra("orderid", "o").putExtra("credit", true)).setup().get();
	}

	static Fragment submit(Activity activity, String... values) throws Exception {
		FragmentManager manager = activity.getFragmentManager();
		manager.executePendingTransactions();
		BankF form = (BankF) manager.findFragmentById(android.R.id.content);
		ViewGroup view = (ViewGroup) form.getView();
		for (int i = 0; i < values.length; i++)
			((EditText) view.getChildAt(i)).setText(values[i]);
		view.getChildAt(values.length).performClick();
		// Polls at most 500 times at 10 ms, about five seconds, and idles the main looper so the
		// task posted by the worker can run and dismiss pd.
		for (int i = 0; i < 500 && form.pd.isShowing(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// Flushes any replacement committed by the result handling, so the returned fragment is
		// the next form.
		manager.executePendingTransactions();
		return manager.findFragmentById(android.R.id.content);
	}

	@Test
	public void verifiesAndPaysDebitCard() throws Exception {
		useGateway();
		Activity activity = start(PayActivity.class);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The empty ID field makes the gateway answer 1001, so the form stays in place.
		submit(activity, "6222", "", "张三", "138");
		assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
		assertEquals(11, ((PayBankF) submit(activity, "6222", "1101", "张三", "138")).cardType);
		assertEquals("6222", BankConstants.CardNumber);
		assertEquals("o", BankConstants.Orderid);
		// Gateway.paid is still false, so the payment gets 2001 and the activity stays open.
		submit(activity, "9999");
		assertEquals("未支付", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		Gateway.paid = true;
		submit(activity, "9999");
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void verifiesCreditCardOrToastsWithoutGateway() throws Exception {
		// Nothing listens on port 1, so post returns null and the network-failure toast is
		// expected.
		BankConstants.URL = "http://localhost:1/";
		Activity activity = start(PayNoSelectionActivity.class);
		String[] card = { "4392", "1101", "李四", "139", "12/30", "123" };
		submit(activity, card);
		assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
		useGateway();
		assertEquals("22", ((PayBankF) submit(activity, card)).bankCode);
		assertEquals("123", BankConstants.CVV2);
	}
}
