/*
 * Android screen where a user attaches one piece of media with a description and uploads it as a
 * post or a story. The media can be an audio clip recorded while a button is held, an image from
 * the camera or a picker that is compressed first, or a video. A video is captured or picked, sent
 * to a trimming screen, and then compressed in the background. The attachment lives in the shared
 * field finalpath, and a File whose length() is 0 counts as nothing attached. The radio group sets
 * mediaType, which chooses the story limits and the upload endpoint. The videoProgress and
 * postUpload flags stop the post button while compression or an upload is running.
 */
package com.evtaza.connectworld.activity;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cocosw.bottomsheet.BottomSheet;
import com.permissionx.guolindev.PermissionX;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityMediaPostBinding;
import com.evtaza.connectworld.model.PostUploadmodel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.BitmapUtils;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.videotrimandcompression.FileUtils;
import com.evtaza.connectworld.videotrimandcompression.SiliCompressor;
import com.vanniktech.emoji.EmojiPopup;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for its own views, and as the Runnable that playAudio starts on a new
 * thread to move the seek bar during playback.
 */
public class MediaPostActivity extends BaseCallActivity implements View.OnClickListener, Runnable {

    /**
     * Set to this in initView and used to start the preview and trimmer screens.
     */
    private Context context;
    /**
     * Request code for the file picker result handled in onActivityResult.
     */
    private static final int CUSTOM_REQUEST_CODE = 532;
    private static final String TAG = MediaPostActivity.class.getSimpleName();
    EmojiPopup emojiPopup;
    RadioGroup mediaTypeGroup;

    /**
     * 0 for a post and 1 for a story, written by the radio group listener. The field's default of
     * 0 means post until the user picks a radio.
     */
    int mediaType;
    /**
     * Request code for the trimmer screen's result, which carries the trimmed video URI.
     */
    private static final int TRIM_VIDEO_RESULT = 5;
    /**
     * Request code for the camera still-image intent from captureImage.
     */
    private static final int PICK_FROM_CAMERA = 0;
    ActivityMediaPostBinding binding;
    /**
     * The current attachment that is uploaded by the post button. It is reset to new File("") to
     * mean none, and handlers test it with length() == 0.
     */
    public File finalpath;
    private MediaRecorder mRecorder;
    /**
     * Set by startRecording to a fixed name in the cache directory, then read by pauseRecording
     * and playAudio. Each recording overwrites the previous one.
     */
    private static String mFileName = null;
    public File actualVideo, actualImage;

    /**
     * Passed to the picker as its preselected files, and replaced by the picker's result.
     */
    private ArrayList<Uri> photoPaths = new ArrayList<>();


    private MediaPlayer mPlayer;
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;
    boolean wasPlaying = false;
    /**
     * finalpath1 holds the absolute path that the preview button hands to VideoPreviewActivity.
     */
    String finalpath1, postType = null;
    /**
     * Each is true while a video compression or an upload runs, and the post button refuses to
     * start while either is set.
     */
    Boolean videoProgress = false, postUpload = false;

