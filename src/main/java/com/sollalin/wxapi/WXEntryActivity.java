/*
 * Receives WeChat SDK callbacks and relays the result to the rest of the app. onCreate and
 * onNewIntent both hand the incoming intent to the IWXAPI handler, which calls back into onReq or
 * onResp. onResp packs the response's error code, type, error string and, for auth responses, the
 * authorization code into a broadcast with action "<package>.weixinshare". It logs the outcome and
 * then closes the activity. The api field is created once in onCreate and reused by onNewIntent.
 */
package com.sollalin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private IWXAPI api;
	private static final String TAG = "WXEntryActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()), false);
		api.handleIntent(getIntent(), this);
		Log.v(TAG, "onCreate");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this intent instead of
		// the one that first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
		Log.v(TAG, "onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		Log.v(TAG, "onReq");
	}
	
	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent();
		intent.putExtra("errCode", resp.errCode);
		intent.putExtra("type", resp.getType());
		intent.putExtra("msg", resp.errStr);
		// Only auth responses are cast to SendAuth.Resp, because other response types do not carry
		// a code field.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			intent.putExtra("code", ((SendAuth.Resp)resp).code);
		}
		intent.setAction(getPackageName() + ".weixinshare");
		// Limiting the broadcast to the app's own package keeps other apps from receiving the code
		// and result.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		
		// The switch only logs, since the broadcast has already gone out whatever the error code
		// is.
		switch(resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			{
				Log.v(TAG, "发送成功");
				break;
			}
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			{
				Log.v(TAG, "发送取消");
				break;
			}
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			{
				Log.v(TAG, "发送被拒绝");
				break;
			}
		default :
			{
				Log.v(TAG, "发送返回");
				break;
			}
		} 
		// The activity closes after every response, including errors.
		finish();
	}
}
