package com.pelrador.vhjwf.ukdq.std;

/** Stand-in for the standard ad SDK's spot listener. */
public interface ISpotListener extends IWebviewListener {
    void onClick();

    void onClose();
}
