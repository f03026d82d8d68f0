/*
 * Links BaseSdk's init, login, pay and destroy hooks to the SDK reached through MzwApiFactory, and
 * reports results back through BaseSdk's static callbacks. SDKInit must run first, because it
 * stores the activity that every later toast uses. Login and pay results come in through the inner
 * callback classes, which post UI work to the main looper. A static isLogined flag makes every
 * repeat login log out first.
 */
package com.bellabex.zx;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bellabex.contant.SdkContants;
import com.bellabex.sdklib.BaseSdk;
import com.bellabex.sdklib.PayInfo;
import com.bellabex.sdklib.PlatformUtil;
import com.bellabex.sdklib.R;
import com.jaldara.sdk.login.MzwApiCallback;
import com.jaldara.sdk.login.MzwApiFactory;
import com.jaldara.sdk.pay.domain.Order;

public class ZxSdk extends BaseSdk {
	private static final String TAG = "ZxSdk";
	private static Activity activity = null;
	private static boolean isLogined = false;
	private static ZxSdk instance = null;

	public ZxSdk(Activity activity) {
		super(activity, R.string.app_name);
	}
	@Override
	public void SDKInit() {

		activity = GetActivity();
		instance = this;
		// With no network, init reports -1 at once and the SDK's init is never called.
		if(PlatformUtil.IsNetworkAvailable())
		{
		MzwApiFactory.getInstance().init(GetActivity(), 1, new MzwApiCallback() {
			@Override
			public void onResult(int code, Object data) {
                // Code 1 is the only success; any other code shows an init-failure toast and
                // reports -1.
                if (code == 1) {					
					BaseSdk.SDKInitFinishCallBack(0);
				} else {
					Handler uiHandler = new Handler(Looper.getMainLooper());
					uiHandler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity.getApplicationContext(),"初始化失败,请检查网路是否连接" , Toast.LENGTH_LONG).show();					
					}
					});
					
					BaseSdk.SDKInitFinishCallBack(-1);
				}
			}
		});
		}
		else
		{
			BaseSdk.SDKInitFinishCallBack(-1);
		}
		
		// The network check is posted to the main thread whatever the init outcome is, including
		// the no-network path.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				PlatformUtil.CheckNetWork();								
			}
		});
		
		
	}
	@Override
	public void SDKLogin(String info ) {
		// isLogined is only ever set to true on a successful login, so every later login call logs
		// out first.
		if(isLogined)
		{
			MzwApiFactory.getInstance().doLogout(GetActivity());
		}
		MzwApiFactory.getInstance().doLogin(GetActivity(), new LoginCallback());
	}
	@Override
	public void  SDKPay(String info) {
		Log.i(TAG, info);
		PayInfo orderInfo = new PayInfo().parseOrderInfo(info);
		// Price is in hundredths: quantity 2 at price 650 gives 1300 / 100.0, which is "13.0".
		String money = "" + orderInfo.getQuantity() * orderInfo.getPrice() / 100.0;
		String orderNo = orderInfo.getOrderNo();
	    
		Order order = new Order();
		// The game's order number goes in extern, so the SDK order carries it.
		order.setExtern(orderNo);
		// Double.valueOf(...).intValue() cuts off fractions, so "13.0" becomes 13 and "12.5"
		// becomes 12.
		order.setMoney(Double.valueOf(money).intValue());
		order.setProductdesc("");
		order.setProductid("1001");
		order.setProductname("元宝");
		MzwApiFactory.getInstance().doPay(GetActivity(), order,
				new PayCallback());
	}
	
	@Override
	public void SDKToUserCenter(String info) {
		
	}
	
	public static void onStop(){
		
	}
	
	public static void onResume(){
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		MzwApiFactory.getInstance().destroy(GetActivity());
	}
	
	private class PayCallback implements MzwApiCallback {
		@Override
		public void onResult(final int code, final Object data) {
			Handler uiHandler = new Handler(Looper.getMainLooper());
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
				// Only code 1 reaches BaseSdk, through the recharge callback; codes 3, 4 and the
				// rest just show a toast.
				if (code == 1) {
					Order order = (Order) data;
					Log.i("mzw_sdk_pay", "order:" + order.getProductname());
					BaseSdk.SDKCommonHandleCallBack(SdkContants.RECHARGE_CODE);
				} else if (code == 3) {
					Toast.makeText(activity.getApplicationContext(),
							"processing", Toast.LENGTH_LONG).show();
				} else if (code == 4) {
					Toast.makeText(activity.getApplicationContext(),
							"pay cancel", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(activity.getApplicationContext(),
							"pay error", Toast.LENGTH_LONG).show();
				}
			}});
		}
	}
	
	private class LoginCallback implements MzwApiCallback {
		@Override
		public void onResult( int code, Object data) {
			Log.i("mzw_net_modify", "data:" + data);
			if (code == 1) {
				// data goes in through %s (its toString), so a token abc gives {"token":"abc"}.
				String jsonInfo = String.format("{\"token\":\"%s\"}", data);  
				isLogined = true;
				BaseSdk.SDKLoginPanelCallBack(0 ,jsonInfo);
			} else {
				Handler uiHandler = new Handler(Looper.getMainLooper());
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity.getApplicationContext(), "login error",
								Toast.LENGTH_LONG).show();
					}
				});
				BaseSdk.SDKLoginPanelCallBack(-1, "");
			}
		}
	}

}
