/*
 * Follow-up form with a single input field, which also keeps the verified card details. submit
 * skips the length rule of BankF and starts BankPaymentThread with that one value, whose reply is
 * kept in payResult.
 */
package com.valnoza.sdk;

public class PayBankF extends BankF {

	final String card, idCard, name, phone, bankName, bankCode;
	final int cardType;
	BankResult payResult;

	PayBankF(String verifi, String orderid, String card, String idCard, String name, String phone, String validThru,
			String cvv2, String bankName, String bankCode, int cardType) {
		super(verifi, orderid, "短信验证码");
		this.card = card;
		this.idCard = idCard;
		this.name = name;
		this.phone = phone;
		this.bankName = bankName;
		this.bankCode = bankCode;
		this.cardType = cardType;
	}

	@Override
	void submit(String[] values) {
		new BankPaymentThread(this, values[0]).start();
	}
}
