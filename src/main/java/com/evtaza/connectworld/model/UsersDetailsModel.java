package com.evtaza.connectworld.model;

import android.os.Parcel;

/**
 * Response of API.getSpecialUserDetails: a special user's details, with the keys and getters of
 * the login user detail.
 */
public class UsersDetailsModel {
    private boolean status;
    private UserDetailBean user_detail;

    public boolean isStatus() { return status; }
    public UserDetailBean getUser_detail() { return user_detail; }

    public static class UserDetailBean extends LoginModel.UserDetailBean {
        // Gson fills the fields; the base class offers only its Parcel constructor.
        protected UserDetailBean(Parcel in) {
            super(in);
        }
    }
}
