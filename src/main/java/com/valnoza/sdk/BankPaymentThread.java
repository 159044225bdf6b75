/*
 * Runs the bank payment request off the main thread, stores the result in the fragment's payResult
 * and posts a BankPaymentPostTask to the fragment's handler so the result is handled there.
 */
package com.valnoza.sdk;

final class BankPaymentThread extends Thread {

	final PayBankF bankFragment;
	final String smsCode;

	BankPaymentThread(PayBankF f, String smsCode) {
		this.bankFragment = f;
		this.smsCode = smsCode;
	}

	@Override
	public final void run() {
		String cashier_cardType;

		// Card type 11 maps to cashier type "2", and every other value, such as 22, maps to "1".
		if(bankFragment.cardType == 11)
			cashier_cardType = "2";
		else
			cashier_cardType = "1";


		bankFragment.payResult = bankFragment.conn.bankPayment(bankFragment.verifi, bankFragment.orderid, smsCode, bankFragment.bankCode, bankFragment.bankName, bankFragment.phone, bankFragment.card, bankFragment.name, bankFragment.idCard, cashier_cardType);

		bankFragment.mHandler.post(new BankPaymentPostTask(this));
	}

}
