package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

import standin.StandIn;

/**
 * Stand-in for the Cocos2d-x engine's GL view: no GL thread runs here, so queued events run on the main thread.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    @Override
    public void queueEvent(Runnable event) {
        // The event runs on a later main-looper pass, after the caller returns, not on a GL
        // rendering thread as in GLSurfaceView.
        StandIn.later(event);
    }
}
