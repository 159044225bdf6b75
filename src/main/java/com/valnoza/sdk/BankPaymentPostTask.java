/*
 * Reports a payment held in the fragment's payResult. It dismisses pd and toasts either the
 * gateway message or a network-failure text when payResult is null. Only on code 0000 does it set
 * RESULT_OK and finish the activity.
 */
package com.valnoza.sdk;

import android.app.Activity;

import com.valnoza.sdk.util.T;

final class BankPaymentPostTask implements Runnable {

	final BankPaymentThread payment;

	BankPaymentPostTask(BankPaymentThread payment) {
		this.payment = payment;
	}

	@Override
	public final void run() {
		PayBankF f = payment.bankFragment;
		Activity activity = f.getActivity();
		f.pd.dismiss();
		T.show(activity, f.payResult == null ? "网络不给力" : f.payResult.getMessage(), 1);
		if (f.payResult != null && "0000".equals(f.payResult.getCode())) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
