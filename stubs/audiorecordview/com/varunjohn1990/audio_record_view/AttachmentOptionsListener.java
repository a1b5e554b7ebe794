// Stand-in for audio-record-view's AttachmentOptionsListener (see AudioRecordView).
package com.varunjohn1990.audio_record_view;

public interface AttachmentOptionsListener {
    void onClick(AttachmentOption attachmentOption);
}
