package com.evtaza.connectworld.enumclass;

/**
 * Values of the "mytype" / "my_type" referral parameter.
 */
public enum ReferrelStatus {
    REFERRER_CODE("1"), REDEEM("2"), AGENT_BIND("3");

    private final String value;

    ReferrelStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
