/*
 * Builds the form from the intent extras and shows it through changeFrament. changeFrament
 * replaces whatever fragment fills the content view, and because commit runs later, callers must
 * flush pending transactions to see the new fragment.
 */
package com.valnoza.sdk.wxapi;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.valnoza.sdk.BankF;

/** Extras verifi, orderid, boolean credit: shows that card form. */
public class PayNoSelectionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		changeFrament(0, new BankF(getIntent().getStringExtra("verifi"), getIntent().getStringExtra("orderid"),
				getIntent().getBooleanExtra("credit", false)));
	}

	public void changeFrament(int mode, Fragment f) {
		getFragmentManager().beginTransaction().replace(android.R.id.content, f).commit();
	}
}
