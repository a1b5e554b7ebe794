/*
 * Carries a flag and one nested Chest record of counter strings and a blocked value, both
 * Parcelable so they can be passed between Android components together. AvailableChest writes its
 * flag as a byte and then hands the Chest to writeParcelable. Chest writes and reads its eight
 * strings in one fixed order, which differs from declaration order and must stay the same on both
 * sides.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AvailableChest implements Parcelable {
    private boolean status;
    private Chest available_chest;

    public Chest getAvailable_chest() {
        return available_chest;
    }

    public void setAvailable_chest(Chest available_chest) {
        this.available_chest = available_chest;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.status ? 1 : 0));
        // writeParcelable records the class name before the data, so a null chest is written as a
        // marker and read back as null; the reader needs Chest's class loader to resolve that
        // name.
        dest.writeParcelable(this.available_chest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The only constructor; it reads the byte and then the nested record in the order
     * writeToParcel writes them, and any nonzero byte becomes true.
     */
    protected AvailableChest(Parcel in) {
        this.status = in.readByte() != 0;
        this.available_chest = in.readParcelable(Chest.class.getClassLoader());
    }

    public static final Creator<AvailableChest> CREATOR = new Creator<AvailableChest>() {
        @Override
        public AvailableChest createFromParcel(Parcel source) {
            return new AvailableChest(source);
        }

        @Override
        public AvailableChest[] newArray(int size) {
            return new AvailableChest[size];
        }
    };

    /**
     * Every value, counts included, is kept as a string with no parsing here.
     */
    public static class Chest implements Parcelable {
        private String bean;
        private String diamond;
        private String cards;
        private String level;
        private String energy;
        private String followers;
        private String following;

        /**
         * Returns the stored string as it is, with no conversion to boolean.
         */
        public String isBlocked() {
            return blocked;
        }

        public void setBlocked(String blocked) {
            this.blocked = blocked;
        }

        private String blocked;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is cards, bean, diamond, level, followers, following, energy, blocked. The
            // Parcel constructor mirrors it, so moving a field in one without the other puts
            // values in the wrong fields.
            dest.writeString(this.cards);
            dest.writeString(this.bean);
            dest.writeString(this.diamond);
            dest.writeString(this.level);
            dest.writeString(this.followers);
            dest.writeString(this.following);
            dest.writeString(this.energy);
            dest.writeString(this.blocked);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected Chest(Parcel in) {
            this.cards = in.readString();
            this.bean = in.readString();
            this.diamond = in.readString();
            this.level = in.readString();
            this.followers = in.readString();
            this.following = in.readString();
            this.energy = in.readString();
            this.blocked = in.readString();
        }

        public static final Creator<Chest> CREATOR = new Creator<Chest>() {
            @Override
            public Chest createFromParcel(Parcel source) {
                return new Chest(source);
            }

            @Override
            public Chest[] newArray(int size) {
                return new Chest[size];
            }
        };
    }
}
