package com.meizu.gamesdk.model.model;

/** Stand-in for the Meizu game center's account info: plain. */
public class MzAccountInfo {
}
