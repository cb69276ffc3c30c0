package com.pelrador.vhjwf.ukdq;

/** Stand-in for the standard ad SDK's init listener. */
public interface IStdListener {
    void notifyFirstInit();

    void notifyInitDone();

    void notifyInitFail();

    void notifyPreInitDone();
}
