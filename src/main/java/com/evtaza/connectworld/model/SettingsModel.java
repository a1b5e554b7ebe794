/*
 * Gson maps one settings response onto these fields by name, so each field must keep its JSON key
 * exactly, odd spellings included. Values come as strings unless a field is typed boolean, int[],
 * String[], JsonObject or a list. The top-level scalars hold switches, timers, counts and links,
 * while the lists and nested classes carry plans, gateway switches, update rules and key pairs.
 * Fields have only getters, so a parsed instance is not changed through this class, and an absent
 * key leaves its field null or false.
 */
package com.evtaza.connectworld.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Response of API.settings: the app settings that fill Constants and prefs. The nested lists are
 * saved with PrefsHelper.saveSettings and read back by these field names.
 */
public class SettingsModel {
    /**
     * Gson sets this from the status key; nothing in this class stops callers from reading the
     * other fields when it is false.
     */
    private boolean status;
    private String zego_app_id;
    /**
     * Renaming this field to any other spelling would stop Gson from filling it, because Gson
     * matches the key by name.
     */
    private String zego_app_sexrete_key;
    /**
     * gift_flag through page_navigation are strings, so any number or flag among them has to be
     * parsed by whoever reads it.
     */
    private String gift_flag;
    private String chat;
    private String scratch_card_flag;
    private String page_navigation;
    /**
     * These four are JSON booleans; Gson leaves each one false when its key is absent, so a
     * missing switch reads as off.
     */
    private boolean realtime_chat;
    private boolean audience_list_flag;
    private boolean audience_member_left;
    private boolean nudity_adult;
    /**
     * More string values: the timer, interval and count fields must be parsed before use, and the
     * reader has to handle a null or non-numeric value.
     */
    private String default_tab;
    private String missed_call_block;
    private String live_members_count;
    private String setting_member_count;
    private String call_channel_cut_timer;
    private String follow_timer;
    private String follow_interval;
    private String gift_timer;
    private String gift_interval;
    private String time_different;
    private String gift_count;
    private String country_code;
    private String bonus_diamond;
    private String video_call_gift_duration;
    private String purchase_username;
    private String purchase_password;
    private String privacy_policy;
    private String terms_condition;
    private String tastie_privacy_policy;
    private String default_profile_image;
    private String stream_push_url;
    /**
     * Gson expects JSON arrays under these keys; a scalar there makes parsing of the whole
     * response fail, not just this field.
     */
    private int[] auth_token_length;
    /**
     * The suffixes 40, 50 and 60 are part of the keys. The getters return the arrays themselves,
     * so a caller that writes into one changes this instance for every later reader.
     */
    private String[] auth_token_pattern_40;
    private String[] auth_token_pattern_50;
    private String[] auth_token_pattern_60;
    /**
     * The getters hand out the lists Gson built, not copies, so a change made by one caller is
     * seen by every later reader of this instance.
     */
    private List<String> languagelist;
    private List<String> categorylist;
    private List<String> level_list;
    // level name -> {"min", "max"}; kept as JSON text in Constants.LEVEL_JSONSTRING
    private JsonObject level;
    /**
     * Nested objects: a missing force_update or lite_update key makes its getter return null
     * rather than an empty holder.
     */
    private ForceUpdate force_update;
    private LiteUpdate lite_update;
    /**
     * Plan rows reuse DiamondsPlanModel.planBean, so the plan JSON must match that bean's field
     * names.
     */
    private List<DiamondsPlanModel.planBean> plan;
    private List<PaymentGateway> payment_gateway;
    /**
     * Each list element is filled by reflection, and Gson does not call the constructors of these
     * nested classes.
     */
    private List<Scratchcard> scratch_card_detail;
    private List<RazorPayCredential> razorpay_credential;

