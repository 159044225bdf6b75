package com.valnoza.sdk;

import com.valnoza.sdk.util.BankConstants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Posts each step to the gateway at {@link BankConstants#URL}.
 */
final class BankConnection {

	BankResult bankPayment(String verifi, String orderid, String smsCode, String bankCode, String bankName, String phone,
			String card, String name, String idCard, String cardType) {
		return post("bankPayment", "verifi", verifi, "orderid", orderid, "smscode", smsCode, "bankcode", bankCode,
				"bankname", bankName, "phone", phone, "card", card, "name", name, "idcard", idCard, "cardtype", cardType);
	}

	/** POSTs name, value pairs form-encoded in UTF-8 to URL + step; null on any failure. */
	BankResult post(String step, String... fields) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2)
				form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) new URL(BankConstants.URL + step).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
			return new BankResult(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}
}
