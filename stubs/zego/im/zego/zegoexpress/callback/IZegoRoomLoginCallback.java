// Stands in for the Zego Express SDK (im.zego.zegoexpress, not served by any registry).
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