    public boolean isStatus() { return status; }
    public String getZego_app_id() { return zego_app_id; }
    public String getZego_app_sexrete_key() { return zego_app_sexrete_key; }
    public String getGift_flag() { return gift_flag; }
    public String getChat() { return chat; }
    public String getScratch_card_flag() { return scratch_card_flag; }
    public String getPage_navigation() { return page_navigation; }
    public boolean isRealtime_chat() { return realtime_chat; }
    public boolean isAudience_list_flag() { return audience_list_flag; }
    public boolean isAudience_member_left() { return audience_member_left; }
    public boolean isNudity_adult() { return nudity_adult; }
    public String getDefault_tab() { return default_tab; }
    public String getMissed_call_block() { return missed_call_block; }
    public String getLive_members_count() { return live_members_count; }
    public String getSetting_member_count() { return setting_member_count; }
    public String getCall_channel_cut_timer() { return call_channel_cut_timer; }
    public String getFollow_timer() { return follow_timer; }
    public String getFollow_interval() { return follow_interval; }
    public String getGift_timer() { return gift_timer; }
    public String getGift_interval() { return gift_interval; }
    public String getTime_different() { return time_different; }
    public String getGift_count() { return gift_count; }
    public String getCountry_code() { return country_code; }
    public String getBonus_diamond() { return bonus_diamond; }
    public String getVideo_call_gift_duration() { return video_call_gift_duration; }
    public String getPurchase_username() { return purchase_username; }
    public String getPurchase_password() { return purchase_password; }
    public String getPrivacy_policy() { return privacy_policy; }
    public String getTerms_condition() { return terms_condition; }
    public String getTastie_privacy_policy() { return tastie_privacy_policy; }
    public String getDefault_profile_image() { return default_profile_image; }
    public String getStream_push_url() { return stream_push_url; }
    public int[] getAuth_token_length() { return auth_token_length; }
    public String[] getAuth_token_pattern_40() { return auth_token_pattern_40; }
    public String[] getAuth_token_pattern_50() { return auth_token_pattern_50; }
    public String[] getAuth_token_pattern_60() { return auth_token_pattern_60; }
    public List<String> getLanguagelist() { return languagelist; }
    public List<String> getCategorylist() { return categorylist; }
    public List<String> getLevel_list() { return level_list; }
    /**
     * A raw JsonObject, so the level table is not bound to classes; each entry's min and max have
     * to be read by name and converted by the caller.
     */
    public JsonObject getLevel() { return level; }
    public ForceUpdate getForce_update() { return force_update; }
    public LiteUpdate getLite_update() { return lite_update; }
    public List<DiamondsPlanModel.planBean> getPlan() { return plan; }
    public List<PaymentGateway> getPayment_gateway() { return payment_gateway; }
    public List<Scratchcard> getScratch_card_detail() { return scratch_card_detail; }
    public List<RazorPayCredential> getRazorpay_credential() { return razorpay_credential; }

    /**
     * Versions (as listed by the server) that must update, per user group.
     */
    public static class ForceUpdate {
        /**
         * One string per user group; how the versions are written inside it is left to the code
         * that reads these getters.
         */
        private String force_male_user;
        private String force_female_user;
        private String force_host;

        public String getForce_male_user() { return force_male_user; }
        public String getForce_female_user() { return force_female_user; }
        public String getForce_host() { return force_host; }
    }

    /**
     * Versions that are offered a flexible update, per user group.
     */
    public static class LiteUpdate {
        /**
         * Same shape as ForceUpdate but with lite_-prefixed keys; nothing here decides which
         * applies when a version appears in both.
         */
        private String lite_male_user;
        private String lite_female_user;
        private String lite_host;

        public String getLite_male_user() { return lite_male_user; }
        public String getLite_female_user() { return lite_female_user; }
        public String getLite_host() { return lite_host; }
    }

    /**
     * UPI gateway switches ("0"/"1") and payee details.
     */
    public static class PaymentGateway {
        /**
         * Each switch is a separate string field; more than one can be on at once, and choosing
         * between them is left to the reader.
         */
        private String cashfree_upi;
        private String razor_pay_upi;
        private String gpay_upi;
        private String phonepe_upi;
        private String paytm_upi;
        private String only_direct;
        private String only_gpay;
        private String upi_id;
        private String gpay_id;
        private String phonepe_id;
        private String upi_ids;
        private String mc;
        private String tr;
        private String pn;
        private String url;

        /**
         * Lets code build a gateway row by hand from fifteen values in field order; Gson ignores
         * this constructor and fills the fields directly.
         */
        public PaymentGateway(String cashfree_upi, String razor_pay_upi, String gpay_upi, String phonepe_upi, String paytm_upi,
                              String only_direct, String only_gpay, String upi_id, String gpay_id, String phonepe_id,
                              String upi_ids, String mc, String tr, String pn, String url) {
            this.cashfree_upi = cashfree_upi;
            this.razor_pay_upi = razor_pay_upi;
            this.gpay_upi = gpay_upi;
            this.phonepe_upi = phonepe_upi;
            this.paytm_upi = paytm_upi;
            this.only_direct = only_direct;
            this.only_gpay = only_gpay;
            this.upi_id = upi_id;
            this.gpay_id = gpay_id;
            this.phonepe_id = phonepe_id;
            this.upi_ids = upi_ids;
            this.mc = mc;
            this.tr = tr;
            this.pn = pn;
            this.url = url;
        }

