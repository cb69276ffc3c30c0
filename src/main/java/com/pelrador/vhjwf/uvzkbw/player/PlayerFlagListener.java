package com.pelrador.vhjwf.uvzkbw.player;

public interface PlayerFlagListener {
    void onPrepared();

    void onMuteChanged(boolean muted);

    void onSeek(int seek);

    void onBuffering();

    void onEnded();

    void onSkip();

    void onClosed();
}
