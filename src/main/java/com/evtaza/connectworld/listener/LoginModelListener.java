/*
 * Login result callback: success passes the user detail bean and the full LoginModel response;
 * failure passes nothing.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.LoginModel;

public interface LoginModelListener {
    void onSuccessApi(LoginModel.UserDetailBean user, LoginModel responseBean);

    void onFailureApi();
}