    /**
     * second starts at -1, so the first timer tick raises it to 0 and the label reads 00:00:00.
     * recorderTime carries seconds into minute and hour.
     */
    int second = -1, minute, hour;
    /**
     * Created fresh for each recording by showTimer, and cancelled when recording stops or the
     * clip is discarded.
     */
    CountDownTimer countDownTimer;
    /**
     * Local copy of the post_count preference, raised after a successful post upload.
     */
    public int postCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before initView, because
        // initView looks up mediaTypeGroup by id and wires the binding's views.
        binding = ActivityMediaPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        setUpEmojiPopup();
        binding.mainActivityEmoji.setOnClickListener(v -> emojiPopup.toggle());
        binding.mainActivityChatBottomMessageEdittext.enableKeyboardInput();
        binding.reloadView.setOnClickListener(this);
        binding.playView.setOnClickListener(this);
        binding.pauseView.setOnClickListener(this);
        binding.imagevideoupload.setOnClickListener(this);
        binding.imagereloadView.setOnClickListener(this);
        binding.postButton.setOnClickListener(this);
        binding.playiconview.setOnClickListener(this);
        binding.radioStory.setOnClickListener(this);
        binding.radioPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Discards the recorded clip. Playback controls hide, the hold-to-record button
            // returns, and clearMediaPlayer clears finalpath.
            case R.id.reloadView:
                binding.playView.setVisibility(View.INVISIBLE);
                binding.pauseView.setVisibility(View.INVISIBLE);
                binding.reloadView.setVisibility(View.INVISIBLE);
                binding.seekBar.setVisibility(View.INVISIBLE);
                binding.audioUpload.setVisibility(View.VISIBLE);
                binding.seekBar.setProgress(0);
                binding.audiotextTapView.setText("Tap and Hold to record audio message");
                clearMediaPlayer();
                break;
            case R.id.pauseView:
                pausePlaying();
                break;
            // Resets the timer counters and clears the label before playback starts from the
            // beginning of the recording.
            case R.id.playView:
                binding.playView.setVisibility(View.INVISIBLE);
                binding.pauseView.setVisibility(View.VISIBLE);
                second = -1;
                minute = 0;
                hour = 0;
                binding.audiotextTapView.setText("");
                playAudio();
                break;

            case R.id.imagereloadView:
                imagereload();
                break;

            // The media options open only when nothing is attached yet. They open after the camera
            // and storage permission request succeeds.
            case R.id.imagevideoupload:
                binding.mainActivityChatBottomMessageEdittext.clearFocus();
                hideInput();
                if (finalpath.length() == 0) {
                   checkStoragePermission();
                }
                break;


            // Checks run in order: description, attachment, running compression, running upload,
            // then the Constants.NUDITY_ADULT flag. The upload starts only when every check
            // passes.
            case R.id.postButton:

                // Falls back to "0" when no user id is stored. The value is parsed as an int for
                // the upload call.
                int userId = Integer.parseInt(prefsHelper.getPref("user_id", "0"));
                String title = binding.mainActivityChatBottomMessageEdittext.getText().toString();

                if (title.trim().length() == 0) {
                    binding.mainActivityChatBottomMessageEdittext.setError("Please Enter Description");
                } else if (finalpath.length() == 0) {
                    Toast.makeText(this, "Please Select any one Video or Image or Audio", Toast.LENGTH_SHORT).show();
                } else if (videoProgress) {
                    Toast.makeText(this, "Video Compression On-Going",Toast.LENGTH_SHORT).show();
                } else if (postUpload) {
                    Toast.makeText(this, "Video Post Uploading", Toast.LENGTH_SHORT).show();
                } else if (Constants.NUDITY_ADULT) {
                    prefsHelper.savePref("nudity_content_local_time",System.currentTimeMillis());
                }
                else {
                    // The radios are locked so the upload endpoint choice cannot change
                    // mid-upload. postUpload stays true until a Retrofit callback clears it.
                    binding.postProgressBar.setVisibility(View.VISIBLE);
                    binding.radioPost.setClickable(false);
                    binding.radioStory.setClickable(false);
                    postUpload = true;
                    MediaPostUser(userId, title, finalpath, mediaType, postType);
                }
                break;
            case R.id.playiconview :
                // Opens the preview with finalpath1, the path of the compressed image or video.
                Intent intent = new Intent(context, VideoPreviewActivity.class);
                intent.putExtra("path",finalpath1);
                context.startActivity(intent);
                break;

            // Switching between story and post discards the attachment. resetData deletes the
            // file, so finalpath's length() then reads 0 even though the path itself is unchanged.
            case R.id.radioStory:
                resetData();
                break;

