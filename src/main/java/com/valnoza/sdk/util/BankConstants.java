/*
 * URL is joined directly to a step name, so it must end in a slash. All fields are static and
 * mutable, and the tests overwrite URL.
 */
package com.valnoza.sdk.util;

/** The last verified card and the gateway's address. */
public class BankConstants {

	public static String URL = "http://localhost:8080/";

	public static String Orderid, CardNumber, PersonID, AccountName, PhoneNumber, VALIDTHRU, CVV2;
}
