// Stands in for the Zego Express SDK (im.zego.zegoexpress, not served by any registry).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
