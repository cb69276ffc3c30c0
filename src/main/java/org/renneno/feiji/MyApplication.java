/*
 * Application subclass that starts the Meizu game center platform after the base SDK application
 * is created. It forwards the context attach, low-memory, trim-memory and configuration-change
 * callbacks to MzPluginConfig, each after the superclass call.
 */
package org.renneno.feiji;

import android.content.Context;
import android.content.res.Configuration;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.offline.core.MzPluginConfig;

import org.mly.SDKApplication;

public class MyApplication extends SDKApplication {
	/**
	 * feiji reads these constants: GAME_ID and GAME_KEY go to init here, and GAME_ID and
	 * GAME_SECRET build the signed order in generatePayInfo.
	 */
	public static final String GAME_ID = "YOUR_GAME_ID";  //填写您的游戏id
	public static final String GAME_KEY = "YOUR_GAME_KEY";
	public static final String GAME_SECRET = "YOUR_GAME_SECRET";
	
	@Override
	public void onCreate() {
		super.onCreate();
		MzGameCenterPlatform.init(this, GAME_ID, GAME_KEY);
	}
	
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MzPluginConfig.attachBaseContext(this);
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		MzPluginConfig.onLowMemory();
	}
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		MzPluginConfig.onTrimMemory(level);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MzPluginConfig.onConfigurationChanged(newConfig);
	}

}
