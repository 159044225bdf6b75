/*
 * Credit variant: the superclass constructor takes values 0 to 3, and this class adds values[4]
 * and values[5]. Its run replaces the superclass one, posts all six to creditVerify and fills
 * creditResult, so bankResult is left untouched.
 */
package com.valnoza.sdk;

final class CreditVerifyCallback extends BankVerifyCallback {

	final BankF creditFragment;
	final String validThru, cvv2;

	CreditVerifyCallback(BankF f, String cardType, String[] values) {
		super(f, cardType, values);
		this.creditFragment = f;
		this.validThru = values[4];
		this.cvv2 = values[5];
	}

	@Override
	public void run() {
		creditFragment.creditResult = creditFragment.conn.post("creditVerify", "verifi", creditFragment.verifi,
				"orderid", creditFragment.orderid, "card", cardNumber, "idcard", personId, "name", accountName, "phone",
				phoneNumber, "validthru", validThru, "cvv2", cvv2);
		creditFragment.mHandler.post(new CreditVerifySuccessTask(this));
	}
}
