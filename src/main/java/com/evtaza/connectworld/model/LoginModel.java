/*
 * Carries the outcome of a login as three boolean flags, a nested user-detail record, a user type,
 * a new-user flag and a message, and lets both levels be written to and rebuilt from an Android
 * Parcel. writeToParcel writes fields one after another; the protected constructor reads them back
 * in the same order, and the CREATOR field is how the Parcel machinery reaches that constructor.
 * The nested UserDetailBean is written through writeParcelable, so its own writeToParcel and
 * CREATOR handle its 36 string fields. The accessors only read or assign fields and check nothing.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is mutable through a plain setter, and Parcel round-tripping relies only on the
 * write and read order below.
 */
public class LoginModel implements Parcelable {
    /**
     * Defaults to false until set or read from a Parcel; carried through the Parcel as a single
     * byte.
     */
    private boolean status;
    private boolean same_device;
    private boolean profile_status;
    /**
     * May be null: writeParcelable stores a null marker for it, and readParcelable returns null,
     * so a missing detail survives the round trip as null.
     */
    private UserDetailBean user_detail;
    /**
     * Strings here and in message may be null; Parcel.writeString and readString carry null
     * through unchanged.
     */
    private String user_type;
    /**
     * A boolean, unlike UserDetailBean's String new_user; no code here keeps the two in step.
     */
    private boolean new_user;
    private String message;



    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isSame_device() {
        return same_device;
    }

    public void setSame_device(boolean same_device) {
        this.same_device = same_device;
    }

    public boolean isProfile_status() {
        return profile_status;
    }

    public void setProfile_status(boolean profile_status) {
        this.profile_status = profile_status;
    }

