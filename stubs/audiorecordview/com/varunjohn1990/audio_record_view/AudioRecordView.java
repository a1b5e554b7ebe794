// Stand-in for audio-record-view's AudioRecordView (com.varunjohn1990.audio_record_view, not
// served here). It builds a chat screen into the given ViewGroup: a container for the caller's
// layout, an attachment panel, and the input row (emoji, message, attachment, camera, send, and a
// record button shown while the message is empty). Holding the record button reports
// started; releasing it, completed; sliding left, cancelled; sliding up locks it (a tap then
// completes). The recording itself is the caller's job.
package com.varunjohn1990.audio_record_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class AudioRecordView {

    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingLocked();

        void onRecordingCompleted();

        void onRecordingCanceled();
    }

    private static final String HINT = "Type a message";
    private FrameLayout container;
    private LinearLayout attachmentPanel;
    private EditText message;
    private ImageView emoji, attachment, camera, send, record;
    private RecordingListener recordingListener;
    private boolean recording, locked;
    private float downX, downY, density;

    public void initView(ViewGroup parent) {
        Context c = parent.getContext();
        density = c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(c);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1f));
        attachmentPanel = new LinearLayout(c);
        attachmentPanel.setPadding(dp(8), dp(8), dp(8), dp(8));
        attachmentPanel.setVisibility(View.GONE);
        root.addView(attachmentPanel, -1, -2);
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        emoji = button(row, "\uD83D\uDE42");
        message = new EditText(c);
        message.setHint(HINT);
        row.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
        attachment = button(row, "\uD83D\uDCCE");
        camera = button(row, "\uD83D\uDCF7");
        send = button(row, "\u27A4");
        record = button(row, "\uD83C\uDFA4");
        root.addView(row, -1, -2);
        parent.addView(root, -1, -1);

        attachment.setOnClickListener(v -> attachmentPanel.setVisibility(
                attachmentPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.toString().trim().isEmpty();
                send.setVisibility(empty && !locked ? View.GONE : View.VISIBLE);
                record.setVisibility(empty || locked ? View.VISIBLE : View.GONE);
            }
        });
        send.setVisibility(View.GONE);
        record.setOnTouchListener(this::onRecordTouch);
    }

    private boolean onRecordTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (locked) {
                    finishRecording(true);
                    break;
                }
                downX = e.getRawX();
                downY = e.getRawY();
                recording = true;
                // This stub shows the recording state only through the message hint, while the
                // library has its own timer and slide-to-cancel views for it.
                message.setHint("Recording… slide left to cancel, up to lock");
                if (recordingListener != null) recordingListener.onRecordingStarted();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!recording || locked) break;
                if (downX - e.getRawX() > dp(100)) finishRecording(false);
                else if (downY - e.getRawY() > dp(80)) {
                    locked = true;
                    message.setHint("Recording… tap \uD83C\uDFA4 to finish");
                    if (recordingListener != null) recordingListener.onRecordingLocked();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording && !locked) finishRecording(e.getActionMasked() == MotionEvent.ACTION_UP);
                break;
        }
        return true;
    }

    private void finishRecording(boolean completed) {
        recording = false;
        locked = false;
        message.setHint(HINT);
        if (recordingListener == null) return;
        if (completed) recordingListener.onRecordingCompleted();
        else recordingListener.onRecordingCanceled();
    }

    public void setContainerView(int layoutRes) {
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(layoutRes, container, true);
    }

    public void showCameraIcon(boolean show) {
        camera.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAttachmentOptions(List<AttachmentOption> options, AttachmentOptionsListener listener) {
        attachmentPanel.removeAllViews();
        for (AttachmentOption option : options) {
            LinearLayout item = new LinearLayout(attachmentPanel.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(item.getContext());
            icon.setImageResource(option.getResourceImage());
            item.addView(icon, dp(48), dp(48));
            TextView title = new TextView(item.getContext());
            title.setText(option.getTitle());
            item.addView(title);
            item.setOnClickListener(v -> {
                hideAttachmentOptionView();
                listener.onClick(option);
            });
            attachmentPanel.addView(item, new LinearLayout.LayoutParams(0, -2, 1f));
        }
    }

    public void hideAttachmentOptionView() {
        attachmentPanel.setVisibility(View.GONE);
    }

    public void setRecordingListener(RecordingListener listener) {
        recordingListener = listener;
    }

    public EditText getMessageView() {
        return message;
    }

    public View getSendView() {
        return send;
    }

    public View getEmojiView() {
        return emoji;
    }

    public View getCameraView() {
        return camera;
    }

    /** The attachment panel (shown by the attachment button). */
    public View getAttachmentView() {
        return attachmentPanel;
    }

    private int dp(int v) {
        return (int) (v * density);
    }

    private ImageView button(LinearLayout row, String glyph) {
        ImageView b = new ImageView(row.getContext());
        // Each icon here is a character drawn by Glyph, while the library uses drawable image
        // resources for these buttons.
        b.setImageDrawable(new Glyph(glyph));
        b.setPadding(dp(8), dp(8), dp(8), dp(8));
        row.addView(b, dp(44), dp(44));
        return b;
    }

    /** An icon drawn from a character, so the view needs no image resources. */
    private static final class Glyph extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        Glyph(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF757575);
        }

        @Override
        public void draw(Canvas canvas) {
            paint.setTextSize(getBounds().height() * 0.8f);
            canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
