package com.valnoza.sdk;

import com.valnoza.sdk.util.BankConstants;
import com.valnoza.sdk.util.T;
import com.valnoza.sdk.wxapi.PayNoSelectionActivity;

/**
 * Handles the result of a credit card verification request for CreditVerifyCallback's fragment,
 * and mirrors the bank flow. It dismisses the progress dialog first. On a "0000" code it stores
 * the order id, the cardholder's details and the card's validity date and CVV2 in static
 * BankConstants fields. It then has the host activity switch to a new PayBankF in mode 22. Any
 * other code shows the server's message, and a missing result shows a fixed network message.
 */
final class CreditVerifySuccessTask implements Runnable {

	final CreditVerifyCallback	creditState;

	CreditVerifySuccessTask(CreditVerifyCallback creditState) {
		this.creditState = creditState;
	}

	@Override
	public final void run() {
		// The dialog is cancelled before any branch, so it closes on success, on failure and when
		// no response came back.
		creditState.creditFragment.pd.cancel();
		if (creditState.creditFragment.creditResult != null) {
			if ("0000".equals(creditState.creditFragment.creditResult.getCode())) {
				BankConstants.Orderid = creditState.creditFragment.creditResult.getOrderid();
				BankConstants.CardNumber = creditState.cardNumber;
				BankConstants.PersonID = creditState.personId;
				BankConstants.AccountName = creditState.accountName;
				BankConstants.PhoneNumber = creditState.phoneNumber;
				// Unlike the bank task, this also keeps the validity date and CVV2 in static
				// fields.
				BankConstants.VALIDTHRU = creditState.validThru;
				BankConstants.CVV2 = creditState.cvv2;

				// 22 is passed both as the fragment index and as PayBankF's last argument.
				// BankPaymentThread maps it, like any value other than 11, to cashier type "1".
				if (creditState.creditFragment.getActivity() instanceof PayActivity) {
					((PayActivity) creditState.creditFragment.getActivity()).changeFrament(22, new PayBankF(
							creditState.creditFragment.verifi, creditState.creditFragment.orderid, creditState.cardNumber, creditState.personId,
							creditState.accountName, creditState.phoneNumber, creditState.validThru, creditState.cvv2,
							creditState.creditFragment.creditResult.getBankname(), creditState.cardType, 22));
				} else {
					((PayNoSelectionActivity) creditState.creditFragment.getActivity()).changeFrament(22, new PayBankF(
							creditState.creditFragment.verifi, creditState.creditFragment.orderid, creditState.cardNumber, creditState.personId,
							creditState.accountName, creditState.phoneNumber, creditState.validThru, creditState.cvv2,
							creditState.creditFragment.creditResult.getBankname(), creditState.cardType, 22));
				}
			} else {
				// Any non-"0000" code shows the server's own message.
				T.show(creditState.creditFragment.getActivity(), creditState.creditFragment.creditResult.getMessage(), 1);
			}
		} else {
			// A null creditResult means the request produced no response.
			T.show(creditState.creditFragment.getActivity(), "网络不给力", 1);
		}
	}
}
