/*
 * Holds a discover response, made of two flags plus a list of user entries, and moves the whole
 * tree across Android Parcels. Each entry is a flat record of 24 string fields. Writing happens in
 * writeToParcel and reading in the protected Parcel constructors, and the two must touch values in
 * the same order. Each class has a CREATOR that calls its constructor. The outer list is written
 * with writeTypedList, so each LiveData is written by its own writeToParcel and rebuilt by
 * LiveData.CREATOR. Every value except the two booleans is kept as a string, whatever it holds.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class V1DiscoverModel implements Parcelable {
    /**
     * Packed as one byte, 1 for true and 0 for false. Any non-zero byte reads back as true.
     */
    private boolean offline;

    private boolean status;
    /**
     * May be null. writeTypedList writes a null list as length -1, and createTypedArrayList turns
     * that back into null, so null survives a round trip.
     */
    private List<LiveData> user_detail;

    /**
     * Reads offline, then the list, then status, in exactly the order writeToParcel writes them.
     * Swapping any two reads would shift every later value. The class declares no other
     * constructor, so instances are built from a Parcel.
     */
    protected V1DiscoverModel(Parcel in) {
        offline = in.readByte() != 0;
        // Each element is rebuilt by LiveData.CREATOR, so the element format is whatever
        // LiveData.writeToParcel produces.
        user_detail = in.createTypedArrayList(V1DiscoverModel.LiveData.CREATOR);
        status = in.readByte() != 0;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }


    public List<LiveData> getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(List<LiveData> user_detail) {
        this.user_detail = user_detail;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeByte((byte) (offline ? 1 : 0));
        // Writes a presence marker before each element, then the element's own writeToParcel
        // output. A null element is read back as null.
        dest.writeTypedList(user_detail);
        dest.writeByte((byte) (status ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Parcelable machinery looks this up by name when the object is read back, for example
     * from Intent extras or a Bundle.
     */
    public static final Creator<V1DiscoverModel> CREATOR = new Creator<V1DiscoverModel>() {
        @Override
        public V1DiscoverModel createFromParcel(Parcel in) {
            return new V1DiscoverModel(in);
        }

        @Override
        public V1DiscoverModel[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new V1DiscoverModel[size];
        }
    };

    /**
     * One user entry. It is static so it can be created and unparcelled without an outer
     * V1DiscoverModel.
     */
    public static class LiveData implements Parcelable {
        private String user_id;
        private String profie_image;
        private String status;
        private String user_name;
        private String language;
        private String user_bio;
        private String gender;
        private String level;
        private String device_token;
        private String verification;
        private String category;
        private String call_rate;
        private String card;
        private String bean;
        private String diamond;
        private String followers;
        private String following;
        private String user_type;
        private String zego_url;
        private String age;
        private String location;
        private String status_details;
        private String last_call;
        private String energy;

        /**
         * Reads the 24 strings from user_id through energy in the same sequence writeToParcel
         * writes them. To add a field, insert its read and its write at the same position in both
         * lists.
         */
        protected LiveData(Parcel in) {
            // readString gives null where a null was written, so fields that were unset stay null
            // after a round trip.
            user_id = in.readString();
            profie_image = in.readString();
            status = in.readString();
            user_name = in.readString();
            language = in.readString();
            user_bio = in.readString();
            gender = in.readString();
            level = in.readString();
            device_token = in.readString();
            verification = in.readString();
            category = in.readString();
            call_rate = in.readString();
            card = in.readString();
            bean = in.readString();
            diamond = in.readString();
            followers = in.readString();
            following = in.readString();
            user_type = in.readString();
            zego_url = in.readString();
            age = in.readString();
            location = in.readString();
            status_details = in.readString();
            last_call = in.readString();
            energy = in.readString();
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getProfie_image() {
            return profie_image;
        }

        public void setProfie_image(String profie_image) {
            this.profie_image = profie_image;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUser_bio() {
            return user_bio;
        }

        public void setUser_bio(String user_bio) {
            this.user_bio = user_bio;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDevice_token() {
            return device_token;
        }

        public void setDevice_token(String device_token) {
            this.device_token = device_token;
        }

        public String getVerification() {
            return verification;
        }

        public void setVerification(String verification) {
            this.verification = verification;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCall_rate() {
            return call_rate;
        }

        public void setCall_rate(String call_rate) {
            this.call_rate = call_rate;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getBean() {
            return bean;
        }

        public void setBean(String bean) {
            this.bean = bean;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getFollowers() {
            return followers;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }

        public String getFollowing() {
            return following;
        }

        public void setFollowing(String following) {
            this.following = following;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getZego_url() {
            return zego_url;
        }

        public void setZego_url(String zego_url) {
            this.zego_url = zego_url;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getStatus_details() {
            return status_details;
        }

        public void setStatus_details(String status_details) {
            this.status_details = status_details;
        }

        public String getLast_call() {
            return last_call;
        }

        public void setLast_call(String last_call) {
            this.last_call = last_call;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        /**
         * Writes every field, nulls included, so the reader always finds exactly 24 entries in the
         * order it expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(user_id);
            dest.writeString(profie_image);
            dest.writeString(status);
            dest.writeString(user_name);
            dest.writeString(language);
            dest.writeString(user_bio);
            dest.writeString(gender);
            dest.writeString(level);
            dest.writeString(device_token);
            dest.writeString(verification);
            dest.writeString(category);
            dest.writeString(call_rate);
            dest.writeString(card);
            dest.writeString(bean);
            dest.writeString(diamond);
            dest.writeString(followers);
            dest.writeString(following);
            dest.writeString(user_type);
            dest.writeString(zego_url);
            dest.writeString(age);
            dest.writeString(location);
            dest.writeString(status_details);
            dest.writeString(last_call);
            dest.writeString(energy);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Called by V1DiscoverModel's constructor through createTypedArrayList, and by any code
         * that unparcels a single entry.
         */
        public static final Creator<LiveData> CREATOR = new Creator<LiveData>() {
            @Override
            public LiveData createFromParcel(Parcel in) {
                return new LiveData(in);
            }

            @Override
            public LiveData[] newArray(int size) {
                return new LiveData[size];
            }
        };
    }
}
