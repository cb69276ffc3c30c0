package com.pelrador.vhjwf.uvzkbw.player;

public interface PlayerEventExtListener {
    void onStart();

    void onStartAt(int duration);

    void onStop();

    void onStopAt(int duration);

    void onPause();

    void onResume();

    void onComplete();
}
