/*
 * Plain holder with no Parcel support, made of two flags and a nested UserDetails that keeps four
 * counter values (bean, cards, diamond, energy) as strings, all with getters and setters.
 */
package com.evtaza.connectworld.model;

public class CallEndModel {
    private boolean status;
    private UserDetails user_detail;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean to_card_received;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isTo_card_received() {
        return to_card_received;
    }

    public void setTo_card_received(boolean to_card_received) {
        this.to_card_received = to_card_received;
    }

    public UserDetails getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetails user_detail) {
        this.user_detail = user_detail;
    }

    /**
     * All four values are strings and start as null; nothing here converts them to numbers.
     */
    public static class UserDetails {
        private String bean;
        private String cards;
        private String diamond;

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        private String energy;

        public String getBean() {
            return bean;
        }

        public void setBean(String bean) {
            this.bean = bean;
        }

        public String getCards() {
            return cards;
        }

        public void setCards(String cards) {
            this.cards = cards;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }
    }
}