            case R.id.radioPost:
                resetData();
                break;


        }

    }


    /**
     * Toggles the soft keyboard's visibility rather than asking for it to be hidden outright.
     */
    public void hideInput() {
        InputMethodManager inputMethodManager;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    private void initView() {
        context = this;
        mediaTypeGroup = findViewById(R.id.mediaTypeGroup);
        // An empty path marks that nothing is attached. length() on it returns 0 because no such
        // file exists.
        finalpath = new File("");
        commonMethods= new CommonMethods();

        binding.mainActivityEmoji.setOnClickListener(view -> emojiPopup.toggle());
        binding.mainActivityChatBottomMessageEdittext.enableKeyboardInput();

        // The seek bar's range is the clip length in milliseconds, set in playAudio. The progress
        // is moved by the thread in run().
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                float currentPosition = (float) (1.0 * i) / 1000;
                float timeInSeconds = (float) Math.ceil(currentPosition);
                double percent = (double) i / (double) seekBar.getMax();
                int offset = seekBar.getThumbOffset();
                int seekWidth = seekBar.getWidth() - offset * 2;
                int leftSeekBar = (int) Math.round(percent * (double) seekWidth);
                int seekTextWidth = binding.audiotextTapView.getWidth();

                int left = leftSeekBar - seekTextWidth / 2 / 2 + offset - 20;

                // This branch catches the point where playback has ended while the seek bar still
                // shows progress. It restores the play button and rewinds to 0, and the
                // setProgress(0) call re-enters this method with i equal to 0, which this guard
                // ignores.
                if (i > 0) {
                    if (mPlayer != null && !mPlayer.isPlaying()) {
                        binding.playView.setVisibility(View.VISIBLE);
                        binding.pauseView.setVisibility(View.INVISIBLE);
                        binding.seekBar.setProgress(0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.seekTo(seekBar.getProgress());
                }
            }
        });

        // Records the choice used by captureVideo, the trimmer, the 15-second story cut-off in
        // showTimer and the endpoint choice in MediaPostUser.
        mediaTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioPost:
                        mediaType = 0;
                        break;
                    case R.id.radioStory:
                        mediaType = 1;
                        break;
                }
            }
        });

        // Press and hold records, and lifting or cancelling the touch stops. Both do nothing while
        // an attachment exists.
        binding.audioUpload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if(finalpath.length() == 0) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        binding.mainActivityChatBottomMessageEdittext.clearFocus();
                        view.startAnimation(AnimationUtils.loadAnimation(MediaPostActivity.this, R.anim.image_click));
                        startRecording();
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        // The timer is null only if no recording has started yet in this screen,
                        // so a lift with no prior recording is ignored.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            pauseRecording();
                        }
                    }
                }
                // Returning true consumes ACTION_DOWN, which is needed for this view to receive
                // the matching ACTION_UP, or ACTION_CANCEL when a parent takes the touch, that
                // ends the recording.
                return true;
            }
        });

    }

    /**
     * Shows a sheet with the media actions. Any item that is not the video or image capture action
     * opens the file picker. Exceptions while building or showing the sheet are only printed.
     */
    public void showOptions() {

        try {
            BottomSheet.Builder bottomSheet = getBottomSheet();
            bottomSheet.sheet(R.menu.menu_video_image);
            bottomSheet.listener(menuItem -> {
                if (R.id.action_take_video == menuItem.getItemId()) {
                    captureVideo();
                } else if (R.id.action_take_image == menuItem.getItemId()) {
                    captureImage();
                } else {
                    filePicker();
                }

                return false;
            });

            bottomSheet.show();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds the titled sheet that showOptions fills from the menu resource.
     */
    public BottomSheet.Builder getBottomSheet() {
        return new BottomSheet.Builder(MediaPostActivity.this).title("Options");
    }

    /**
     * Restores every control to the no-attachment layout for both image/video and audio, then
     * deletes the attached file.
     */
    public void resetData() {
        binding.imagereloadView.setVisibility(View.INVISIBLE);
        binding.imagePreview.setVisibility(View.INVISIBLE);
        binding.videoProgressBar.setVisibility(View.INVISIBLE);
        binding.playiconview.setVisibility(View.INVISIBLE);

        binding.playView.setVisibility(View.INVISIBLE);
        binding.pauseView.setVisibility(View.INVISIBLE);
        binding.reloadView.setVisibility(View.INVISIBLE);
        binding.seekBar.setVisibility(View.INVISIBLE);

        binding.imagevideoupload.setVisibility(View.VISIBLE);
        binding.imageVideoTextview.setVisibility(View.VISIBLE);
        binding.audioUpload.setVisibility(View.VISIBLE);
        binding.audiotextTapView.setVisibility(View.VISIBLE);
        binding.audiotextTapView.setText("Tap and Hold to record audio message");

        tempfiledelete();
    }

    /**
     * Deletes the attachment file if it exists and prints whether the delete succeeded. A missing
     * file is left alone.
     */
    public void tempfiledelete() {
        if (finalpath.exists()) {
            if (finalpath.delete()) {
                System.out.println("file Deleted :" + finalpath.getPath());
            } else {
                System.out.println("file not Deleted :" + finalpath.getPath());
            }
        }
    }



    /**
     * Opens a single-selection picker for images and videos with the in-picker camera turned off.
     * The selection returns to onActivityResult under CUSTOM_REQUEST_CODE.
     */
    public void filePicker() {
        FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.FilePickerTheme).setActivityTitle("Please select media")
                .setImageSizeLimit(20).setSpan(FilePickerConst.SPAN_TYPE.FOLDER_SPAN, 3)
                .setSpan(FilePickerConst.SPAN_TYPE.DETAIL_SPAN, 4).enableVideoPicker(true)
                .enableCameraSupport(false).showGifs(true).showFolderView(true).enableSelectAll(true)
                .enableImagePicker(true).withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).pickPhoto(this, CUSTOM_REQUEST_CODE);
    }


    /**
     * No output location is given, so the camera app returns a small bitmap in the "data" extra.
     * onActivityResult reads that bitmap under PICK_FROM_CAMERA.
     */
    public void captureImage() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For a story the camera is asked to stop at 30 seconds, since EXTRA_DURATION_LIMIT is in
     * seconds. A post is not limited here.
     */
    public void captureVideo() {
        try {
            Intent takeOrSelectVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (mediaType == 1)
                takeOrSelectVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            takeOrSelectVideoResultLauncher.launch(takeOrSelectVideoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the captured video's URI, converts it to a file path, and opens the trimmer with the
     * current mediaType. The trimmed result returns through onActivityResult as TRIM_VIDEO_RESULT.
     */
    ActivityResultLauncher<Intent> takeOrSelectVideoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent intent = result.getData();
            Uri videoUri = intent.getData();
            if (intent.getData() != null) {

                Intent intent1 = new Intent(context, TrimmerActivity.class);
                intent1.putExtra("EXTRA_VIDEO_PATH", FileUtils.getPath(this, videoUri));
                intent1.putExtra("MediaType", mediaType);
                startActivityForResult(intent1, TRIM_VIDEO_RESULT);

            } else {
                Toast.makeText(this, "video uri is null", Toast.LENGTH_SHORT).show();
            }
        } else {

            Log.v("", "takeVideoResultLauncher data is null");

        }
    });

    /**
     * Records microphone audio into mFileName only when both permissions are held. Otherwise it
     * asks for them, and the user must press again afterwards.
     */
    private void startRecording() {

        if (CheckPermissions()) {

            mFileName = getCacheDir().getPath();
            mFileName += "/AudioRecording.mp3";

            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The output is a 3GP container with AMR narrowband audio, whatever the file's
            // extension says.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFileName);

            try {
                mRecorder.prepare();
            } catch (IOException e) {
                Log.e("TAG", "prepare() failed" + e.getMessage());
                // Nothing can be recorded, so the recorder is let go and no timer starts.
                mRecorder.release();
                mRecorder = null;
                return;
            }

            mRecorder.start();
            // Each recording counts from 00:00:00, so a story still stops at 15 seconds.
            second = -1;
            minute = 0;
            hour = 0;
            showTimer();

        } else {
            // Asking here does not start recording. onRequestPermissionsResult only shows a toast.
            RequestPermissions();
        }
    }

    /**
     * Stops the recorder, cancels the timer, and keeps the clip only if it lasts at least one
     * second. A second call after the recorder is released does nothing because of the null guard.
     */
    public void pauseRecording() {

        if (mRecorder != null) {
            mRecorder.setOnErrorListener(null);
            mRecorder.setOnInfoListener(null);
            mRecorder.setPreviewDisplay(null);

            // stop() throws a RuntimeException when no audio was captured, for example after an
            // instant release. The error is printed and the short-clip check below discards the
            // file.
            try {
                mRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mRecorder.release();
            countDownTimer.cancel();
            mRecorder = null;
            finalpath = new File(mFileName);
            // A 3-second clip measures about 3000 ms and shows the play, seek and redo controls. A
            // clip released after half a second gives under 1000 ms, or 0 when unreadable, so it
            // is dropped.
            if (videoDuration(mFileName) >= 1000) {
                binding.playView.setVisibility(View.VISIBLE);
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.audioUpload.setVisibility(View.INVISIBLE);
                binding.reloadView.setVisibility(View.VISIBLE);
            } else {
                finalpath = new File("");
                second = -1;
                minute = 0;
                hour = 0;
                binding.audiotextTapView.setText("Tap and Hold to record audio message");
            }
        }
    }

    /**
     * Builds a new player on the recorded file, sets the seek bar's maximum to the clip's duration
     * in milliseconds, and starts playback from the start. It then launches run() on a new thread
     * to track progress.
     */
    public void playAudio() {
        mPlayer = new MediaPlayer();
        try {
            if (mPlayer != null && mPlayer.isPlaying()) {
                binding.seekBar.setProgress(0);
                wasPlaying = true;
            }

            if (!wasPlaying) {
                mPlayer.setDataSource(mFileName);
                mPlayer.prepare();
                mPlayer.setLooping(false);
                binding.seekBar.setMax(mPlayer.getDuration());
                mPlayer.start();
                new Thread(this).start();
            }

            wasPlaying = false;
        } catch (IOException e) {
            Log.e("TAG", "prepare() failed");
        }
    }

    /**
     * Runs on the thread started by playAudio. It polls the player once a second and copies the
     * position to the seek bar, and stops when the player is gone, stops playing, reaches the
     * duration, or the sleep or read throws.
     */
    @Override
    public void run() {

        int duration = mPlayer.getDuration();
        int currentPosition = mPlayer.getCurrentPosition();

        while (mPlayer != null && mPlayer.isPlaying() && currentPosition < duration) {
            try {
                Thread.sleep(1000);
                currentPosition = mPlayer.getCurrentPosition();
            } catch (Exception e) {
                return;
            }
            binding.seekBar.setProgress(currentPosition);
        }
    }

    /**
     * Releases the player instead of pausing it, so the next press of play starts the clip again
     * from the beginning through playAudio.
     */
    public void pausePlaying() {
        mPlayer.release();
        mPlayer = null;
        binding.playView.setVisibility(View.VISIBLE);
        binding.pauseView.setVisibility(View.INVISIBLE);
    }

    /**
     * Drops the image or video attachment and shows the upload button again. The file on disk is
     * kept.
     */
    private void imagereload() {
        binding.imagevideoupload.setVisibility(View.VISIBLE);
        binding.imageVideoTextview.setVisibility(View.VISIBLE);
        binding.imagereloadView.setVisibility(View.INVISIBLE);
        binding.imagePreview.setVisibility(View.INVISIBLE);
        binding.playiconview.setVisibility(View.INVISIBLE);
        finalpath = new File("");
    }

    /**
     * Used by the audio redo button. It stops and frees any player, clears the attachment and
     * cancels the recording timer.
     */
    private void clearMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        finalpath = new File("");
        countDownTimer.cancel();
        binding.playView.setVisibility(View.INVISIBLE);
        binding.pauseView.setVisibility(View.INVISIBLE);
    }


    /**
     * A Long.MAX_VALUE countdown with one-second ticks acts as an open-ended timer. Only
     * pauseRecording or clearMediaPlayer cancel it.
     */
    public void showTimer() {

        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {

                second = second + 1;

                // Story recordings stop automatically after 15 seconds
                if (second == 15 && mediaType == 1) {
                    // At the fifteenth tick of a story, pauseRecording cancels this timer and
                    // keeps the 15-second clip. The user's later lift calls pauseRecording again,
                    // which does nothing once mRecorder is null.
                    pauseRecording();
                    binding.audiotextTapView.setText(recorderTime());
                }
                binding.audiotextTapView.setText(recorderTime());
            }

            public void onFinish() {
            }
        }.start();
    }

    /**
     * Carries overflow into the fields as well as formatting them. With minute 59 and second 60,
     * second becomes 0, minute becomes 60 and then 0, hour becomes 1, and the result is
     * "01:00:00".
     */
    public String recorderTime() {
        if (second == 60) {
            minute++;
            second = 0;
        }
        if (minute == 60) {
            hour++;
            minute = 0;
        }
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Returns the media length in milliseconds from the file's metadata. It gives 0 when the
     * source cannot be opened or no duration is stored.
     */
    public long videoDuration(String uri) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(uri);
        } catch (RuntimeException e) {
            // A file with no readable media, as a recording stopped at once leaves, is too short.
            return 0;
        }
        String deration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long millSecond = deration != null ? Long.parseLong(deration) : 0;
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { } // release() throws since API 33
        return millSecond;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_AUDIO_PERMISSION_CODE:
                // Index 0 is the audio grant and index 1 the storage grant, matching the order in
                // RequestPermissions. The result only shows a toast and does not start recording.
                if (grantResults.length > 0) {
                    boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (permissionToRecord && permissionToStore) {
                        Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Recording needs both storage writing and microphone access, and a missing grant for either
     * returns false.
     */
    public boolean CheckPermissions() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void RequestPermissions() {
        // The array order fixes which grantResults index onRequestPermissionsResult reads for each
        // permission.
        ActivityCompat.requestPermissions(this, new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE}, REQUEST_AUDIO_PERMISSION_CODE);
    }

    /**
     * Handles the picker, the camera still image and the trimmer under their request codes. Any
     * result other than RESULT_OK is ignored, and an OK result without data shows an error.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (data == null) {
                showError("Failed to open picture!");
                return;
            }
            try {
                if (requestCode == CUSTOM_REQUEST_CODE) {
                    // Only the first selected URI is used. Its type is chosen by whether the URI
                    // text contains "image" or "video", and a URI with neither leaves the screen
                    // unchanged.
                    final ArrayList<Uri> resultUris = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                    if (resultUris != null) {
                        photoPaths = new ArrayList<>();
                        photoPaths.addAll(resultUris);
                        Uri uri = photoPaths.get(0);

                        if(uri.toString().contains("image")){
                             // Copies the picked content into a local file so the compressor can
                             // read it from disk.
                             actualImage = FileUtil.from(this, uri);
                             compressImage(actualImage);
                        }
                        else if(uri.toString().contains("video")){
                              // The video also goes to the trimmer, so its compressed result
                              // arrives later through TRIM_VIDEO_RESULT like a captured video.
                              actualVideo = FileUtil.from(this, uri);

                            Intent intent1 = new Intent(context, TrimmerActivity.class);
                            intent1.putExtra("EXTRA_VIDEO_PATH", FileUtils.getPath(this, uri));
                            intent1.putExtra("MediaType", mediaType);
                            startActivityForResult(intent1, TRIM_VIDEO_RESULT);

                        }
                    }
                } else if (requestCode == PICK_FROM_CAMERA) {
                    // The camera's small bitmap is saved to a file through BitmapUtils and then
                    // compressed like a picked image.
                    final Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String bitmapPath = BitmapUtils.saveImage(this, bitmap);
                    actualImage = new File(bitmapPath);
                    compressImage(actualImage);

                } else if (requestCode == TRIM_VIDEO_RESULT && data != null) {
                    Uri uri = data.getData();
                    binding.imageVideoTextview.setVisibility(View.INVISIBLE);
                    binding.imagevideoupload.setVisibility(View.INVISIBLE);
                    binding.imagePreview.setVisibility(View.VISIBLE);
                    // The trimmed video's path feeds both the preview thumbnail and the
                    // compression task. The compressed output goes to the cache directory.
                    Glide.with(context).asBitmap().load(uri.getPath()).into(binding.imagePreview);

                    File filesDir = getCacheDir();
                    // Argument 1 is the source path and argument 2 the output directory.
                    // doInBackground does not read argument 0.
                    new VideoCompressAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "false", uri.getPath(), filesDir.getPath());
                }
            } catch (IOException e) {
                showError("Failed to read picture data!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the parameter is null-checked, while compression reads the actualImage field, which
     * both callers set to the same file first. Compression runs on an I/O thread and the result or
     * error is delivered on the main thread.
     */
    public void compressImage(File file) {
        if (file == null) {
            showError("Please choose an image!");
        } else {
            Compressor.getDefault(this)
                    .compressToFileAsObservable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                                   @Override
                                   public void call(File file) {
                                       setCompressedImage(file);
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       showError(throwable.getMessage());
                                   }
                               }
                    );
        }
    }

    /**
     * Makes the compressed image the attachment, stores its path for preview, and shows it in
     * place of the upload button.
     */
    private void setCompressedImage(File actualImage) {
         finalpath = actualImage;
         finalpath1 = actualImage.getAbsolutePath();

            binding.imagevideoupload.setVisibility(View.INVISIBLE);
            binding.imageVideoTextview.setVisibility(View.INVISIBLE);
            binding.imagereloadView.setVisibility(View.VISIBLE);
            binding.imagePreview.setVisibility(View.VISIBLE);
            binding.imagePreview.setImageBitmap(BitmapFactory.decodeFile(actualImage.getAbsolutePath()));

        Log.d("Compressor", "Compressed image size in " + getReadableFileSize(actualImage.length()));
    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536 bytes, log10(1536)/log10(1024) is
     * about 1.06, which gives unit index 1 and "1.5 KB". Zero or negative sizes return "0".
     */
    public String getReadableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The emoji panel is anchored to the root layout and types into the description field. The
     * emoji button's icon switches to a keyboard while the panel is open.
     */
    private void setUpEmojiPopup() {

        emojiPopup = EmojiPopup.Builder.fromRootView(binding.constraintLayout)
                .setOnEmojiBackspaceClickListener(v -> Log.d(TAG, "Clicked on Backspace"))
                .setOnEmojiClickListener((view, emoji) -> Log.d(TAG, "Clicked on emoji"))
                .setOnEmojiPopupShownListener(() -> binding.mainActivityEmoji.setImageResource(R.drawable.ic_keyboard))
                .setOnSoftKeyboardOpenListener(keyBoardHeight -> Log.d(TAG, "Opened soft keyboard"))
                .setOnEmojiPopupDismissListener(() -> binding.mainActivityEmoji.setImageResource(R.drawable.ic_emoji_grey))
                .setOnSoftKeyboardCloseListener(() -> Log.d(TAG, "Closed soft keyboard"))
                .setSelectedIconColor(getResources().getColor(R.color.beans_bg))
                .build(binding.mainActivityChatBottomMessageEdittext);
    }


    /**
     * Uploads the file as the multipart part "file" with the user id, description and stored user
     * type. mediaType 0 calls the post endpoint and any other value calls the story endpoint. On
     * success it returns RESULT_OK and closes the screen.
     */
    private void MediaPostUser(int userId, String title, File finalpath, int mediaType,  String postType) {
        Log.e(TAG, "title : " + title);
        // Read before the call so a successful post can store the count plus one. A missing
        // preference counts as 0.
        postCount = Integer.parseInt(prefsHelper.getPref("post_count","0"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", finalpath.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), finalpath));
        API api = RetrofitClient.getLoginApiClient().create(API.class);
        Log.d("TAG","post values are "+userId+"\n"+title+"\n"+prefsHelper.getPref("user_type")+"\n"+file);
        Call<PostUploadmodel> call = mediaType == 0 ? api.userUploadPost(userId, title, prefsHelper.getPref("user_type"), file) : api.userUploadStory(userId, title,  prefsHelper.getPref("user_type"), file);
        call.enqueue(new Callback<PostUploadmodel>() {
            @Override
            public void onResponse(Call<PostUploadmodel> call, Response<PostUploadmodel> response) {
                // Success needs both a parsed body and a true status flag. An HTTP error or a
                // false status goes to the else branch.
                if (response.body() != null && response.body().getStatus()) {
                    PostUploadmodel data = response.body();
                    binding.postProgressBar.setVisibility(View.INVISIBLE);
                    binding.radioPost.setClickable(true);
                    binding.radioStory.setClickable(true);
                    Toast.makeText(MediaPostActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    // Only posts raise the stored count, so story uploads leave post_count
                    // unchanged.
                    if(mediaType == 0) {
                        postCount++;
                        prefsHelper.savePref("post_count",""+postCount);
                    }
                    // The uploaded file is deleted before the screen closes.
                    tempfiledelete();
                    Intent returnIntent = new Intent();
                    returnIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();
                } else {
                    binding.postProgressBar.setVisibility(View.INVISIBLE);
                    // An HTTP error status carries no body; its status message is shown instead.
                    Toast.makeText(MediaPostActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_LONG).show();
                }
                // Cleared for either outcome, so a failed upload lets the post button be pressed
                // again.
                postUpload = false;
            }

            @Override
            public void onFailure(Call<PostUploadmodel> call, Throwable t) {
                binding.postProgressBar.setVisibility(View.INVISIBLE);
                // A network or conversion failure also clears the flag, so the user can retry.
                postUpload = false;
                Toast.makeText(MediaPostActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Compresses a trimmed video off the main thread. While it runs, recording and the radios are
     * locked and videoProgress holds off the post button. When it finishes it either attaches the
     * result or clears the attachment.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {

        Context mContext;

        public VideoCompressAsyncTask(Context context) {
            // The context given here is the one used by the compressor in doInBackground.
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.videoProgressBar.setVisibility(View.VISIBLE);
            binding.audioUpload.setClickable(false);
            binding.radioPost.setClickable(false);
            binding.radioStory.setClickable(false);
            videoProgress = true;
        }

        @Override
        protected String doInBackground(String... paths) {
            String compressedPath = null;
            try {
                compressedPath = SiliCompressor.with(mContext).compressVideo(paths[1], paths[2]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return compressedPath;
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            binding.audioUpload.setClickable(true);
            binding.radioPost.setClickable(true);
            binding.radioStory.setClickable(true);
            videoProgress = false;
            if (compressedFilePath == null) {
                // Compression failed: nothing is attached, and a video can be picked again.
                binding.videoProgressBar.setVisibility(View.GONE);
                imagereload();
                return;
            }
            // Stored so the preview button can play the compressed video.
            finalpath1 = compressedFilePath;
            File videofinalPath = new File(finalpath1);


                binding.videoProgressBar.setVisibility(View.GONE);
                // From here the compressed video is the attachment that the post button uploads.
                finalpath = videofinalPath;
                binding.imagereloadView.setVisibility(View.VISIBLE);
                binding.playiconview.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Asks for camera and storage access through PermissionX. The media options open only when
     * both are granted, and a denial shows a toast.
     */
    public void checkStoragePermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        showOptions();
                    } else {
                        Toast.makeText(context, "Please storage permission", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
