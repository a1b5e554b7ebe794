// Stand-in for filepicker's FilePickerConst (droidninja.filepicker, not served here).
package droidninja.filepicker;

public final class FilePickerConst {
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    public enum SPAN_TYPE {FOLDER_SPAN, DETAIL_SPAN}

    private FilePickerConst() {
    }
}
