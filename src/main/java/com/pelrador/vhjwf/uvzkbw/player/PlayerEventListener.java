package com.pelrador.vhjwf.uvzkbw.player;

public interface PlayerEventListener {
    void onStart();

    void onStartAt(int duration);

    void onStop();

    void onStopAt(int duration);

    void onPause();

    void onResume();
}
