// Stand-in for filepicker's FilePickerBuilder (droidninja.filepicker, not served here): the
// system's own picker does the picking (SystemPickerActivity), so only the options it knows of are
// kept: how many items, and images and/or videos. Grid spans, themes, titles, folders, GIFs and
// camera belong to the library's own screen and have no meaning here.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class FilePickerBuilder {
    private int maxCount = 1;
    private boolean images = true, videos;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        images = enable;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        videos = enable;
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selected) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        return this;
    }

    public FilePickerBuilder setImageSizeLimit(int megabytes) {
        return this;
    }

    public FilePickerBuilder setSpan(FilePickerConst.SPAN_TYPE type, int count) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        return this;
    }

    public void pickPhoto(Activity activity, int requestCode) {
        ArrayList<String> types = new ArrayList<>();
        if (images) types.add("image/*");
        if (videos) types.add("video/*");
        Intent intent = new Intent(activity, SystemPickerActivity.class)
                .putExtra(SystemPickerActivity.EXTRA_MAX, maxCount)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        activity.startActivityForResult(intent, requestCode);
    }
}
