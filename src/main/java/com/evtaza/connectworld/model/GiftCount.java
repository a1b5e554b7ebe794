/*
 * Carries a list of gift entries and a boolean status, and flattens both into an Android Parcel to
 * pass them between components. writeToParcel stores the status byte before the list, and the
 * protected Parcel constructor, reached through CREATOR, reads them in that order. Each Gift
 * writes and reads its four strings in one fixed sequence through its own CREATOR. An object built
 * through the public list constructor has status false until setStatus is called.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GiftCount implements Parcelable {
    private List<Gift> gift_details;

    private boolean status;

    /**
     * Must mirror writeToParcel: the status byte first, then the typed list. That list comes back
     * as null if a null list was written.
     */
    protected GiftCount(Parcel in) {
        status = in.readByte() != 0;
        gift_details = in.createTypedArrayList(Gift.CREATOR);
    }

    public static final Creator<GiftCount> CREATOR = new Creator<GiftCount>() {
        @Override
        public GiftCount createFromParcel(Parcel in) {
            return new GiftCount(in);
        }

        @Override
        public GiftCount[] newArray(int size) {
            return new GiftCount[size];
        }
    };

    public GiftCount(List<Gift> gift_details) {
        this.gift_details = gift_details;
    }

    public List<Gift> getGift_details() {
        return gift_details;
    }

    public void setGift_details(List<Gift> gift_details) {
        this.gift_details = gift_details;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as 1 or 0, and the constructor reads any nonzero byte as true.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeTypedList(gift_details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A single gift entry of four strings; gift_count is kept as text, not as a number.
     */
    public static class Gift implements Parcelable {

        private String gift_id;
        private String gift_count;
        private String gift_name;
        private String gift_icon;

        /**
         * Reads the id, count, name and icon in the order writeToParcel writes them. All four are
         * strings, so swapping two lines in either method silently swaps those values without any
         * error.
         */
        protected Gift(Parcel in) {
            gift_id = in.readString();
            gift_count = in.readString();
            gift_name = in.readString();
            gift_icon = in.readString();
        }

        public static final Creator<Gift> CREATOR = new Creator<Gift>() {
            @Override
            public Gift createFromParcel(Parcel in) {
                return new Gift(in);
            }

            @Override
            public Gift[] newArray(int size) {
                return new Gift[size];
            }
        };

        public Gift(String gift_id, String gift_count, String gift_name, String gift_icon) {
            this.gift_id = gift_id;
            this.gift_count = gift_count;
            this.gift_name = gift_name;
            this.gift_icon = gift_icon;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_count() {
            return gift_count;
        }

        public void setGift_count(String gift_count) {
            this.gift_count = gift_count;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gift_id);
            dest.writeString(gift_count);
            dest.writeString(gift_name);
            dest.writeString(gift_icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


}
