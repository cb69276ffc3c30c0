package com.pelrador.vhjwf.ukdq.std;

/** Stand-in for the standard ad SDK's float banner listener. */
public interface IFloatBannerListener extends ISpotListener {
}
