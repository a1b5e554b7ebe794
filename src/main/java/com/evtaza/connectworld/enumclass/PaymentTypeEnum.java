package com.evtaza.connectworld.enumclass;

/**
 * Payment methods, used by name(); the last four carry the section titles of the payment list.
 */
public enum PaymentTypeEnum {
    RAZORPAY_GPAY, RAZORPAY_PHONEPE, RAZORPAY_PAYTM,
    DIRECT_GPAY, DIRECT_PHONEPE, DIRECT_PAYTM,
    OTHER_CARD, OTHER_UPI, OTHER_INAPP, OTHER_NETBANKING, OTHER_WALLET,
    CASHFREE("Cashfree"), RAZORPAY("Razorpay"), OTHER_PAYMENTS("Other Payments"), UPI("UPI");

    private final String value;

    PaymentTypeEnum() {
        this.value = name();
    }

    PaymentTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
