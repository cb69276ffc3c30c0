package com.weltavel.sdk.response;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weltavel.sdk.listener.RequestListener;
import com.weltavel.sdk.listener.ResultListener;

public final class ResponseDispatcher<T> {

    private Handler handler = null;
    
    private ResponseDispatcher(final Context context, final RequestListener fetchListener) {
		
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
        		switch (msg.what) {
        		case 0:
        			fetchListener.onResult(msg.obj);
        			break;
        		case 1:
        			fetchListener.onError((Exception)(msg.obj));
        			break;
        		}
            }
        };
    }
    
    public ResponseDispatcher() {
        handler = new Handler(Looper.getMainLooper());
	}
    
    @SuppressWarnings("unused")
	private static void release() {

    }
    
    @SuppressWarnings("unused")
	private static void cleanup() {

    }
    
    @SuppressWarnings("unused")
	private static void reset() {

    }
    
    public ResponseDispatcher(final Context context, final ResultListener fetchListener) {
         handler = new Handler(context.getMainLooper()){
        	 
        	 public void handleMessage(Message msg){
        		 switch (msg.what) {
        		case 0:
        			fetchListener.onResult((String) msg.obj);
        			break;
        		case 1:
        			fetchListener.onError((Exception)(msg.obj));
        			break;
        		}
             }
         };
	} 
    
    public ResponseDispatcher(final Context context, final RequestListener fetchListener, byte variant) {
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 0:
                    fetchListener.onResult(msg.obj);
                    break;
                case 1:
                    fetchListener.onError((Exception)(msg.obj));
                    break;
                }
            }
        };
    }
    
    
    public final void postResult(final T res) {
    
        final Message msg = Message.obtain();
        msg.obj = res;
        msg.what = 0;

        this.handler.sendMessage(msg);
    }

    public final void postError(final Exception e) {

        final Message msg = Message.obtain();
        msg.obj = e;
        msg.what = 1;

        this.handler.sendMessage(msg);
    }

}
