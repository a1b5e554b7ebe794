package com.evtaza.connectworld.enumclass;

/**
 * Stored "user_type" values; an approved type-1 host becomes SPECIAL_USER.
 */
public enum UserTypeEnum {
    SPECIAL_USER(2);

    private final int value;

    UserTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
