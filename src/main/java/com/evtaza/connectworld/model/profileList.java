/*
 * Plain data holder with public string fields for profile-related values. The user's own details
 * and today's figures are grouped in two nested static classes. It has no methods, so callers read
 * and assign fields directly, and every field starts as null.
 */
package com.evtaza.connectworld.model;

public class profileList {
    public String status;
    public  String user_type;
    public  String profile_status;
    public String card_default_value;
    public GetUserDetail user_details;
    public GetTodayList today_details;

    public String call_hisory;

    public String transaction_history;

    public String salary_payout;
    public  String salary_page;

    public String agent_complete;
    public String rules;

      /**
       * Static nested, so it can be instantiated without a profileList.
       */
      public  static class GetTodayList {


        public  String live_hour;
        public  String call_hour;
        public  String coin;

    }

    /**
     * Static nested like GetTodayList, and likewise only public string fields that default to
     * null.
     */
    public static class GetUserDetail {
        public   String name;
        public  String profile_image;

        public String mobile_number;
        public String live_status;
        public  String email;
        public  String age;
        public  String gender;
        public  String category;
        public  String level;
        public String bio;
        public  String blocked;
        public  String cards;
        public  String bean;
        public  String diamond;
        public  String call_rate;
        public  String followers;
        public  String following;
        public  String energy;
        public  String gift_count;

        public  String device_token;
        public  String location;
        public  String language;
    }

}
