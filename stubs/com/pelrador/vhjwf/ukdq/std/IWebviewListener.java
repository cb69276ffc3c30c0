package com.pelrador.vhjwf.ukdq.std;

/** Stand-in for the standard ad SDK's listener of an ad that loads and shows. */
public interface IWebviewListener {
    void onLoadFail(int code);

    void onLoadSucc();

    void onShow();

    void onShowFail(int code);
}
