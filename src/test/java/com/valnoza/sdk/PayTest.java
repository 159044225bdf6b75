package com.valnoza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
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

	static String url;

	@BeforeClass
	public static void startGateway() throws Exception {
		url = "http://localhost:" + Gateway.start(0).getAddress().getPort() + "/";
	}

	@Test
	public void relaysWeChatAuthResponse() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "auth";
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = "com.sollalin";
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
		Activity wx = Robolectric.buildActivity(WXEntryActivity.class, app.getNextStartedActivity()).create().get();
		Intent broadcast = app.getBroadcastIntents().get(0);
		assertEquals("com.sollalin.weixinshare", broadcast.getAction());
		assertEquals("auth", broadcast.getStringExtra("code"));
		assertEquals(1, broadcast.getIntExtra("type", 0));
		assertTrue(wx.isFinishing());
	}

	/** Fills the form on screen, taps its button, waits for the answer and returns the form then shown. */
	static BankF submit(Activity activity, String... values) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		BankF form = (BankF) activity.getFragmentManager().findFragmentById(android.R.id.content);
		for (int i = 0; i < values.length; i++)
			form.fields[i].setText(values[i]);
		((android.view.ViewGroup) form.getView()).getChildAt(values.length).performClick();
		for (int i = 0; i < 500 && form.pd.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		activity.getFragmentManager().executePendingTransactions();
		return (BankF) activity.getFragmentManager().findFragmentById(android.R.id.content);
	}

	@Test
	public void verifiesAndPaysDebitCard() throws Exception {
		BankConstants.URL = url;
		Intent intent = new Intent().putExtra("verifi", "v").putExtra("orderid", "o1");
		PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertFalse(submit(activity, "6222", "", "张三", "138") instanceof PayBankF);
		assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
		assertEquals(11, ((PayBankF) submit(activity, "6222", "1101", "张三", "138")).cardType);
		assertEquals("6222", BankConstants.CardNumber);
		assertEquals("o1", BankConstants.Orderid);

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
		Intent intent = new Intent().putExtra("verifi", "v").putExtra("orderid", "o2").putExtra("credit", true);
		Activity activity = Robolectric.buildActivity(PayNoSelectionActivity.class, intent).setup().get();
		BankConstants.URL = "http://localhost:1/";
		submit(activity, "4392", "1101", "李四", "139", "12/30", "123");
		assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
		BankConstants.URL = url;
		PayBankF pay = (PayBankF) submit(activity, "4392", "1101", "李四", "139", "12/30", "123");
		assertEquals("22", pay.bankCode);
		assertEquals("123", BankConstants.CVV2);
	}
}
