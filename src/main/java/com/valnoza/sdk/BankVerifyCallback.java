/*
 * Worker thread for the debit check. It posts verifi, orderid, card, ID, name and phone to
 * bankVerify and stores the reply in bankResult, which is null on failure. It then posts
 * BankVerifySuccessTask to the main looper.
 */
package com.valnoza.sdk;

class BankVerifyCallback extends Thread {

	final BankF bankFragment;
	final String cardType, cardNumber, personId, accountName, phoneNumber;

	BankVerifyCallback(BankF f, String cardType, String[] values) {
		this.bankFragment = f;
		this.cardType = cardType;
		this.cardNumber = values[0];
		this.personId = values[1];
		this.accountName = values[2];
		this.phoneNumber = values[3];
	}

	@Override
	public void run() {
		bankFragment.bankResult = bankFragment.conn.post("bankVerify", "verifi", bankFragment.verifi, "orderid",
				bankFragment.orderid, "card", cardNumber, "idcard", personId, "name", accountName, "phone", phoneNumber);
		bankFragment.mHandler.post(new BankVerifySuccessTask(this));
	}
}
