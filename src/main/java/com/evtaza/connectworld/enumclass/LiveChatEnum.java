package com.evtaza.connectworld.enumclass;

/**
 * "type" codes of live and call chat rows. Rows of type "1" open the sender's profile, "2" is a
 * gift (adapters also accept "Gift"), "4" rows carry premium_log_key for the entrance animation.
 */
public enum LiveChatEnum {
    MESSAGE("1"),
    GIFT("2"),
    LUCKY_GIFT("3"),
    END_USER_JOIN("4"),
    END_USER_LEFT("5"),
    HOST_LEFT("6"),
    HOST_INITIATE_MESSAGE("7"),
    USER_KICKOUT("8"),
    USER_CALL("9"),
    USER_LAST_CALL("10"),
    CALL_REQUEST("11"),
    FREE_USER_CALL_REQUEST("12"),
    USER_FOLLOWED("13"),
    END_USER_PURCHASE_SUCCESS("14");

    private final String value;

    LiveChatEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
