package com.evtaza.connectworld.model;

/**
 * Value type of ZegoLiveViewModel's user-details LiveData; no request fills it yet.
 */
public class UserDetailsModel {
}
