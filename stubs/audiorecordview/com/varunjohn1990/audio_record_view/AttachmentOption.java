// Stand-in for audio-record-view's AttachmentOption (com.varunjohn1990.audio_record_view, not
// served here): one entry of the attachment panel.
package com.varunjohn1990.audio_record_view;

public class AttachmentOption {
    private final int id;
    private final String title;
    private final int resourceImage;

    public AttachmentOption(int id, String title, int resourceImage) {
        this.id = id;
        this.title = title;
        this.resourceImage = resourceImage;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceImage() {
        return resourceImage;
    }
}
