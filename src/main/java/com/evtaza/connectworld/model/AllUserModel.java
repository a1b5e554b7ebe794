/*
 * Holds a flag and a list of user records, and lets the whole list be passed between Android
 * components as a Parcel. AllUserModel writes its flag as one byte and then its users as a typed
 * list. UsersBean.CREATOR rebuilds each element by reading the same field sequence that
 * UsersBean.writeToParcel wrote, so both classes depend on write and read order staying in step.
 * UsersBean holds a user's profile, call and presence strings, set through one of several
 * positional String constructors or through setters. Its nested LastMessageBean is a plain holder
 * that is not written to the Parcel.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllUserModel implements Parcelable {
    /**
     * status is a single flag for the whole list; users can be null when nothing was set or when a
     * null list was parceled.
     */
    private boolean status;
    private List<UsersBean> users;

    /**
     * Reads in the exact order writeToParcel writes: first the status byte, where any nonzero
     * value becomes true, then the list. A null list written by writeTypedList comes back as null,
     * not as an empty list.
     */
    protected AllUserModel(Parcel in) {
        status = in.readByte() != 0;
        users = in.createTypedArrayList(UsersBean.CREATOR);
    }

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
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no boolean write, so the flag goes out as 1 or 0 and the constructor reads it
        // back with != 0.
        parcel.writeByte((byte) (status ? 1 : 0));
        // Writes a count and then each element through UsersBean.writeToParcel;
        // createTypedArrayList uses that count to size the list it rebuilds.
        parcel.writeTypedList(users);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Static factory that the Android Parcelable mechanism needs to rebuild instances; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<AllUserModel> CREATOR = new Creator<AllUserModel>() {
        @Override
        public AllUserModel createFromParcel(Parcel in) {
            return new AllUserModel(in);
        }

        @Override
        public AllUserModel[] newArray(int size) {
            return new AllUserModel[size];
        }
    };

    /**
     * A single user record in which every field except last_message is a string; values such as
     * age, level_id and call_rate stay as text, with no parsing or range check here.
     */
    public static class UsersBean implements Parcelable {
        private String user_id;
        private String name;
        private String mobile_number;
        private String email;
        private String age;
        private String gender;
        private String user_bio;
        private String profile_image;
        private String thumnail_image;
        private String verification;
        private String level_id;
        private String bot;
        private String special_user;
        private String channel;
        private String status;
        private String communication_status;
        private String device_token;
        private String firebase_user_key;
        /**
         * The "1" default lasts only on paths that never assign call_rate. The four-argument
         * constructor keeps it. Every constructor with a call_rate parameter replaces it, even
         * with null, and the Parcel constructor replaces it with whatever string was written.
         */
        private String call_rate = "1";
        private String language;
        private String location;
        private String preview_Url;
        /**
         * Neither written to nor read from the Parcel, so a UsersBean rebuilt from a Parcel always
         * has last_message null.
         */
        private LastMessageBean last_message;
        private String user_type;
        private String tab;

        /**
         * Like every public constructor here, it assigns only the fields it lists and leaves the
         * rest null; call_rate takes the argument given.
         */
        public UsersBean(String user_id, String name, String profile_image, String device_token, String call_rate) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.call_rate = call_rate;
        }

        /**
         * Reads 24 strings in the order writeToParcel writes them, which differs from declaration
         * order (preview_Url comes before call_rate). A new field needs its read and write
         * inserted at matching positions, or every later field shifts by one.
         */
        protected UsersBean(Parcel in) {
            user_id = in.readString();
            name = in.readString();
            mobile_number = in.readString();
            email = in.readString();
            age = in.readString();
            gender = in.readString();
            user_bio = in.readString();
            profile_image = in.readString();
            thumnail_image = in.readString();
            verification = in.readString();
            level_id = in.readString();
            bot = in.readString();
            special_user = in.readString();
            channel = in.readString();
            status = in.readString();
            communication_status = in.readString();
            device_token = in.readString();
            firebase_user_key = in.readString();
            preview_Url = in.readString();
            call_rate = in.readString();
            language = in.readString();
            location = in.readString();
            user_type = in.readString();
            tab = in.readString();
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

        public String getMobile_number() {
            return mobile_number;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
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

        public String getThumnail_image() {
            return thumnail_image;
        }

        public void setThumnail_image(String thumnail_image) {
            this.thumnail_image = thumnail_image;
        }

        public String getVerification() {
            return verification;
        }

        public void setVerification(String verification) {
            this.verification = verification;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getBot() {
            return bot;
        }

        public void setBot(String bot) {
            this.bot = bot;
        }

        public String getSpecial_user() {
            return special_user;
        }

        public void setSpecial_user(String special_user) {
            this.special_user = special_user;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCommunication_status() {
            return communication_status;
        }

        public void setCommunication_status(String communication_status) {
            this.communication_status = communication_status;
        }

        public String getDevice_token() {
            return device_token;
        }

        public void setDevice_token(String device_token) {
            this.device_token = device_token;
        }

        public String getFirebase_user_key() {
            return firebase_user_key;
        }

        public void setFirebase_user_key(String firebase_user_key) {
            this.firebase_user_key = firebase_user_key;
        }

        public String getCall_rate() {
            return call_rate;
        }

        public void setCall_rate(String call_rate) {
            this.call_rate = call_rate;
        }

        /**
         * The only overload that sets user_type without setting call_rate, so call_rate keeps its
         * default of "1".
         */
        public UsersBean(String user_id, String user_type, String name, String profile_image) {
            this.user_id = user_id;
            this.user_type = user_type;
            this.name = name;
            this.profile_image = profile_image;
        }

        /**
         * Every parameter is a String, so overloads are told apart only by argument count. Here
         * profile_image is third, but in the nine- and ten-argument forms it moves to sixth, after
         * special_user; an argument placed in the wrong slot still compiles.
         */
        public UsersBean(String user_id, String name, String profile_image, String bot, String special_user, String device_token, String firebase_user_key, String call_rate) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.bot = bot;
            this.special_user = special_user;
            this.device_token = device_token;
            this.firebase_user_key = firebase_user_key;
            this.call_rate = call_rate;
        }

        /**
         * Same as the eight-argument form plus mobile_number in third place, which pushes
         * profile_image to sixth.
         */
        public UsersBean(String user_id, String name, String mobile_number, String bot, String special_user, String profile_image, String device_token, String firebase_user_key, String call_rate) {
            this.user_id = user_id;
            this.name = name;
            this.mobile_number = mobile_number;
            this.bot = bot;
            this.special_user = special_user;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.firebase_user_key = firebase_user_key;
            this.call_rate = call_rate;
        }

        /**
         * Adds preview_Url just before call_rate, so a ten-string call ends with (...,
         * firebase_user_key, preview_Url, call_rate).
         */
        public UsersBean(String user_id, String name, String mobile_number, String bot, String special_user, String profile_image, String device_token, String firebase_user_key, String preview_Url, String call_rate) {
            this.user_id = user_id;
            this.name = name;
            this.mobile_number = mobile_number;
            this.bot = bot;
            this.special_user = special_user;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.firebase_user_key = firebase_user_key;
            this.preview_Url = preview_Url;
            this.call_rate = call_rate;
        }

        /**
         * Sets much the same fields as the twelve-argument form below but in another order
         * (call_rate ninth, status tenth, preview_Url last) and leaves user_type null.
         */
        public UsersBean(String user_id, String name, String profile_image, String age, String language, String level_id, String location, String device_token, String call_rate, String status, String preview_Url) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.age = age;
            this.language = language;
            this.level_id = level_id;
            this.location = location;
            this.device_token = device_token;
            this.call_rate = call_rate;
            this.status = status;
            this.preview_Url = preview_Url;
        }
        /**
         * Puts preview_Url fifth and call_rate sixth, followed by age, language, location,
         * level_id, user_type and status; it is the only overload that sets both user_type and
         * status.
         */
        public UsersBean(String user_id, String name, String profile_image,String device_token,String preview_Url, String call_rate, String age, String language, String location,String level_id,String user_type, String status) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.preview_Url = preview_Url;
            this.call_rate = call_rate;
            this.age = age;
            this.language = language;
            this.location = location;
            this.level_id = level_id;
            this.user_type = user_type;
            this.status = status;
        }
        /**
         * The widest overload: the ten-argument form's fields followed by age, language, location
         * and level_id; status and user_type stay null.
         */
        public UsersBean(String user_id, String name, String mobile_number, String bot, String special_user, String profile_image, String device_token, String firebase_user_key, String preview_Url, String call_rate,String age, String language, String location, String level_id) {
            this.user_id = user_id;
            this.name = name;
            this.mobile_number = mobile_number;
            this.bot = bot;
            this.special_user = special_user;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.firebase_user_key = firebase_user_key;
            this.preview_Url = preview_Url;
            this.call_rate = call_rate;
            this.age = age;
            this.language = language;
            this.location = location;
            this.level_id = level_id;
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

        public LastMessageBean getLast_message() {
            return last_message;
        }

        public void setLast_message(LastMessageBean last_message) {
            this.last_message = last_message;
        }

        public String getPreview_Url() {
            return preview_Url;
        }

        public void setPreview_Url(String preview_Url) {
            this.preview_Url = preview_Url;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        /**
         * AllUserModel's createTypedArrayList calls this factory to rebuild each list element.
         */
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
         * Writes the 24 strings in the order the Parcel constructor reads them. Null strings come
         * back as null, so unset fields survive the round trip, but last_message is not carried.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

            parcel.writeString(user_id);
            parcel.writeString(name);
            parcel.writeString(mobile_number);
            parcel.writeString(email);
            parcel.writeString(age);
            parcel.writeString(gender);
            parcel.writeString(user_bio);
            parcel.writeString(profile_image);
            parcel.writeString(thumnail_image);
            parcel.writeString(verification);
            parcel.writeString(level_id);
            parcel.writeString(bot);
            parcel.writeString(special_user);
            parcel.writeString(channel);
            parcel.writeString(status);
            parcel.writeString(communication_status);
            parcel.writeString(device_token);
            parcel.writeString(firebase_user_key);
            parcel.writeString(preview_Url);
            parcel.writeString(call_rate);
            parcel.writeString(language);
            parcel.writeString(location);
            parcel.writeString(user_type);
            parcel.writeString(tab);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Plain holder for one message's ids, sender, recipient, text, time and type strings. It
         * does not implement Parcelable, and UsersBean's Parcel methods skip the field that holds
         * it.
         */
        public static class LastMessageBean {
            private String chat_id;
            private String user_from;
            private String user_to;
            private String conversation_id;
            private String message;
            private String added_time;
            private String type;
            private String file_type;

            public String getChat_id() {
                return chat_id;
            }

            public void setChat_id(String chat_id) {
                this.chat_id = chat_id;
            }

            public String getUser_from() {
                return user_from;
            }

            public void setUser_from(String user_from) {
                this.user_from = user_from;
            }

            public String getUser_to() {
                return user_to;
            }

            public void setUser_to(String user_to) {
                this.user_to = user_to;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getAdded_time() {
                return added_time;
            }

            public void setAdded_time(String added_time) {
                this.added_time = added_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFile_type() {
                return file_type;
            }

            public void setFile_type(String file_type) {
                this.file_type = file_type;
            }
        }
    }
}
