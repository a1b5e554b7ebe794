/*
 * Inflates the chat layout without attaching it to the container and returns it, with no
 * listeners, data loading or state of its own.
 */
package com.evtaza.connectworld.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseFragment;

public class ChatFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chat, container, false);
		return view;
	}

}
