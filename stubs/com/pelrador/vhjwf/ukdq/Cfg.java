package com.pelrador.vhjwf.ukdq;

/** Stand-in for the standard ad SDK's configuration. */
public class Cfg {
    public String mChannelID;
}
