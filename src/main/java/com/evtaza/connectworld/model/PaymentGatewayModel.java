/*
 * Holds a boolean status and a list of payment gateway entries, each with an id, a name and three
 * string status values. The class has only getters and setters and does no checking or conversion,
 * so reading the status strings is left to the caller.
 */
package com.evtaza.connectworld.model;

import java.util.List;

public class PaymentGatewayModel {

    private boolean status;
    /**
     * Null until set; nothing here replaces a missing list with an empty one.
     */
    private List<PaymentGatewayBean> paymentgateway;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<PaymentGatewayBean> getPaymentgateway() {
        return paymentgateway;
    }

    public void setPaymentgateway(List<PaymentGatewayBean> paymentgateway) {
        this.paymentgateway = paymentgateway;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing PaymentGatewayModel, and
     * code outside that class must build one through an outer instance.
     */
    public class PaymentGatewayBean {
        private String payment_gateway_id;
        private String payment_gateway_name;
        /**
         * This value and the two below are Strings, not booleans.
         */
        private String international_status;
        private String india_status;
        private String status;

        public String getPayment_gateway_id() {
            return payment_gateway_id;
        }

        public void setPayment_gateway_id(String payment_gateway_id) {
            this.payment_gateway_id = payment_gateway_id;
        }

        public String getPayment_gateway_name() {
            return payment_gateway_name;
        }

        public void setPayment_gateway_name(String payment_gateway_name) {
            this.payment_gateway_name = payment_gateway_name;
        }

        public String getInternational_status() {
            return international_status;
        }

        public void setInternational_status(String international_status) {
            this.international_status = international_status;
        }

        public String getIndia_status() {
            return india_status;
        }

        public void setIndia_status(String india_status) {
            this.india_status = india_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
