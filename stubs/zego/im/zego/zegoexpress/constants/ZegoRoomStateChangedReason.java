// Stands in for the Zego Express SDK (im.zego.zegoexpress, not served by any registry).
package im.zego.zegoexpress.constants;

/** The reasons the stand-in engine reports, with the SDK's values (LOGOUT is 7). */
public enum ZegoRoomStateChangedReason {
    LOGINING(0), LOGINED(1), LOGIN_FAILED(2), LOGOUT(7);

    private final int value;

    ZegoRoomStateChangedReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
