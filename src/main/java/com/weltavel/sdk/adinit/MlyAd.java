/*
 * Static entry points for ads. isShow checks whether a place is enabled in the place list held by
 * MlySDK, init sends an interstitial for a place to the helper for the current ChannelConfig
 * channel, and reportAdShow posts a show event with the stored token. isShow only reads
 * MlySDK.listDataBeans, so it answers false until that list is filled.
 */
package com.weltavel.sdk.adinit;

import android.app.Activity;

import com.weltavel.sdk.listener.MlyADCallback;
import com.weltavel.sdk.listener.ResultListener;
import com.weltavel.sdk.models.PlaceResponse;
import com.weltavel.sdk.sdkinit.MlySDK;
import com.weltavel.sdk.sdkutils.AdDisplayHelper;
import com.weltavel.sdk.sdkutils.OppoAdHelper;
import com.weltavel.sdk.utils.ChannelConfig;
import com.weltavel.sdk.utils.HttpClient;
import com.weltavel.sdk.utils.Preferences;

import java.util.HashMap;
import java.util.Map;

public class MlyAd {

	/**
	 * activity is not used. A place counts only when an entry has the same number and enabled is
	 * exactly "1", so null or "0" do not count. For example, with entries (1, "1") and (3, "0"),
	 * place 1 gives true and places 3 and 9 give false.
	 */
	public static boolean isShow(Activity activity, int place) {
		if (MlySDK.listDataBeans != null) {
			for (PlaceResponse.Place bean : MlySDK.listDataBeans) {
				if (bean.getPlace() == place && "1".equals(bean.getEnabled())) {
					return true;
				}
			}
		}
		return false;
	}

	public static void init(Activity activity, int place, MlyADCallback callback) {
		// The place number is passed as both ID arguments to the helper, so place 52 becomes "52"
		// twice.
		String adId = String.valueOf(place);
		String channel = ChannelConfig.channel;
		// channel must not be null. The empty default selects AdDisplayHelper and "oppo" selects
		// OppoAdHelper. Any other value fails at once with "401", on the calling thread and before
		// anything is shown.
		if (channel.equals("oppo")) {
			OppoAdHelper.showInterstitial(activity, adId, adId, channel, callback);
		} else if (channel.equals("")) {
			AdDisplayHelper.showInterstitial(activity, adId, adId, channel, callback);
		} else {
			callback.onFail("401");
		}
	}

	/**
	 * Sends without waiting for the outcome. The token comes from the Preferences key "token" and
	 * is empty when none was stored. Both listener methods ignore what they get, so the caller
	 * never learns the result. activity serves only as the Context.
	 */
	public static void reportAdShow(Activity activity, String place, String channel) {
		String token = Preferences.get(activity, "token", "");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("place", place);
		params.put("pfCode", channel);
		// place and pfCode go in the form body and the token in a request header; HttpClient does
		// the network work on its own thread.
		HttpClient.post(activity, "http://stat.sdk.example/api/V3/place/show", token, new ResultListener() {
			@Override
			public void onResult(String result) {
			}

			@Override
			public void onError(Exception e) {
			}
		}, params);
	}
}
