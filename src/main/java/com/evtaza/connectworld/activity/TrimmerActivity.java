/*
 * Hosts a DeepVideoTrimmer for the file given in EXTRA_VIDEO_PATH and returns the trimmed file's
 * URI as the activity result. The trimmer reports back through getResult. For MediaType 1, the
 * result is accepted only if its duration lies between 15 and 35 seconds; otherwise the file is
 * deleted, a toast is shown and the activity stays open without a result. Any other media type,
 * including the default 5, is returned unchecked.
 */
package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.videotrimandcompression.DeepVideoTrimmer;
import com.evtaza.connectworld.videotrimandcompression.interfaces.OnTrimVideoListener;

import java.io.File;
import java.io.IOException;

public class TrimmerActivity extends AppCompatActivity implements OnTrimVideoListener {
    DeepVideoTrimmer videoTrimmer;
    String path = "";
    TextView tvCroppingMessage;
    int mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        videoTrimmer = findViewById(R.id.timeLine);
        tvCroppingMessage = findViewById(R.id.tvCroppingMessage);
        Intent iin = getIntent();
        path = iin.getStringExtra("EXTRA_VIDEO_PATH");
        mediaType = iin.getIntExtra("MediaType",5);
        videoTrimmer.setOnTrimVideoListener(this);
        // The listener is attached before the video is loaded, so trim results reach getResult.
        videoTrimmer.setVideoURI(Uri.parse(path));
    }

    @Override
    public void getResult(Uri uri) {
        if(mediaType == 1) {
            File file = new File(uri.getPath());
            long duration = videoDuration(file.toString());
            // Inclusive range in milliseconds: a 40 s clip (40000) fails, and so does a 0 returned
            // for missing metadata.
            if (duration <= 35000L && duration >= 15000L) {
                Intent returnIntent = new Intent();
                returnIntent.setData(uri);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(TrimmerActivity.this, "Story min 15 sec and max 30 sec  ", Toast.LENGTH_SHORT).show();

                    }
                });
                // The rejected trim output is removed; no result is set and the activity remains
                // open.
                tempfiledelete(file);

            }
        }else{
            Intent returnIntent = new Intent();
            returnIntent.setData(uri);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
    /**
     * Reads the duration metadata in milliseconds and returns 0 when it is absent. An IOException
     * from the retriever is rethrown unchecked through sneakyThrow.
     */
    public long videoDuration(String filePath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long timeInMilliseconds = 0;
            if (time != null) {
                timeInMilliseconds = Long.parseLong(time);
            }
            retriever.release();
            return timeInMilliseconds;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
    public void tempfiledelete(File file) {
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :" + file.getPath());
            } else {
                System.out.println("file not Deleted :" + file.getPath());
            }
        }
    }

    @Override
    public void cancelAction() {

    }

    @Override
    public void trimStarted() {

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
