package com.evtaza.connectworld.adapter;

import android.content.Context;

import com.evtaza.connectworld.model.User;

import java.util.List;

/**
 * The chat user list of UsersChatListAdapter, for screens that take the row tap as
 * UserListAdapterInterface.
 */
public class UserListAdapter extends UsersChatListAdapter {

    public UserListAdapter(Context context, List<User> users, UserListAdapterInterface listener) {
        super(context, users, listener::onUserItemClick);
    }

    public interface UserListAdapterInterface {
        void onUserItemClick(User user);
    }
}
