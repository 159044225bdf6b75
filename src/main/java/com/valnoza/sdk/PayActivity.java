/*
 * super.onCreate already shows a form built from the credit extra. The dialog's choice then
 * replaces it, with index 1 giving the six-field credit form and index 0 the four-field debit
 * form.
 */
package com.valnoza.sdk;

import android.app.AlertDialog;
import android.os.Bundle;

import com.valnoza.sdk.wxapi.PayNoSelectionActivity;

/** Extras verifi, orderid: asks debit or credit card, then shows its form. */
public class PayActivity extends PayNoSelectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this).setItems(new String[] { "储蓄卡", "信用卡" }, (dialog, which) -> changeFrament(0,
				new BankF(getIntent().getStringExtra("verifi"), getIntent().getStringExtra("orderid"), which == 1))).show();
	}
}
