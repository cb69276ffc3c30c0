package com.pelrador.vhjwf.ukdq.std;

/** Stand-in for the standard ad SDK's spread listener. */
public interface ISpreadListener extends ISpotListener {
    void onShowFinish();
}
