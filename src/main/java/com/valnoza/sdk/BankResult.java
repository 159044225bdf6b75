/*
 * A parsed JSON reply. The getters use optString, so a missing key gives an empty string instead
 * of throwing, while malformed text makes the constructor throw, which post turns into null.
 */
package com.valnoza.sdk;

import org.json.*;

final class BankResult extends JSONObject {

	BankResult(String json) throws JSONException {
		super(json);
	}

	String getCode() { return optString("code"); }

	String getMessage() { return optString("message"); }

	String getOrderid() { return optString("orderid"); }

	String getBankname() { return optString("bankname"); }
}
