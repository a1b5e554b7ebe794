/*
 * Parcelable models for a list of users plus a boolean status flag, so they can be passed between
 * Android components through a Parcel. AllUserModeV1 writes its flag as one byte followed by a
 * typed list of UsersBean. Each UsersBean flattens itself as 18 strings in a fixed order.
 * Restoring reads the same values back in the same order through each CREATOR. The two sides of
 * each class must stay in step: writeToParcel and the Parcel constructor are a matched pair, and
 * any field added to one must go in the same position in the other.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllUserModeV1 implements Parcelable {

    private boolean status;
    private List<UsersBean> users;

    protected AllUserModeV1(Parcel in) {
        // Decodes the flag written by writeToParcel: any nonzero byte means true, and
        // writeToParcel only ever writes 0 or 1.
        status = in.readByte() != 0;
        // Reads the list produced by writeTypedList, rebuilding each element through
        // UsersBean.CREATOR. If writeTypedList was given null, it writes a negative count and this
        // returns null rather than an empty list.
        users = in.createTypedArrayList(UsersBean.CREATOR);
    }

    /**
     * The Android Parcelable framework looks up this static CREATOR field by name to rebuild
     * instances and arrays.
     */
    public static final Creator<AllUserModeV1> CREATOR = new Creator<AllUserModeV1>() {
        @Override
        public AllUserModeV1 createFromParcel(Parcel in) {
            return new AllUserModeV1(in);
        }

        @Override
        public AllUserModeV1[] newArray(int size) {
            return new AllUserModeV1[size];
        }
    };

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the boolean as one byte; this must stay the first value written, since the
        // constructor reads it first.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeTypedList(users);
    }

    /**
     * One user record with every attribute held as a String, including numeric-looking ones such
     * as age, level and call_rate. Its public constructors each fill a different subset of fields
     * and leave the rest null.
     */
    public static class UsersBean implements Parcelable {

        private String user_id;
        private String name;
        private String email;
        private String age;
        private String gender;
        private String user_bio;
        private String profile_image;
        private String level;

        private String channel;
        private String device_token;
        /**
         * The default applies only when a constructor does not set call_rate, which here means the
         * four-argument one. For example, new UsersBean(id, name, img, token).getCall_rate()
         * returns "1". The Parcel constructor always overwrites it, even with null if null was
         * written.
         */
        private String call_rate = "1";
        private String language;
        private String location;
        private String zego_Url;
        private String user_type;
        private String call_service;
        private String tab;
        private String energy;



        /**
         * Reads the 18 strings in exactly the order writeToParcel emits them, from user_id through
         * energy. Swapping or skipping one would shift every later value into the wrong field. A
         * field written as null comes back as null.
         */
        protected UsersBean(Parcel in) {
            user_id = in.readString();
            name = in.readString();
            email = in.readString();
            age = in.readString();
            gender = in.readString();
            user_bio = in.readString();
            profile_image = in.readString();
            level = in.readString();
            channel = in.readString();
            device_token = in.readString();
            call_rate = in.readString();
            language = in.readString();
            location = in.readString();
            zego_Url = in.readString();
            user_type = in.readString();
            call_service = in.readString();
            tab = in.readString();
            energy = in.readString();

        }

        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel in) {
                return new UsersBean(in);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };

        /**
         * Sets only id, name, image and device token; call_rate keeps its "1" default and all
         * other fields stay null.
         */
        public UsersBean(String user_id, String name, String profile_image, String device_token) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
        }

        /**
         * Like the four-argument form, but the given call_rate replaces the "1" default, even when
         * null is passed.
         */
        public UsersBean(String user_id, String name, String profile_image, String device_token, String call_rate) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.call_rate = call_rate;
        }

        public UsersBean(String user_id, String name, String profile_image, String device_token, String call_rate, String user_type) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.call_rate = call_rate;
            this.user_type = user_type;
        }

        /**
         * Covers the listing fields including energy. It leaves email, gender, user_bio, channel,
         * zego_Url, call_service and tab null.
         */
        public UsersBean(String user_id, String name, String profile_image, String age, String level, String device_token, String call_rate, String language, String location, String user_type, String energy) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.age = age;
            this.level = level;
            this.device_token = device_token;
            this.call_rate = call_rate;
            this.language = language;
            this.location = location;
            this.user_type = user_type;
            this.energy = energy;
        }

        /**
         * Sets 15 of the 18 fields, leaving call_service, tab and energy null.
         */
        public UsersBean(String user_id, String name, String email, String age, String gender, String user_bio, String profile_image, String level, String channel, String device_token, String call_rate, String language, String location, String zego_Url, String user_type) {
            this.user_id = user_id;
            this.name = name;
            this.email = email;
            this.age = age;
            this.gender = gender;
            this.user_bio = user_bio;
            this.profile_image = profile_image;
            this.level = level;
            this.channel = channel;
            this.device_token = device_token;
            this.call_rate = call_rate;
            this.language = language;
            this.location = location;
            this.zego_Url = zego_Url;
            this.user_type = user_type;
        }

        /**
         * Same as the 15-argument form plus tab, so only call_service and energy stay null.
         */
        public UsersBean(String user_id, String name, String email, String age, String gender, String user_bio, String profile_image, String level, String channel, String device_token, String call_rate, String language, String location, String zego_Url, String user_type, String tab) {
            this.user_id = user_id;
            this.name = name;
            this.email = email;
            this.age = age;
            this.gender = gender;
            this.user_bio = user_bio;
            this.profile_image = profile_image;
            this.level = level;
            this.channel = channel;
            this.device_token = device_token;
            this.call_rate = call_rate;
            this.language = language;
            this.location = location;
            this.zego_Url = zego_Url;
            this.user_type = user_type;
            this.tab = tab;
        }


        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getUser_bio() {
            return user_bio;
        }

        public void setUser_bio(String user_bio) {
            this.user_bio = user_bio;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getDevice_token() {
            return device_token;
        }

        public void setDevice_token(String device_token) {
            this.device_token = device_token;
        }

        public String getCall_rate() {
            return call_rate;
        }

        public void setCall_rate(String call_rate) {
            this.call_rate = call_rate;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getZego_Url() {
            return zego_Url;
        }

        public void setZego_Url(String zego_Url) {
            this.zego_Url = zego_Url;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getCall_service() {
            return call_service;
        }

        public void setCall_service(String call_service) {
            this.call_service = call_service;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(user_id);
            dest.writeString(name);
            dest.writeString(email);
            dest.writeString(age);
            dest.writeString(gender);
            dest.writeString(user_bio);
            dest.writeString(profile_image);
            dest.writeString(level);
            dest.writeString(channel);
            dest.writeString(device_token);
            dest.writeString(call_rate);
            dest.writeString(language);
            dest.writeString(location);
            dest.writeString(zego_Url);
            dest.writeString(user_type);
            dest.writeString(call_service);
            dest.writeString(tab);
            dest.writeString(energy);
        }
    }
}
