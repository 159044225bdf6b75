package com.valnoza.sdk.util;

/**
 * The card of the last successful verification, and the gateway's base address.
 */
public class BankConstants {

	/** The gateway's base address; each step's name is appended to it. */
	public static String URL = "http://localhost:8080/";

	public static String Orderid, CardNumber, PersonID, AccountName, PhoneNumber, VALIDTHRU, CVV2;
}
