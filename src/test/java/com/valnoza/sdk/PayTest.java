package com.valnoza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.valnoza.sdk.util.BankConstants;
import com.valnoza.sdk.wxapi.PayNoSelectionActivity;

import gateway.Gateway;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	static HttpServer gateway;

	@BeforeClass
	public static void startGateway() throws Exception {
		gateway = Gateway.start(0);
	}

	@AfterClass
	public static void stopGateway() {
		gateway.stop(0);
	}

	@Before
	public void pointAtGateway() {
		BankConstants.URL = "http://localhost:" + gateway.getAddress().getPort() + "/";
		Gateway.paid = false;
	}

	static <A extends Activity> A start(Class<A> type, boolean credit) {
		Intent intent = new Intent().putExtra("verifi", "v1").putExtra("orderid", "o1").putExtra("credit", credit);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Fills the form on screen, taps its button and waits for the gateway's answer; returns the next form. */
	static BankF submit(Activity activity, String... values) throws InterruptedException {
		BankF form = (BankF) activity.getFragmentManager().findFragmentById(android.R.id.content);
		for (int i = 0; i < values.length; i++)
			form.fields[i].setText(values[i]);
		((ViewGroup) form.getView()).getChildAt(values.length).performClick();
		for (int i = 0; i < 500 && form.pd.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return (BankF) activity.getFragmentManager().findFragmentById(android.R.id.content);
	}

	@Test
	public void verifiesDebitCardThroughPayActivity() throws Exception {
		PayActivity activity = start(PayActivity.class, false);
		((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(submit(activity, "6222", "", "张三", "13800000000") instanceof PayBankF);
		assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());

		PayBankF pay = (PayBankF) submit(activity, "6222", "110101", "张三", "13800000000");
		assertEquals(11, pay.cardType);
		assertEquals("11", pay.bankCode);
		assertEquals("6222", BankConstants.CardNumber);
		assertEquals("o1", BankConstants.Orderid);
	}
}
