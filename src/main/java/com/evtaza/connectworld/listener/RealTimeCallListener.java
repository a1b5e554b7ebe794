package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.CallDetailsModel;

/**
 * Accept passes the row position besides the call details; decline passes only the details.
 */
public interface RealTimeCallListener {

    void onDeclineCall(CallDetailsModel callDetailsModel);

    void onAcceptCall(CallDetailsModel callDetailsModel, int position);
}
