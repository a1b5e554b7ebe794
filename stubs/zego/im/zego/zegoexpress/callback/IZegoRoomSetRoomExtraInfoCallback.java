// Stands in for the Zego Express SDK (im.zego.zegoexpress, not served by any registry).
package im.zego.zegoexpress.callback;

public interface IZegoRoomSetRoomExtraInfoCallback {
    void onRoomSetRoomExtraInfoResult(int errorCode);
}
