package com.valnoza.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Started with the extras verifi and orderid: the user selects debit or credit card, then fills that card form.
 */
public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		for (int i = 0; i < 2; i++) {
			boolean credit = i == 1;
			Button button = new Button(this);
			button.setText(credit ? "信用卡" : "储蓄卡");
			button.setOnClickListener(v -> {
				layout.setVisibility(View.GONE);
				changeFrament(0, new BankF(getIntent().getStringExtra("verifi"), getIntent().getStringExtra("orderid"), credit));
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

	/** Puts f on screen; mode is the step's card type (11 debit, 22 credit, 0 the form). */
	public void changeFrament(int mode, Fragment f) {
		getFragmentManager().beginTransaction().replace(android.R.id.content, f).commit();
	}
}
