package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): its content is the GL view
 * that onCreateView() makes.
 */
public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    /**
     * Abstract here; Cocos2d-x's own activity gives a default onCreateView that makes the GL view.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();
}
