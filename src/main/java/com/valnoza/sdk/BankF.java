/*
 * Builds a vertical form with one text field per hint and a confirm button. A press reads the
 * fields in order, keeps a progress dialog in pd and hands the values to submit. submit starts a
 * worker thread whose reply lands in bankResult or creditResult, and the thread reports back
 * through mHandler on the main looper.
 */
package com.valnoza.sdk;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import java.util.Arrays;

public class BankF extends Fragment {

	final String verifi, orderid;
	final String[] hints;
	final BankConnection conn = new BankConnection();
	final Handler mHandler = new Handler(Looper.getMainLooper());
	ProgressDialog pd;
	BankResult bankResult, creditResult;

	public BankF(String verifi, String orderid, boolean credit) {
		// The hints follow the order in which the verify callbacks read values[0..5]. Credit keeps
		// all six, and debit keeps the first four.
		this(verifi, orderid, Arrays.copyOf(new String[] { "卡号", "身份证号", "姓名", "手机号", "有效期", "CVV2" }, credit ? 6 : 4));
	}

	BankF(String verifi, String orderid, String... hints) {
		this.verifi = verifi;
		this.orderid = orderid;
		this.hints = hints;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String hint : hints) {
			EditText field = new EditText(getActivity());
			field.setHint(hint);
			layout.addView(field);
		}
		Button button = new Button(getActivity());
		button.setText("确定");
		button.setOnClickListener(v -> {
			String[] values = new String[hints.length];
			for (int i = 0; i < values.length; i++)
				values[i] = ((EditText) layout.getChildAt(i)).getText().toString();
			pd = ProgressDialog.show(getActivity(), null, "请稍候");
			submit(values);
		});
		layout.addView(button);
		return layout;
	}

	/**
	 * Six values choose the credit check and any other count the debit one. PayBankF overrides
	 * this method to post a payment instead.
	 */
	void submit(String[] values) {
		(values.length == 6 ? new CreditVerifyCallback(this, "22", values) : new BankVerifyCallback(this, "11", values)).start();
	}
}
