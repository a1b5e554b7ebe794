/*
 * Holds a list of purchasable plans and a boolean status flag, and lets both travel between
 * Android components inside a Parcel. writeToParcel stores the status as one byte and then the
 * plan list. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Each planBean entry is flattened by its own writeToParcel and rebuilt by its own CREATOR, so the
 * outer and the inner write/read orders must each stay paired. On planBean, offer, offer_status
 * and icon have no setter and no constructor argument, so they only get values from a Parcel.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiamondsPlanModel implements Parcelable {


    private List<planBean> plan;
    private boolean status;

    /**
     * This is the only constructor, and it must read in exactly the order writeToParcel writes:
     * the status byte first, then the list. A null plan list is written by writeTypedList as a
     * length of -1 and comes back here as null, not as an empty list.
     */
    protected DiamondsPlanModel(Parcel in) {
        status = in.readByte() != 0;
        plan = in.createTypedArrayList(planBean.CREATOR);
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<planBean> getPlan() {
        return plan;
    }

    public void setPlan(List<planBean> plan) {
        this.plan = plan;
    }

    /**
     * The Parcelable framework finds this static field by the name CREATOR to rebuild instances;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<DiamondsPlanModel> CREATOR = new Creator<DiamondsPlanModel>() {
        @Override
        public DiamondsPlanModel createFromParcel(Parcel in) {
            return new DiamondsPlanModel(in);
        }

        @Override
        public DiamondsPlanModel[] newArray(int size) {
            return new DiamondsPlanModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The boolean goes out as byte 1 or 0, and the constructor reads any nonzero byte as true.
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeTypedList(plan);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }


    /**
     * A single plan entry. Its Parcel form is fifteen values in one fixed order, and icon is
     * written last even though its field is declared further down.
     */
    public static class planBean implements Parcelable {

        private String coin_purchase_plan_id;
        private String plan_name;
        private String cost;
        private String coins_count;
        private String payment_method;
        private String plan_id;
        private String plan_type;
        private String gateway;
        private String payment_id;
        private String sku;
        private String card;
        /**
         * Starts false, so every constructor here yields a plan with this flag off until
         * setScratchCard is called.
         */
        private boolean isScratchCard = false;
        private String offer;
        private boolean offer_status = false;

        /**
         * Reads and writes the same coin_purchase_plan_id field as getCoin_purchase_plan_id and
         * setCoin_purchase_plan_id, so the two pairs are interchangeable.
         */
        public String getCoin_purchase_id() {
            return coin_purchase_plan_id;
        }

        public void setCoin_purchase_id(String coin_purchase_plan_id) {
            this.coin_purchase_plan_id = coin_purchase_plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCoins_count() {
            return coins_count;
        }

        public void setCoins_count(String coins_count) {
            this.coins_count = coins_count;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_type() {
            return plan_type;
        }

        public void setPlan_type(String plan_type) {
            this.plan_type = plan_type;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }


        /**
         * Any field not passed here stays null, and both boolean flags stay false.
         */
        public planBean(String coin_purchase_plan_id, String plan_name, String cost, String coins_count) {
            this.coin_purchase_plan_id = coin_purchase_plan_id;
            this.plan_name = plan_name;
            this.cost = cost;
            this.coins_count = coins_count;
        }

        public planBean(String coin_purchase_plan_id, String plan_name, String cost, String coins_count, String sku) {
            this.coin_purchase_plan_id = coin_purchase_plan_id;
            this.plan_name = plan_name;
            this.cost = cost;
            this.coins_count = coins_count;
            this.sku = sku;
        }

        /**
         * Fills the ten string fields other than card, offer and icon. Those three stay null and
         * both flags stay false.
         */
        public planBean(String coin_purchase_plan_id, String plan_name, String cost, String coins_count, String payment_method, String plan_id, String plan_type, String gateway, String payment_id, String sku) {
            this.coin_purchase_plan_id = coin_purchase_plan_id;
            this.plan_name = plan_name;
            this.cost = cost;
            this.coins_count = coins_count;
            this.payment_method = payment_method;
            this.plan_id = plan_id;
            this.plan_type = plan_type;
            this.gateway = gateway;
            this.payment_id = payment_id;
            this.sku = sku;
        }

        /**
         * Must mirror writeToParcel value for value. Inserting one extra string before card in
         * only one of the two methods would shift every later value, so card would receive the
         * wrong string and the later flags would be misread.
         */
        protected planBean(Parcel in) {
            coin_purchase_plan_id = in.readString();
            plan_name = in.readString();
            cost = in.readString();
            coins_count = in.readString();
            payment_method = in.readString();
            plan_id = in.readString();
            plan_type = in.readString();
            gateway = in.readString();
            payment_id = in.readString();
            sku = in.readString();
            card = in.readString();
            isScratchCard = in.readByte() != 0;
            offer = in.readString();
            offer_status = in.readByte() != 0;
            icon = in.readString();
        }

        public static final Creator<planBean> CREATOR = new Creator<planBean>() {
            @Override
            public planBean createFromParcel(Parcel in) {
                return new planBean(in);
            }

            @Override
            public planBean[] newArray(int size) {
                return new planBean[size];
            }
        };

        public String getCoin_purchase_plan_id() {
            return coin_purchase_plan_id;
        }

        public void setCoin_purchase_plan_id(String coin_purchase_plan_id) {
            this.coin_purchase_plan_id = coin_purchase_plan_id;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public boolean isScratchCard() {
            return isScratchCard;
        }

        public void setScratchCard(boolean scratchCard) {
            isScratchCard = scratchCard;
        }

        public String getOffer() {
            return offer;
        }

        public boolean isOffer_status() {
            return offer_status;
        }

        /**
         * Declared after the accessors, but it is still the fifteenth value in the Parcel, written
         * after offer_status.
         */
        private String icon;

        public String getIcon() {
            return icon;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coin_purchase_plan_id);
            dest.writeString(plan_name);
            dest.writeString(cost);
            dest.writeString(coins_count);
            dest.writeString(payment_method);
            dest.writeString(plan_id);
            dest.writeString(plan_type);
            dest.writeString(gateway);
            dest.writeString(payment_id);
            dest.writeString(sku);
            dest.writeString(card);
            // Booleans become byte 1 or 0 so that the reader's nonzero test restores them.
            dest.writeByte((byte) (isScratchCard ? 1 : 0));
            dest.writeString(offer);
            dest.writeByte((byte) (offer_status ? 1 : 0));
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
