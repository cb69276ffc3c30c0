package org.mly;

import android.app.Application;

/** Stand-in for the pay SDK's application base: a plain Application. */
public class SDKApplication extends Application {
}
