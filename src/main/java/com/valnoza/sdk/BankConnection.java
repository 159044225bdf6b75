/*
 * Posts name-value form fields to the gateway address plus a step name, and wraps the JSON reply
 * in a BankResult. bankPayment builds the payment request, and the verify callbacks call post
 * directly from their worker threads.
 */
package com.valnoza.sdk;

import com.valnoza.sdk.util.BankConstants;

import java.net.*;
import java.util.Scanner;

final class BankConnection {

	BankResult bankPayment(String verifi, String orderid, String smsCode, String bankCode, String bankName, String phone,
			String card, String name, String idCard, String cardType) {
		return post("bankPayment", "verifi", verifi, "orderid", orderid, "smscode", smsCode, "bankcode", bankCode,
				"bankname", bankName, "phone", phone, "card", card, "name", name, "idcard", idCard, "cardtype", cardType);
	}

	/**
	 * Fields alternate name and value, and each value is URL-encoded. For ("a","1","b","x y") the
	 * body is a=1&b=x+y once substring(1) drops the leading "&". Any failure gives null: an odd
	 * field count, a null value, no fields, a network error or a reply that is not JSON.
	 */
	BankResult post(String step, String... fields) {
		try {
			String form = "";
			for (int i = 0; i < fields.length; i += 2)
				form += "&" + fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8");
			URLConnection c = new URL(BankConstants.URL + step).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(form.substring(1).getBytes());
			return new BankResult(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}
}
