/*
 * Cocos2d-x activity that connects native game code to payment, advertising and an exit dialog.
 * Native code calls the static methods pay, showCS, showTxt and getIsShowV. pay posts a message to
 * a static handler, which maps a purchase index to a "productId,name,price" record. Depending on
 * typeValue, the handler then either asks for confirmation and pays through the Meizu platform, or
 * pays through SDK directly. Results go back to native code through toPay, which buySuccessJava
 * queues on the GL thread. The static fields mActivity, mContext and indexBuy are shared by every
 * path and are set in onCreate or by the handler.
 */
package org.renneno.feiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.weltavel.sdk.adinit.MlyAd;
import com.weltavel.sdk.listener.MSDKCallback;
import com.weltavel.sdk.listener.MlyADCallback;
import com.weltavel.sdk.sdkinit.MlySDK;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.mly.SDK;
import org.mly.callback.ISDKCallback;

public class feiji extends Cocos2dxActivity implements MzPayListener,MzLoginListener {

	static{
		// Loads the native library when the class is initialized, before any instance exists, so
		// the native toPay method can be bound.
		System.loadLibrary("cocos2dcpp");
		
	}
	private static Activity mActivity;
	/**
	 * Picks the purchase path in the handler. A value of 1 shows a confirmation dialog and pays
	 * through Meizu; any other value goes straight to SDK.startPay. It stays 1 until SDK init
	 * succeeds.
	 */
	public static int typeValue = 1;
	private static String[] infos;
	private static Activity mContext;

	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static helpers build dialogs, toasts and payments from these references, so they
		// must be set before native code calls in.
		mContext = this;

		
		mActivity = this;
		initSDK();
	}
	
	@Override  
	public void onAttachedToWindow() {  
	    super.onAttachedToWindow();
	    // Passes this activity as the listener, so the outcomes of queried orders arrive in
	    // onPayResult at the end of this class.
	    MzGameCenterPlatform.orderQueryConfirm(this, this);  
	} 

	private void initSDK(){
		try {
			
			SDK.init(this,new ISDKCallback() {
				@Override
				public void onSuccess(int code, HashMap ret) {
					System.out.println("------onSuccess");
					
					boolean flag = true;
					// IMSI
					String imsi = SDK.getDeviceInfo(6);
					// 460 is the mobile country code of China. A non-empty IMSI with any other
					// prefix keeps typeValue at 1 and skips the extra value, while an empty IMSI
					// still reads it.
					if(!TextUtils.isEmpty(imsi) && !imsi.startsWith("460")){
						flag = false;
						typeValue = 1;
					}
					
				
					
					if(flag){
						int value = SDK.getExtraValue();
						System.out.println("------value:"+value);
						typeValue = value;
					}
					
				}

				@Override
				public void onProgress(int code, String status, String process) {
					
				}

				@Override
				public void onFail(int code, int ret, String msg) {
					System.out.println("------onFail");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		MlySDK.init(this, "", true, new MSDKCallback() {
			
			@Override
			public void onSuccess(String arg0) {
				System.out.println("--------suc mly");
			}
			
			@Override
			public void onFail(String arg0) {
				System.out.println("--------fai mly");
			}
		});
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB565 color with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	/**
	 * Built with the no-argument constructor, so it uses the Looper of the thread that initialized
	 * the class, which is the main thread for an activity. pay can therefore be called from the GL
	 * thread while the dialogs are still built here.
	 */
	private static Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// exit dialog
				createExitDialog();
				break;
				
			case 0:
				// pay
				indexBuy = msg.arg1;
				String gName = getGiftNameByIndex(indexBuy);
				String[] strArr = gName.split(","); 
				infos = strArr;
				// With typeValue 1, indexes 100 and 111 are granted at once, with no payment.
				if(typeValue == 1){
					if(indexBuy == 100 || indexBuy == 111){
						buySuccessJava(indexBuy);
					}else{
						createPayDialog(strArr);
					}
				}else{
					createPayUI2(strArr);
				}
				break;
			}
		}
	};
	
	
	private static int indexBuy = 0;
	
	
	/**
	 * Each entry has the form "productId,name,price", with the price in hundredths of a yuan. For
	 * example, 103 gives product 3 at 100, which is 1.00 yuan. Any index not listed returns an
	 * empty string.
	 */
	private static String getGiftNameByIndex(int value){
		String resu = "";
		switch (value) {
		case 100:
			resu = "11,每日领取,2000";
			break;
		case 101: 
			resu = "1,尖峰战机,600";
			break;
			
		case 102:
			resu = "2,雷霆战机,1000";
			break;
		case 103:
			// 1000金币
			resu = "3,购买1000金币,100";
			break;
		case 104:
			resu = "4,2288金币,200";
			break;
		case 105: 
			resu = "5,6688金币,500";
			break;
		case 106:
			resu = "6,15888金币,1000";
			break;

		case 109:
			resu = "7,满血复活,1000";
			break;
		case 110:
			resu = "8,超值礼包,1000";
			break;

		case 111: 
			resu = "9,过关礼包,1000";
			break;
		case 112:
			resu = "10,幸运礼包,3000";
			break;
			
			
		}
		
		return resu;
	}


	
	/**
	 * The listener reads indexBuy when the result arrives, not when the order was placed. On
	 * failure, indexes 110, 109 and 111 report 9999, 9998 and 9997 to native code directly,
	 * without the GL queue.
	 */
	private static void doPay(final String[] strArr){
		Bundle payInfo = generatePayInfo(strArr);
		if (payInfo != null) {
			// 调用接口
			MzGameCenterPlatform.singlePay(mActivity, payInfo,
					new MzPayListener() {
						@Override
						public void onPayResult(int code, Bundle info,
								String errorMsg) {
							System.out.println("----errorMsg:"+errorMsg+" , code:"+code+" , info:"+info);
							String orderID = "";
							if(info!=null){
								orderID = info.getString("orderId"); 
							}
							
							if(code == 0){
								Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();
								buySuccessJava(indexBuy);
							}else{
								Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
								if(indexBuy==110){
									toPay(9999);
								}else if(indexBuy==109){
									toPay(9998);
								}else if(indexBuy==111){
									toPay(9997);
								}
							}
						}
					});
		}
		

	}

	private static Bundle generatePayInfo(final String[] strArr) {
		double money = 0;
		// 商品名称
		String body = null;

		try {
			// Appending ".00" and dividing by 100 turns hundredths into yuan, so "600" becomes
			// 600.00 / 100 = 6.0. A missing or non-numeric field leaves money at 0, which the
			// check below rejects.
			money = Double.parseDouble(strArr[2] + ".00") / 100;
			body = strArr[1];
		} catch (Exception e) {
			
		}

		if (money <= 0 || TextUtils.isEmpty(body)) {
			// 支付金额需大于0，且商品名称不能为空
			Toast.makeText(mActivity, "订单信息错误", Toast.LENGTH_SHORT).show();

			return null;
		}

		// 商户app id
		String appId = MyApplication.GAME_ID;
		// cp自定义数据
		String userInfo = strArr[1];
		// 金额（注意是元为单位）
		String price = String.valueOf(money);
		// 商户网站的公司的订单id, 商户用于唯一标识订单的。
		String cpOrderId = "" + System.currentTimeMillis();
		// 商品id, 用于唯一标识商品
		String productId = strArr[0];
		// 产品标题
		String subject = body;
		// 产品详述
		String bodyDetail = "";
		// 支付类型
		int payType = 0;

		// The fields are joined in alphabetical key order, and then ":" plus GAME_SECRET is
		// appended before MD5 signing. The bundle below repeats the same values, so any change
		// must be made in both places. cpOrderId comes from an earlier clock read and can differ
		// from time.
		long time = System.currentTimeMillis();
		String paramString = "app_id=" + appId + "&";// 商户app id
		paramString += "cp_order_id=" + cpOrderId + "&";// cp订单id
		paramString += "create_time=" + time + "&";// 订单创建时间
		paramString += "pay_type=" + payType + "&";// 支付类型
		paramString += "product_body=" + bodyDetail + "&";// 商品详述
		paramString += "product_id=" + productId + "&";// 商品Id
		paramString += "product_subject=" + subject + "&";// 商品标题
		paramString += "total_price=" + price + "&";// 商品价格，以元为单位
		paramString += "user_info=" + userInfo;// cp自定义数据
		paramString += ":" + MyApplication.GAME_SECRET;// 用冒号加上app secret
		String sign = MD5Utils.sign(paramString);
		String signType = "md5";// 签名方式
		Bundle bundle = new Bundle();
		bundle.putString("orderAppid", appId);
		bundle.putString("cpInfo", userInfo);
		bundle.putString("amount", price);
		bundle.putString("orderId", cpOrderId);
		bundle.putString("productBody", bodyDetail);
		bundle.putString("productId", productId);
		bundle.putString("productSubject", subject);
		bundle.putInt("payType", payType);
		bundle.putString("sign", sign);
		bundle.putString("signType", signType);
		bundle.putBoolean("dis_sms", true);
		bundle.putLong("createTime", time);
		int payChannel = 0;
		bundle.putInt("payChannel", payChannel);
		
		return bundle;
	}

	

	public void showProgress(){
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("正在初始化支付。。。");
		dialog.setCancelable(false);
		dialog.show();
	}

	
	private static void createPayUI2(String[] strArr){
		// Captures the index now, so a later pay call that changes indexBuy does not change which
		// item is granted. The fail callback reports nothing back.
		final int payIndex = indexBuy;
		
		// The product id is parsed as an int; for example, index 103 gives 3.
		SDK.startPay(Integer.parseInt(strArr[0]), new ISDKCallback() {
			
			@Override
			public void onSuccess(int arg0, HashMap arg1) {
				//接口回调
				buySuccessJava(payIndex);
			}
			
			@Override
			public void onProgress(int arg0, String arg1, String arg2) {
				
			}
			
			@Override
			public void onFail(int arg0, int arg1, String arg2) {
				
			}
		});
	}

	
	/**
	 * The negative button carries the confirm label and exits: it calls finish, then System.exit
	 * ends the process. The positive button only closes the dialog.
	 */
	private static void createExitDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
		ab.setMessage("是否确定退出？")
		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				mContext.finish();
				System.exit(0);
			}
		}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		}).create().show();
	}
	
	private static void createPayDialog(final String[] strArr){
		AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
		ab.setTitle("购买"+strArr[1])
		.setMessage("是否愿意花费"+Integer.parseInt(strArr[2])/100+".00元,购买"+strArr[1]+",客服电话：010-55501234")
		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				doPay(strArr);
			}
		}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Cancelling sends the same codes to native code as a failed payment.
				if(indexBuy==110){
					toPay(9999);
				}else if(indexBuy==109){
					toPay(9998);
				}else if(indexBuy==111){
					toPay(9997);
				}
			}
		}).create().show();
	}
	
	

	/**
	 * 999 requests the exit dialog, 998 posts message 2, and every other value posts message 0
	 * with the index as a purchase.
	 */
	public static void pay(final int index) {
		System.out.println("pay======双击==========index:"+index);
		
		switch (index) {
		case 999:
			
			Message msg = handler.obtainMessage(1);
			handler.sendMessage(msg);
			break;
		case 998:
			Message msg3 = handler.obtainMessage(2);
			handler.sendMessage(msg3);
			break;
		default:
			Message msg1 = handler.obtainMessage(0);
			msg1.arg1 = index;
			handler.sendMessage(msg1);
			break;
		}
		
	}
	
	
	public static void showTxt(final int index){
		// Posts to the UI thread, because callers may be on another thread.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, "金币不足,index:"+index, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	
	public static void showCS(final int index){
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Index 99 is ignored; 1 and 4 go to showAD, 2 and 3 go to showADV, and any other
				// value does nothing.
				if(index != 99){
					switch (index) {
					case 1:
						showAD(index);
						break;
					case 2:
						showADV(index);
						break;
					case 3:
						showADV(index);
						break;
					case 4:
						showAD(index);
						break;

					default:
						break;
					}
				}
			
			}
		});
	}
	public static int getShowType(){
		return typeValue;
	}
	/**
	 * Turns the MlyAd.isShow result into 1 for true and 0 for false.
	 */
	public static int getIsShowV(int index){
		boolean bool = MlyAd.isShow(mActivity, index);
		int resu = 0;
		if(bool){
			resu = 1;
		}
		System.out.println("----------getIsShowV:"+index+",isShow:"+resu);
		return resu;
	}
	/**
	 * showAD and showADV make the same MlyAd.init call and ignore every callback result.
	 */
	public static void showAD(int index){
		System.out.println("-------showAD:"+index);
		MlyAd.init(mActivity, index, new MlyADCallback() {
			@Override
			public void onSuccess(String arg0) {
			}
			
			@Override
			public void onFail(String arg0) {
			}
			
			@Override
			public void onClick() {
				
			}
		});
	}
	public static void showADV(int index){
		
		System.out.println("-----showADV:"+index);
		MlyAd.init(mActivity, index, new MlyADCallback() {
			@Override
			public void onSuccess(String arg0) {
			}
			
			@Override
			public void onFail(String arg0) {
			}
			
			@Override
			public void onClick() {
				
			}
		});
		
	}
	
	/**
	 * Queues the call on the GL renderer thread, so native toPay runs there and not on the UI
	 * thread.
	 */
	public static void buySuccessJava(final int realIndex){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				System.out.println("buySuccessJava================index:"+realIndex);
				toPay(realIndex);
			}
		});
		
		
	}
	public static native void toPay(int index);

	@Override
	public void onLoginResult(int code, MzAccountInfo info, String errorMsg) {
		if (code == 0) {
			Toast.makeText(mActivity, "登录成功", Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * Like the doPay listener, this credits indexBuy as it stands when the result arrives.
	 */
	@Override
	public void onPayResult(int code, Bundle info, String errorMsg) {
		String orderID = "";
		if(info!=null){
			orderID = info.getString("orderId"); 
		}
		
		if(code == 0){
			Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();
			buySuccessJava(indexBuy);
		}else{
			Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
			if(indexBuy==110){
				toPay(9999);
			}else if(indexBuy==109){
				toPay(9998);
			}else if(indexBuy==111){
				toPay(9997);
			}
		}
		
	}

	
}
