package com.weltavel.sdk.sdkinit;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.weltavel.sdk.listener.MSDKCallback;
import com.weltavel.sdk.listener.ResultListener;
import com.weltavel.sdk.models.PlaceResponse;
import com.weltavel.sdk.sdkutils.AdDisplayHelper;
import com.weltavel.sdk.sdkutils.AdProviderHelper;
import com.weltavel.sdk.sdkutils.FakeCredentials;
import com.weltavel.sdk.sdkutils.JinliInit;
import com.weltavel.sdk.sdkutils.OppoAdHelper;
import com.weltavel.sdk.sdkutils.SdkBootstrap;
import com.weltavel.sdk.utils.AppInfo;
import com.weltavel.sdk.utils.ChannelConfig;
import com.weltavel.sdk.utils.HttpClient;
import com.weltavel.sdk.utils.InstalledApps;
import com.weltavel.sdk.utils.Preferences;
import com.weltavel.sdk.utils.SdkLogger;
import com.weltavel.sdk.utils.TextUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MlySDK {

	public  static  ArrayList<PlaceResponse.Place> listDataBeans;
	 private static MlySDK sInstance=null;
	private MlySDK() {
		super();
	}
	private static synchronized MlySDK getInstance(){
		if(sInstance==null)
			sInstance=new MlySDK();
		
		return sInstance;
	}
	
	public static void init(final Activity activity, String appKey, boolean enabled, MSDKCallback msdkCallback) {
		setDebug(enabled);
		ApplicationInfo appInfo = null;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (appInfo != null){

			String appkeyTmp = null;
			if (appInfo.metaData != null) {
				appkeyTmp=appInfo.metaData.getString("");
			}

			if(!(appkeyTmp==null)){

				Preferences.put(activity, "", appkeyTmp);

				if(activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.LOLLIPOP){

					String imei = AppInfo.getImei(activity);
					String cid = AppInfo.getAndroidId(activity);
					String mac = AppInfo.getMacAddress(activity);
					String enId = (mac!=null)?TextUtil.encode("", mac):"";
					String enV = TextUtil.encode("", "1.4.2");

					String enImei = (imei!=null)?TextUtil.encode("", imei):"";
					String enCid = (cid!=null)?TextUtil.encode("", cid):"";

					String cidUTF = "";
					String imeiUTF = "";
					String macUTF = "";
					String vUTF = "";

					try {
						if(enImei!=null || enCid!=null){
							imeiUTF = URLEncoder.encode(enImei,"UTF-8");
							cidUTF = URLEncoder.encode(enCid,"UTF-8");
						}
						if(enId!=null){
							macUTF = URLEncoder.encode(enId,"UTF-8");
						}
						vUTF = URLEncoder.encode(enV,"UTF-8");

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					try {
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("appkey", appkeyTmp);
						if (imei != null) {
							params.put("", imeiUTF);
						}
						if (cid != null) {
							params.put("", cidUTF);
						}
						params.put("mac", macUTF);
						params.put("", vUTF);

						HttpClient.post(activity, "https://stat.sdk.example/api/V3/init/player", new ResultListener() {
							@Override
							public void onResult(String result) {

								if (msdkCallback != null) {
									msdkCallback.onSuccess(result);
								}
							}

							@Override
							public void onError(Exception e) {
								if (msdkCallback != null) {
									msdkCallback.onFail(e.getMessage());
								}
							}
						}, params);
					} catch (Exception e) {
					}

				}
				else if(activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP){

					String mac = AppInfo.getMacAddress(activity);
					String enId =(mac!=null)? TextUtil.encode("", mac):null;
					String enV = TextUtil.encode("", "1.4.2");

					String macUTF = null;
					String vUTF = "";

					try {

						if(enId!=null){
							macUTF = URLEncoder.encode(enId,"UTF-8");
						}
						vUTF =URLEncoder.encode(enV,"UTF-8");

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					try {
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("appkey", appkeyTmp);
						params.put("mac", macUTF);
						params.put("", vUTF);

						HttpClient.post(activity, "https://stat.sdk.example/api/V3/init/player", new ResultListener() {
							@Override
							public void onResult(String result) {

								if (msdkCallback != null) {
									msdkCallback.onSuccess(result);
								}
							}

							@Override
							public void onError(Exception e) {
								if (msdkCallback != null) {
									msdkCallback.onFail(e.getMessage());
								}

							}
						}, params);
					} catch (Exception e) {
					}

				}

				try {
					initAdSdks(activity, appKey);
					loadPlaceList(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else {
			SdkLogger.log("appkey is null ");
		}

		
	}

	public static void loadPlaceList(Activity activity){
		String token  = Preferences.get(activity, "token", "");

		try {
			Map<String , Object> params = new HashMap<String, Object>();
			params.put("pfCode", ChannelConfig.channel);
			HttpClient.post(activity, "http://stat.sdk.example/api/V3/place/list", token, new ResultListener() {
				@Override
				public void onResult(String result) {

					try {
						listDataBeans = new ArrayList<>();

						JSONObject jsonObject = new JSONObject(result);
						String status_code = jsonObject.getString("status_code");
						if(status_code.equals("201")){
							JSONArray jsonArray = jsonObject.getJSONArray("data");


							for(int i = 0 ; i<jsonArray.length() ; i++){

								JSONObject data = jsonArray.getJSONObject(i);
								PlaceResponse.Place place = new PlaceResponse.Place();

								place.setPlace(data.getInt("place"));
								place.setEnabled(data.getString("is_enable"));

								listDataBeans.add(place);
							}
						}else {
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(Exception e) {

				}
			},params);
		}catch (Exception e){
			e.printStackTrace();
			return;
		}
	}

	private static void initAdSdks(Activity activity, String appKey){

		if(AppInfo.hasClass(""))
			SdkBootstrap.init(activity);

		if(AppInfo.hasClass("")){
			AdProviderHelper.init(activity);
		}
		if(AppInfo.hasClass("com.oppo.mobad.api.MobAdManager")&&
				InstalledApps.getInstalledApps(activity).contains("gamecenter")&&
					Build.MANUFACTURER.toLowerCase().contains("oppo")){

			ChannelConfig.channel="oppo";

			try{
				OppoAdHelper.initOppo(activity, appKey);
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		if(AppInfo.hasClass("com.vivo.mobilead.manager.VivoAdManager")&&
				InstalledApps.getInstalledApps(activity).contains("vivo")&&
				Build.MANUFACTURER.toLowerCase().contains("vivo")){

			ChannelConfig.channel="vivo";

		}
		if(AppInfo.hasClass("com.shenqi.video.AdBanner")&&
				InstalledApps.getInstalledApps(activity).contains("")){
			ChannelConfig.channel="";
			try{
				AdDisplayHelper.enable();
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		if(AppInfo.hasClass("")&&
				InstalledApps.getInstalledApps(activity).contains("jinli")){
			ChannelConfig.channel="jinli";
			try{
				JinliInit.init();
			}catch (Exception e){
				e.printStackTrace();
			}

		}
		if(AppInfo.hasClass("com.miui.zeus.mimo.sdk.MimoSdk")&&
				InstalledApps.getInstalledApps(activity).contains("")){
			ChannelConfig.channel="mimo";

			try {
				FakeCredentials.stubLoad();
			}catch (Exception e){
				e.printStackTrace();

			}

		}


	}

	private static void initStat(final Activity activity, final String appKey, MSDKCallback msdkCallback) {
		if(activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.LOLLIPOP){

			String imei = AppInfo.getImei(activity);
			String cid = AppInfo.getAndroidId(activity);
			String mac = AppInfo.getMacAddress(activity);
			String enId = (mac!=null)?TextUtil.encode("", mac):"";
			String enV = TextUtil.encode("", "1.4.2");

			String enImei = (imei!=null)?TextUtil.encode("", imei):"";
			String enCid = (cid!=null)?TextUtil.encode("", cid):"";

			String cidUTF = "";
			String imeiUTF = "";
			String macUTF = "";
			String vUTF = "";

			try {
				if(enImei!=null || enCid!=null){
					imeiUTF = URLEncoder.encode(enImei,"UTF-8");
					cidUTF = URLEncoder.encode(enCid,"UTF-8");
				}
				if(enId!=null){
					macUTF = URLEncoder.encode(enId,"UTF-8");
				}
				vUTF = URLEncoder.encode(enV,"UTF-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("appkey", appKey);
				if (imei != null) {
					params.put("", imeiUTF);
				}
				if (cid != null) {
					params.put("", cidUTF);
				}
				params.put("mac", macUTF);
				params.put("", vUTF);

				HttpClient.post(activity, "https://stat.sdk.example/api/V3/init/player", new ResultListener() {
					@Override
					public void onResult(String result) {

						if (msdkCallback != null) {
							msdkCallback.onSuccess(result);
						}
					}

					@Override
					public void onError(Exception e) {
						if (msdkCallback != null) {
							msdkCallback.onFail(e.getMessage());
						}
					}
				}, params);
			} catch (Exception e) {
			}

		}
		else if(activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP){

			String mac = AppInfo.getMacAddress(activity);
			String enId =(mac!=null)? TextUtil.encode("", mac):null;
			String enV = TextUtil.encode("", "1.4.2");

			String macUTF = null;
			String vUTF = "";

			try {

				if(enId!=null){
					macUTF = URLEncoder.encode(enId,"UTF-8");
				}
				vUTF =URLEncoder.encode(enV,"UTF-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			try {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("appkey", appKey);
				params.put("mac", macUTF);
				params.put("", vUTF);

				HttpClient.post(activity, "https://stat.sdk.example/api/V3/init/player", new ResultListener() {
					@Override
					public void onResult(String result) {

						if (msdkCallback != null) {
							msdkCallback.onSuccess(result);
						}
					}

					@Override
					public void onError(Exception e) {
						if (msdkCallback != null) {
							msdkCallback.onFail(e.getMessage());
						}

					}
				}, params);
			} catch (Exception e) {
			}

		}


	}

	private static void setDebug(boolean enabled) {
			SdkLogger.debug=enabled;
	}
}
