package com.pelrador.vhjwf.uvzkbw.player;

public interface PlayerViewListener {
    void onShow();
    void onShowAt(int progress);

    void onHide();
    void onHideAt(int progress);
}