    public UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Rebuilds a LoginModel from a Parcel. The fields must be read in exactly the order
     * writeToParcel writes them: status, same_device, profile_status, user_detail, user_type,
     * new_user, message. Any reorder, insert or removal on one side without the other shifts every later
     * read and yields wrong values.
     */
    protected LoginModel(Parcel in) {
        // Each boolean travels as one byte, and any non-zero byte reads as true, so the 1 or 0
        // written in writeToParcel comes back as the same value.
        status = in.readByte() != 0;
        same_device = in.readByte() != 0;
        profile_status = in.readByte() != 0;
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // recorded; UserDetailBean's loader finds the nested class, whose CREATOR then builds the
        // instance.
        user_detail = in.readParcelable(UserDetailBean.class.getClassLoader());
        user_type = in.readString();
        // new_user is read after user_type because writeToParcel writes it there; it is not
        // grouped with the other three booleans.
        new_user = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are encoded as (byte) 1 for true and 0 for false; the constructor turns them
        // back with != 0.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (same_device ? 1 : 0));
        dest.writeByte((byte) (profile_status ? 1 : 0));
        // Writes the bean's class name and then calls UserDetailBean.writeToParcel with the same
        // flags, so the bean's strings sit in the middle of this object's data; a null bean writes
        // only a null marker.
        dest.writeParcelable(user_detail, flags);
        dest.writeString(user_type);
        dest.writeByte((byte) (new_user ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * Returns 0 because none of the values written are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework looks up a public static field with exactly the name CREATOR to rebuild
     * instances, so renaming or removing it breaks unparcelling of LoginModel.
     */
    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            // Returns an array of nulls of the requested length; callers fill it.
            return new LoginModel[size];
        }
    };

    /**
     * Static so it can be instantiated without an outer LoginModel, which its CREATOR and
     * readParcelable need. All 36 fields are Strings, so any value used as a number or flag has to
     * be converted by the caller.
     */
    public static class UserDetailBean implements Parcelable {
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
        private String gender_verification;
        private String level_id;
        private String bot;
        private String special_user;
        private String channel;
        /**
         * A String, separate from the outer class's boolean status; the two are never compared or
         * copied here.
         */
        private String status;
        private String online_status;
        private String communication_status;
        private String device_token;
        private String firebase_user_key;
        /**
         * A String here, while LoginModel has its own boolean new_user; the two can disagree.
         */
        private String new_user;
        private String purchase_coin;
        private String language;
        private String blocked;
        private String category;
        private String location;
        private String cards;
        private String bean;
        private String diamond;
        private String energy;
        private String call_rate;
        private String followers;
        private String following;
        private String card_date;
        private String create_date;
        private String referral;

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

        public String getGender_verification() {
            return gender_verification;
        }

        public void setGender_verification(String gender_verification) {
            this.gender_verification = gender_verification;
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

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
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

        public String getNew_user() {
            return new_user;
        }

        public void setNew_user(String new_user) {
            this.new_user = new_user;
        }

        public String getPurchase_coin() {
            return purchase_coin;
        }

        public void setPurchase_coin(String purchase_coin) {
            this.purchase_coin = purchase_coin;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getBlocked() {
            return blocked;
        }

        public void setBlocked(String blocked) {
            this.blocked = blocked;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getCards() {
            return cards;
        }

        public void setCards(String cards) {
            this.cards = cards;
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

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getCall_rate() {
            return call_rate;
        }

        public void setCall_rate(String call_rate) {
            this.call_rate = call_rate;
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

        public String getCard_date() {
            return card_date;
        }

        public void setCard_date(String card_date) {
            this.card_date = card_date;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getReferral() {
            return referral;
        }

        public void setReferral(String referral) {
            this.referral = referral;
        }

        /**
         * Reads the 36 strings as a positional stream in writeToParcel's order. Nothing labels the
         * values, so dropping the email read, for example, would put the age value into email, the
         * gender value into age, and so on down to referral.
         */
        protected UserDetailBean(Parcel in) {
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
            gender_verification = in.readString();
            level_id = in.readString();
            bot = in.readString();
            special_user = in.readString();
            channel = in.readString();
            status = in.readString();
            online_status = in.readString();
            communication_status = in.readString();
            device_token = in.readString();
            firebase_user_key = in.readString();
            new_user = in.readString();
            purchase_coin = in.readString();
            language = in.readString();
            blocked = in.readString();
            category = in.readString();
            location = in.readString();
            cards = in.readString();
            bean = in.readString();
            diamond = in.readString();
            energy = in.readString();
            // These last six reads must stay in the same order as the last six writes; a new field
            // has to be added at the same position in both lists.
            call_rate=in.readString();
            followers=in.readString();
            following=in.readString();
            card_date=in.readString();
            create_date=in.readString();
            referral=in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int i) {
            // user_id must stay the first value written, because the constructor reads it first.
            dest.writeString(user_id);
            dest.writeString(name);
            dest.writeString(mobile_number);
            dest.writeString(email);
            dest.writeString(age);
            dest.writeString(gender);
            dest.writeString(user_bio);
            dest.writeString(profile_image);
            dest.writeString(thumnail_image);
            dest.writeString(verification);
            dest.writeString(gender_verification);
            dest.writeString(level_id);
            dest.writeString(bot);
            dest.writeString(special_user);
            dest.writeString(channel);
            dest.writeString(status);
            dest.writeString(online_status);
            dest.writeString(communication_status);
            dest.writeString(device_token);
            dest.writeString(firebase_user_key);
            dest.writeString(new_user);
            dest.writeString(purchase_coin);
            dest.writeString(language);
            dest.writeString(blocked);
            dest.writeString(category);
            dest.writeString(location);
            dest.writeString(cards);
            dest.writeString(bean);
            dest.writeString(diamond);
            dest.writeString(energy);
            dest.writeString(call_rate);
            dest.writeString(followers);
            dest.writeString(following);
            dest.writeString(card_date);
            dest.writeString(create_date);
            // referral is the final value; anything written after it needs a matching read after
            // referral in the constructor.
            dest.writeString(referral);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the written values.
            return 0;
        }

        /**
         * Used through readParcelable in LoginModel's constructor and by any other code that
         * unparcels a UserDetailBean directly; the field must keep the name CREATOR.
         */
        public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
            @Override
            public UserDetailBean createFromParcel(Parcel in) {
                return new UserDetailBean(in);
            }

            @Override
            public UserDetailBean[] newArray(int size) {
                // Returns an array of nulls of the given length.
                return new UserDetailBean[size];
            }
        };
    }
}
