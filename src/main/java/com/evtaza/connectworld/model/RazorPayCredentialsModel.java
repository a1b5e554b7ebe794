/*
 * Holds a boolean status and a nested bean with four string credentials, an id and a secret for
 * both a test and a production Razorpay setup. Nothing in the class chooses between test and
 * production; a caller decides which pair to read. Apart from the bean's four-argument
 * constructor, values are only set through plain setters, with no checking.
 */
package com.evtaza.connectworld.model;

public class RazorPayCredentialsModel {
    private boolean status;
    /**
     * Null until set; a caller reading credentials must handle a missing bean.
     */
    private PaymentCredentialsBean payment_credentials;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public PaymentCredentialsBean getPayment_credentials() {
        return payment_credentials;
    }

    public void setPayment_credentials(PaymentCredentialsBean payment_credentials) {
        this.payment_credentials = payment_credentials;
    }

    /**
     * Static, so it can be built without an outer RazorPayCredentialsModel; no no-argument
     * constructor is declared, so new code must supply all four values at once.
     */
    public static class PaymentCredentialsBean {

        private String razorpay_test_key_id;
        private String razorpay_test_key_secret;
        private String razorpay_production_key_id;
        private String razorpay_production_key_secret;

        /**
         * All four parameters are Strings assigned by position, so swapping two arguments at a
         * call site compiles and silently stores the wrong values.
         */
        public PaymentCredentialsBean(String razorpay_test_key_id, String razorpay_test_key_secret, String razorpay_production_key_id, String razorpay_production_key_secret) {
            this.razorpay_test_key_id = razorpay_test_key_id;
            this.razorpay_test_key_secret = razorpay_test_key_secret;
            this.razorpay_production_key_id = razorpay_production_key_id;
            this.razorpay_production_key_secret = razorpay_production_key_secret;
        }

        public String getRazorpay_test_key_id() {
            return razorpay_test_key_id;
        }

        public void setRazorpay_test_key_id(String razorpay_test_key_id) {
            this.razorpay_test_key_id = razorpay_test_key_id;
        }

        public String getRazorpay_test_key_secret() {
            return razorpay_test_key_secret;
        }

        public void setRazorpay_test_key_secret(String razorpay_test_key_secret) {
            this.razorpay_test_key_secret = razorpay_test_key_secret;
        }

        public String getRazorpay_production_key_id() {
            return razorpay_production_key_id;
        }

        public void setRazorpay_production_key_id(String razorpay_production_key_id) {
            this.razorpay_production_key_id = razorpay_production_key_id;
        }

        public String getRazorpay_production_key_secret() {
            return razorpay_production_key_secret;
        }

        /**
         * Any value replaced here is used by whatever reads the bean afterwards, since the getter
         * returns the current field.
         */
        public void setRazorpay_production_key_secret(String razorpay_production_key_secret) {
            this.razorpay_production_key_secret = razorpay_production_key_secret;
        }
    }
}
