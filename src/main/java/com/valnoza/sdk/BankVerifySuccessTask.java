package com.valnoza.sdk;

import com.valnoza.sdk.util.BankConstants;
import com.valnoza.sdk.util.T;
import com.valnoza.sdk.wxapi.PayNoSelectionActivity;

/**
 * Runs after a bank card verification request and acts on the result that BankVerifyCallback's
 * fragment holds. It always dismisses the progress dialog first. A "0000" code stores the order id
 * and the cardholder's details in static BankConstants fields, then has the host activity switch
 * to a new PayBankF in mode 11. Any other code shows the server's message. When no result arrived
 * at all, it shows a fixed network message instead.
 */
final class BankVerifySuccessTask implements Runnable {

	final BankVerifyCallback verifyState;

	BankVerifySuccessTask(BankVerifyCallback verifyState) {
		this.verifyState = verifyState;
	}

	@Override
	public final void run() {
		verifyState.bankFragment.pd.cancel();
		// A null bankResult means the request produced no response.
		if (verifyState.bankFragment.bankResult != null) {
			if ("0000".equals(verifyState.bankFragment.bankResult.getCode())) {
				BankConstants.Orderid = verifyState.bankFragment.bankResult.getOrderid();
				BankConstants.CardNumber = verifyState.cardNumber;
				BankConstants.PersonID = verifyState.personId;
				BankConstants.AccountName = verifyState.accountName;
				BankConstants.PhoneNumber = verifyState.phoneNumber;

				// A host that is not a PayActivity is cast to PayNoSelectionActivity. Both
				// branches build the same PayBankF. "1","1" sit where the credit task passes
				// validity and CVV2, and 11 is the card type that BankPaymentThread maps to
				// cashier type "2".
				if (verifyState.bankFragment.getActivity() instanceof PayActivity) {
					((PayActivity) verifyState.bankFragment.getActivity()).changeFrament(11,
							new PayBankF(verifyState.bankFragment.verifi, verifyState.bankFragment.orderid, verifyState.cardNumber, verifyState.personId,
									verifyState.accountName, verifyState.phoneNumber, "1", "1", verifyState.bankFragment.bankResult.getBankname(),
									verifyState.cardType, 11));
				} else {
					((PayNoSelectionActivity) verifyState.bankFragment.getActivity()).changeFrament(11, new PayBankF(
							verifyState.bankFragment.verifi, verifyState.bankFragment.orderid, verifyState.cardNumber, verifyState.personId,
							verifyState.accountName, verifyState.phoneNumber, "1", "1", verifyState.bankFragment.bankResult.getBankname(), verifyState.cardType,
							11));
				}

			} else {

				T.show(verifyState.bankFragment.getActivity(), verifyState.bankFragment.bankResult.getMessage(), 1);
			}
		} else {
			T.show(verifyState.bankFragment.getActivity(), "网络不给力", 1);
		}
	}
}