        public String getCashfree_upi() { return cashfree_upi; }
        public String getRazor_pay_upi() { return razor_pay_upi; }
        public String getGpay_upi() { return gpay_upi; }
        public String getPhonepe_upi() { return phonepe_upi; }
        public String getPaytm_upi() { return paytm_upi; }
        public String getOnly_direct() { return only_direct; }
        public String getOnly_gpay() { return only_gpay; }
        public String getUpi_id() { return upi_id; }
        public String getPhonepe_id() { return phonepe_id; }
        public String getMc() { return mc; }
        public String getTr() { return tr; }
        public String getPn() { return pn; }
        public String getUrl() { return url; }
    }

    /**
     * The scratch-card offer plan.
     */
    public static class Scratchcard {
        /**
         * cost, realcost and coins_count are strings, so any arithmetic on them needs parsing by
         * the reader.
         */
        private String coin_purchase_plan_id;
        private String plan_name;
        private String cost;
        private String method;
        private String coins_count;
        private String button_text;
        private String note;
        private String realcost;
        private String gateway;
        private String gateway_v16;
        private String gpay_upi;
        private String success;
        private String successtitle;
        private String disclaimer;
        private String upi_id;
        private String gpay_id;
        private String phonepe_id;
        private String upi_ids;
        private String mc;
        private String tr;
        private String pn;
        private String url;
        private String plan_note;
        private String sku;
        private String card;

        /**
         * Takes twenty-five String arguments in field order, so swapping two neighbours still
         * compiles but stores each value under the other's key.
         */
        public Scratchcard(String coin_purchase_plan_id, String plan_name, String cost, String method, String coins_count,
                           String button_text, String note, String realcost, String gateway, String gateway_v16,
                           String gpay_upi, String success, String successtitle, String disclaimer, String upi_id,
                           String gpay_id, String phonepe_id, String upi_ids, String mc, String tr,
                           String pn, String url, String plan_note, String sku, String card) {
            this.coin_purchase_plan_id = coin_purchase_plan_id;
            this.plan_name = plan_name;
            this.cost = cost;
            this.method = method;
            this.coins_count = coins_count;
            this.button_text = button_text;
            this.note = note;
            this.realcost = realcost;
            this.gateway = gateway;
            this.gateway_v16 = gateway_v16;
            this.gpay_upi = gpay_upi;
            this.success = success;
            this.successtitle = successtitle;
            this.disclaimer = disclaimer;
            this.upi_id = upi_id;
            this.gpay_id = gpay_id;
            this.phonepe_id = phonepe_id;
            this.upi_ids = upi_ids;
            this.mc = mc;
            this.tr = tr;
            this.pn = pn;
            this.url = url;
            this.plan_note = plan_note;
            this.sku = sku;
            this.card = card;
        }

        public String getCoin_purchase_plan_id() { return coin_purchase_plan_id; }
        public String getPlan_name() { return plan_name; }
        public String getCost() { return cost; }
        public String getMethod() { return method; }
        public String getCoins_count() { return coins_count; }
        public String getButton_text() { return button_text; }
        public String getNote() { return note; }
        public String getGateway_v16() { return gateway_v16; }
        public String getSuccess() { return success; }
        public String getSuccesstitle() { return successtitle; }
        public String getDisclaimer() { return disclaimer; }
        public String getUpi_id() { return upi_id; }
        public String getGpay_id() { return gpay_id; }
        public String getPhonepe_id() { return phonepe_id; }
        public String getMc() { return mc; }
        public String getTr() { return tr; }
        public String getPn() { return pn; }
        public String getUrl() { return url; }
        public String getPlan_note() { return plan_note; }
        public String getSku() { return sku; }
        public String getCard() { return card; }
    }

    /**
     * The same key pairs as RazorPayCredentialsModel.PaymentCredentialsBean, as listed in settings.
     */
    public static class RazorPayCredential extends RazorPayCredentialsModel.PaymentCredentialsBean {
        /**
         * Passes the four values straight to the base constructor in test id, test secret,
         * production id, production secret order; Gson fills the inherited fields itself.
         */
        public RazorPayCredential(String razorpay_test_key_id, String razorpay_test_key_secret,
                                  String razorpay_production_key_id, String razorpay_production_key_secret) {
            super(razorpay_test_key_id, razorpay_test_key_secret, razorpay_production_key_id, razorpay_production_key_secret);
        }
    }
}
