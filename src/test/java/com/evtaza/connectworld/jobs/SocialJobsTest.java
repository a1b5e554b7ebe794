/*
 * Robolectric tests that drive the app's real screens against a backend reached through the app's
 * own Retrofit client. Each test first seeds data directly through the API: it registers hosts,
 * uploads posts, sends gifts or writes follows. Then it signs in, opens the screens and checks
 * what they show or send. Users must be registered before signIn, because register keeps no
 * session and the signed-in user is the one the screens act as. Some state is shared across calls:
 * the api.base.url system property, the shadow media registries, the Firebase live-status node and
 * the app's preferences.
 */
package com.evtaza.connectworld.jobs;

import static com.evtaza.connectworld.AppHarness.backend;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.signIn;
import static com.evtaza.connectworld.AppHarness.turned;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.activity.MediaPostActivity;
import droidninja.filepicker.FilePickerConst;
import droidninja.filepicker.SystemPickerActivity;
import com.evtaza.connectworld.activity.NewUserFollowActivity;
import com.evtaza.connectworld.activity.NewsFeedActivity;
import com.evtaza.connectworld.activity.WebViewActivity;
import com.evtaza.connectworld.dialogfragment.BlockDialogFragment;
import com.evtaza.connectworld.fragment.MyAccountFragment;
import com.evtaza.connectworld.fragment.NewProfileFragment;
import com.evtaza.connectworld.model.LeaderBoardModel;
import com.evtaza.connectworld.model.profileList;
import com.evtaza.connectworld.zego.view.activity.ZegoOutGoingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.activity.SplashActivity;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtaza.connectworld.fragment.CardFragment;
import com.evtaza.connectworld.fragment.LanguageFragment;
import com.evtaza.connectworld.fragment.RecentFragment;
import com.evtaza.connectworld.fragment.RecommandedFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/** Discover, profiles and social jobs (jobs.md §2: 9-12, 15, 16, 34, 35, 38, 40, 41), run through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Test
    public void discoverListsHostsLoadsTheNextPageAtTheEndAndRefreshes() {
        // Eleven hosts against the ten-host page asserted below. The eleventh is what makes a
        // second page exist to load.
        for (int i = 0; i < 11; i++) register("Pager" + i, "female", "English"); // more than a page
        signIn("Dev", "male");
        NewMainActivity main = main();
        RecyclerView feed = main.findViewById(R.id.newLiveRecycler);
        // The condition needs both an adapter and at least one laid-out child, so the item count
        // read next reflects the first server response.
        waitFor("the first page", () -> feed.getAdapter() != null && feed.getChildCount() > 0);
        int first = feed.getAdapter().getItemCount();
        assertEquals("a page holds 10 hosts", 10, first);
        // Scrolling to the last loaded row (position first - 1, e.g. 9 when first is 10) is what
        // reaches the end of the list and asks for the next page.
        feed.smoothScrollToPosition(first - 1);
        waitFor("the next page", () -> feed.getAdapter().getItemCount() > first);
        assertTrue(feed.getAdapter().getItemCount() > first);
        // pull down at the top: the list starts again from page 0
        feed.scrollToPosition(0);
        // A downward drag is read as pull-to-refresh only when the list cannot scroll further up,
        // so the test waits until canScrollVertically(-1) is false.
        waitFor("the top", () -> !feed.canScrollVertically(-1));
        // The drag goes to the refresh container, not the list, 400 pixels downward.
        drag(main.findViewById(R.id.smartRefresh), 400);
        // A count back at first, not first plus the second page, shows that the list was replaced
        // by page 0 rather than appended to.
        waitFor("page 0 again", () -> feed.getAdapter().getItemCount() == first);
    }

    @Test
    public void everyFeedTabAndLanguageTabLoadsItsOwnList() {
        // Each nanoTime remainder lies between 0 and 99999, so the names differ from hosts left by
        // earlier runs on the same backend.
        String hindiHost = "Hindi" + System.nanoTime() % 100000, tamil = "Tamil" + System.nanoTime() % 100000;
        register(hindiHost, "female", "Hindi");
        register(tamil, "female", "Tamil"); // the most recently active host
        signIn("Tabs", "male");
        NewMainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab position 1 of the top tab bar is the Recommended page.
        tabs.getTabAt(1).select();
        // Recommended opens on the user's language (Hindi); tabs: All, Hindi, English, Tamil, Telugu, Bengali
        RecyclerView hindi = grid(shown(main, LanguageFragment.class), R.id.languageRecycler);
        List<String> names = rows(hindi, R.id.recommandUserNameTxt);
        // The list itself is the assertion message, so a failure prints the names that were
        // actually shown.
        assertTrue(names + "", names.contains(hindiHost) && !names.contains(tamil));
        TabLayout languages = shown(main, RecommandedFragment.class).getView().findViewById(R.id.tabLayout);
        languages.getTabAt(3).select();
        // Comparing the grid instance with hindi makes the wait hold until a new LanguageFragment
        // page replaces the Hindi one; otherwise the rows would be read from the old list.
        waitFor("the Tamil page", () -> languages.getSelectedTabPosition() == 3 && grid(shown(main, LanguageFragment.class), R.id.languageRecycler) != hindi);
        names = rows(grid(shown(main, LanguageFragment.class), R.id.languageRecycler), R.id.recommandUserNameTxt);
        assertTrue(names + "", names.contains(tamil) && !names.contains(hindiHost));
        languages.getTabAt(0).select();
        waitFor("the All page", () -> languages.getSelectedTabPosition() == 0);
        names = rows(grid(shown(main, LanguageFragment.class), R.id.languageRecycler), R.id.recommandUserNameTxt);
        // The All tab must show hosts of both languages.
        assertTrue(names + "", names.contains(tamil) && names.contains(hindiHost));
        // Recent: the most recently active host first; Card: only hosts with free calls (rate 0)
        tabs.getTabAt(2).select();
        // Row 0 of the Recent grid must be the Tamil host, which was registered after the Hindi
        // one.
        assertEquals(tamil, text(grid(shown(main, RecentFragment.class), R.id.recentRecycler), 0, R.id.recommandUserNameTxt));
        tabs.getTabAt(3).select();
        List<String> rates = rows(grid(shown(main, CardFragment.class), R.id.cardRecycler), R.id.recommandUserCallRateTxt);
        // A non-empty check keeps the loop below from passing with no rows at all.
        assertFalse(rates.isEmpty());
        // Every rate text must equal the call_rate string formatted with "0".
        for (String rate : rates) assertEquals(main.getString(R.string.call_rate, "0"), rate);
    }

    @Test
    public void someonesProfileShowsHeaderPostsByTabAndGifts() {
        String host = register("Zoya", "female", "Hindi");
        // All three uploads carry the same PNG bytes. Only the file name and the declared MIME
        // type differ, and the profile tabs sort posts by them.
        post(host, "sunset", "a.png", "image/png");
        post(host, "song", "b.mp3", "audio/mpeg");
        post(host, "dance", "c.mp4", "video/mp4");
        String fan = signIn("Fan", "male").getUser_detail().getUser_id();
        // The gift goes straight through the API before the profile opens, so the gift strip
        // should hold exactly one item.
        assertTrue(call(api().sendV1Gift("1", fan, "0", host, "1", "1", "", "", "")).isStatus());
        // openFromDiscover taps row 0, which works only because this host was registered last.
        NewUiProfileActivity profile = openFromDiscover(main(), host);
        waitFor("the header", () -> "Zoya".contentEquals(((TextView) profile.findViewById(R.id.userName)).getText()));
        assertEquals("Hindi", ((TextView) profile.findViewById(R.id.language)).getText().toString());
        // Chat and call controls must be visible on someone else's profile.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.clChat).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.clCall).getVisibility());
        RecyclerView gifts = profile.findViewById(R.id.giftRecycler);
        waitFor("the gift strip", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 1);
        RecyclerView posts = profile.findViewById(R.id.recycler_view);
        waitFor("all posts", () -> posts.getAdapter().getItemCount() == 3);
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        // Indexed by tab position. For example, expected[1] is 1 because the image tab holds only
        // the "sunset" post.
        int[] expected = {3, 1, 1, 1}; // all, image, video, audio
        // The order ends on tab 0, so the last wait sees the count go back from 1 to 3.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(tab).select();
            waitFor("tab " + tab, () -> posts.getAdapter().getItemCount() == expected[tab]);
        }
    }

    @Test
    public void followOnAProfileTogglesTheIconTheBackendAndTheLocalTable() {
        String host = register("Ira", "female", "Hindi");
        signIn("Follower", "male");
        NewUiProfileActivity profile = openFromDiscover(main(), host);
        ImageView icon = profile.findViewById(R.id.ivFollow);
        waitFor("the profile", () -> "Ira".contentEquals(((TextView) profile.findViewById(R.id.userName)).getText()));
        // Icons are compared by the drawable resource they were created from (see icon).
        waitFor("the follow icon", () -> icon(icon) == R.drawable.ic_person_add);
        profile.findViewById(R.id.clFollow).performClick();
        // Following is checked in three places at once: the icon, the backend's follower count as
        // the string "1", and the app's local Room table.
        waitFor("followed", () -> icon(icon) == R.drawable.ic_tick_checked && "1".equals(followers(host)) && following(profile, host));
        profile.findViewById(R.id.clFollow).performClick();
        // A second tap must undo all three: the add icon, a count of "0" and no local row.
        waitFor("unfollowed", () -> icon(icon) == R.drawable.ic_person_add && "0".equals(followers(host)) && !following(profile, host));
    }

    @Test
    public void followerListsShowWhoFollowsAndOnlyTheOwnListSetsTheCount() {
        String fanA = register("FanA", "male", "Hindi"), fanB = register("FanB", "male", "Hindi");
        String me = signIn("Star", "female").getUser_detail().getUser_id();
        // follow(from, to). After these three calls Star has followers FanA and FanB, FanA has
        // follower FanB, and FanB follows Star and FanA.
        follow(fanA, me);
        follow(fanB, me);
        follow(fanB, fanA);
        PrefsHelper prefs = PrefsHelper.getPrefsHelper(RuntimeEnvironment.getApplication());
        // FOLLOWER with a null user id opens the signed-in user's own follower list.
        NewUserFollowActivity own = followList(Constants.FOLLOWER, null);
        RecyclerView grid = own.findViewById(R.id.rv_follower);
        // Sets are compared because the order of the rows is not asserted.
        assertEquals(Set.of("FanA", "FanB"), new HashSet<>(rows(grid, R.id.tv_follower_name)));
        // Loading the own list stores the follower count, 2, in the "followers" preference.
        assertEquals("2", prefs.getPref("followers"));
        // someone else's lists leave the own count alone
        assertEquals(List.of("FanB"), rows(followList(Constants.FROM_PROFILE_FOLLOWERS, fanA).findViewById(R.id.rv_follower), R.id.tv_follower_name));
        // FanB's following list must hold Star and FanA.
        assertEquals(Set.of("Star", "FanA"), new HashSet<>(rows(followList(Constants.FROM_PROFILE_FOLLOWING, fanB).findViewById(R.id.rv_follower), R.id.tv_follower_name)));
        // Viewing other users' lists must leave the stored count at "2".
        assertEquals("2", prefs.getPref("followers"));
        // nobody follows fanB: the empty view
        NewUserFollowActivity none = followList(Constants.FROM_PROFILE_FOLLOWERS, fanB);
        // FanB has no followers, so the no-record view must be shown instead of rows.
        waitFor("the empty view", () -> none.findViewById(R.id.constNoRecord).getVisibility() == View.VISIBLE);
    }

    @Test
    public void postNeedsATitleAndAFileThenUploadsThePickedPhoto() {
        String me = signIn("Poster", "female").getUser_detail().getUser_id();
        // Granting these up front keeps permission requests out of the flow tested below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaPostActivity post = Robolectric.buildActivity(MediaPostActivity.class).setup().get();
        EditText title = post.findViewById(R.id.main_activity_chat_bottom_message_edittext);
        post.findViewById(R.id.postButton).performClick();
        // With an empty description the first Post tap sets an error on the text field.
        assertEquals("Please Enter Description", String.valueOf(title.getError()));
        title.setText("my first post");
        post.findViewById(R.id.postButton).performClick();
        // With a description but no media, the second tap shows this toast.
        assertEquals("Please Select any one Video or Image or Audio", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.imagevideoupload).performClick();
        waitFor("the options sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickFromSheet(ShadowDialog.getLatestDialog(), 2); // gallery
        // The picker was started for a result; its intent is kept so the result can be delivered
        // back to it.
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        // The gallery choice must open the file picker's SystemPickerActivity.
        assertEquals(SystemPickerActivity.class.getName(), picker.getComponent().getClassName());
        // the gallery hands back a photo: it is compressed and previewed, then Post uploads it
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver answers reads of this URI with a freshly encoded 16x16 PNG.
        shadowOf(post.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        // The result carries the picked URI in a list under FilePickerConst.KEY_SELECTED_MEDIA.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA, new ArrayList<>(List.of(photo))));
        waitFor("the preview", () -> ((ImageView) post.findViewById(R.id.imagePreview)).getDrawable() != null);
        // the server answers with an error status: its message is shown and the screen stays
        System.setProperty("api.base.url", backend().baseUrl() + "down/");
        try {
            post.findViewById(R.id.postButton).performClick();
            // "Not Found" is the text the screen shows for the failed upload.
            waitFor("the error", () -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The finally block restores the base URL even if the wait fails, so later calls and
            // tests reach the real endpoints.
            System.setProperty("api.base.url", backend().baseUrl());
        }
        // After the failure the screen must stay open, keeping the title and the picked photo for
        // a retry.
        assertFalse(post.isFinishing());
        post.findViewById(R.id.postButton).performClick();
        // A successful upload finishes the screen.
        waitFor("the upload", post::isFinishing);
        // The backend's post list for this user must now contain the title.
        assertTrue(call(api().newUserPostList(me)).toString().contains("my first post"));
    }

    @Test
    public void aVoiceTooShortIsDroppedAndEveryRecordingCountsFromZero() {
        signIn("Singer", "female");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaPostActivity post = Robolectric.buildActivity(MediaPostActivity.class).setup().get();
        View mic = post.findViewById(R.id.audioUpload);
        TextView label = post.findViewById(R.id.audiotextTapView);
        // The recording's expected path in the cache directory doubles as the key under which the
        // shadow retriever below answers.
        DataSource recording = DataSource.toDataSource(post.getCacheDir().getPath() + "/AudioRecording.mp3");
        // a tap too short to hold any audio leaves nothing attached
        ShadowMediaMetadataRetriever.addException(recording, new IllegalArgumentException("no media"));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The label returns to its idle prompt, so nothing stays attached.
        assertEquals("Tap and Hold to record audio message", label.getText().toString());
        // a hold that the screen's scroll takes over ends the recording too
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Advancing the main looper by two seconds runs any pending timer callbacks, so the check
        // sees the state after they fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Tap and Hold to record audio message", label.getText().toString());
        // 20 s recorded for a post, then Story picked: the story counts from 0 and stops at 15 s
        ShadowMediaMetadataRetriever.reset();
        // 20000 ms, i.e. the 20 s recording.
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The main looper clock moves 20 s while the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        post.findViewById(R.id.radioStory).performClick();
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Sixteen seconds is one past the 15 s story limit. A label of 00:00:15 shows that the
        // count started from 0, not from the earlier 20 s, and stopped at the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("00:00:15", label.getText().toString());
        // The stopped recording exposes the play control.
        assertEquals(View.VISIBLE, post.findViewById(R.id.playView).getVisibility());
    }

    @Test
    public void ownPostIsLikedUnlikedAndDeleted() {
        String me = signIn("Owner", "female").getUser_detail().getUser_id();
        post(me, "beach", "p.png", "image/png");
        NewMainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_settings);
        // The card is looked up through the activity, so the wait holds once the settings page has
        // inflated it.
        waitFor("the dashboard", () -> main.findViewById(R.id.myprofileCard) != null);
        main.findViewById(R.id.myprofileCard).performClick();
        NewUiProfileActivity profile = next(main, NewUiProfileActivity.class);
        RecyclerView posts = profile.findViewById(R.id.recycler_view);
        // The view holder must exist too, because its itemView is tapped next.
        waitFor("the post", () -> posts.getAdapter().getItemCount() == 1 && posts.findViewHolderForAdapterPosition(0) != null);
        View cell = posts.findViewHolderForAdapterPosition(0).itemView;
        // Tapping the cell opens a dialog, which is read as the latest dialog shown.
        cell.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("beach", ((TextView) dialog.findViewById(R.id.description)).getText().toString());
        // The post id is read from the API's JSON: the object's "post" array, its first element,
        // then "post_id".
        String postId = new JsonParser().parse(call(api().newUserPostList(me)).toString()).getAsJsonObject().getAsJsonArray("post").get(0).getAsJsonObject().get("post_id").getAsString();
        PrefsHelper prefs = PrefsHelper.getPrefsHelper(profile);
        dialog.findViewById(R.id.heart).performClick();
        // The like state is kept in preferences under the post id. The defaults are chosen
        // opposite to the awaited value ("0" while waiting for "1", "1" while waiting for "0"), so
        // a missing key can never satisfy the condition.
        waitFor("liked", () -> "1".equals(prefs.getPref(postId, "0")));
        dialog.findViewById(R.id.heart).performClick();
        waitFor("unliked", () -> "0".equals(prefs.getPref(postId, "1")));
        dialog.dismiss();
        // the delete control shows on the own profile only
        assertEquals(View.VISIBLE, cell.findViewById(R.id.postDeleteLyt).getVisibility());
        cell.findViewById(R.id.postDeleteLyt).performClick();
        // The toast count is taken before the delete is picked, so the wait below sees only the
        // toast that the server's answer brings.
        int toasts = ShadowToast.shownToastCount();
        pickFromSheet(ShadowDialog.getLatestDialog(), 0); // delete
        waitFor("the server's answer", () -> ShadowToast.shownToastCount() > toasts);
        // The row leaves the adapter, and the backend no longer lists the post.
        assertEquals(0, posts.getAdapter().getItemCount());
        assertFalse(call(api().newUserPostList(me)).toString().contains("beach"));
    }

    @Test
    public void leaderboardShowsTheRankingOpensProfilesAndCallsALiveHost() {
        // The test reads ranking.get(3), so the ranking needs at least four entries; these four
        // hosts supply them.
        for (int i = 0; i < 4; i++) register("Ranked" + i, "female", "Hindi");
        signIn("Climber", "male");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The phone has the app's sounds: the outgoing-call screen's ring tone plays once its animation ends.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The ranking is fetched directly so the screen can be checked against the same data.
        List<LeaderBoardModel> ranking = call(api().getRankList());
        NewMainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_trend);
        waitFor("the podium", () -> main.findViewById(R.id.rankOneUserName) != null
                && ranking.get(0).getName().contentEquals(((TextView) main.findViewById(R.id.rankOneUserName)).getText()));
        assertEquals(ranking.get(2).getName(), ((TextView) main.findViewById(R.id.rankThreeUserName)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rankListRecyclerView);
        // The top three sit on the podium, so the list holds ranking.size() - 3 rows. With 7
        // ranked users, for example, it holds 4, and row 0 is ranking index 3.
        waitFor("row 0", () -> list.getAdapter().getItemCount() == ranking.size() - 3 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ranking.get(3).getUser_id(), next(main, NewUiProfileActivity.class).getIntent().getStringExtra("user_id"));
        // a host who is not live gets a toast; a live one is rung
        String host = ranking.get(3).getUser_id();
        // The host's live status lives at LIVE_DETAIL/<user id>/status in Firebase Realtime
        // Database.
        DatabaseReference status = FirebaseDatabase.getInstance().getReference(Constants.LIVE_DETAIL).child(host).child("status");
        status.setValue("OFFLINE");
        int toasts = ShadowToast.shownToastCount();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoCallConstraint).performClick();
        waitFor("the offline toast", () -> ShadowToast.shownToastCount() > toasts);
        // An offline host must start no activity; only a toast appears.
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
        status.setValue("LIVE");
        // The LIVE write has to reach the row before the second tap, so the wait holds until the
        // row's call control is enabled.
        waitFor("the call button again", () -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoCallConstraint).isEnabled());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoCallConstraint).performClick();
        ZegoOutGoingActivity out = next(main, ZegoOutGoingActivity.class);
        assertEquals(host, out.getIntent().getStringExtra("user_id"));
        // The outgoing screen's status text must become the ringing string.
        waitFor("ringing", () -> out.getString(R.string.ringing).contentEquals(((TextView) out.findViewById(R.id.outGoingTxtCallStatus)).getText()));
    }

    @Test
    public void levelSheetShowsTheOwnLevelAndTheLadder() {
        signIn("Leveller", "male");
        NewMainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_settings);
        MyAccountFragment account = shown(main, MyAccountFragment.class);
        waitFor("the level card", () -> account.getView().findViewById(R.id.levelConstraint) != null);
        account.getView().findViewById(R.id.levelConstraint).performClick();
        // The level sheet is a child fragment of the account page, tagged "Level". Its view must
        // exist before its contents are read.
        waitFor("the level sheet", () -> account.getChildFragmentManager().findFragmentByTag("Level") != null
                && account.getChildFragmentManager().findFragmentByTag("Level").getView() != null);
        View v = account.getChildFragmentManager().findFragmentByTag("Level").getView();
        waitFor("the ladder", () -> ((RecyclerView) v.findViewById(R.id.levelRecycler)).getAdapter() != null
                && ((RecyclerView) v.findViewById(R.id.levelRecycler)).getAdapter().getItemCount() == Constants.LEVEL_MODEL_LIST.size());
        assertFalse(Constants.LEVEL_MODEL_LIST.isEmpty());
        String level = ((TextView) v.findViewById(R.id.userLevelTxt)).getText().toString();
        // The left end of the progress bar shows the user's own level.
        assertEquals(level, ((TextView) v.findViewById(R.id.progressFrstLevelTxt)).getText().toString());
        // The right end shows the next entry in LEVEL_LIST. If the level is LEVEL_LIST[k], it
        // expects LEVEL_LIST[k + 1]; for a level missing from the list, indexOf gives -1 and the
        // expected label is LEVEL_LIST[0].
        assertEquals(Constants.LEVEL_LIST.get(Constants.LEVEL_LIST.indexOf(level) + 1), ((TextView) v.findViewById(R.id.progressSecdLevelTxt)).getText().toString());
        // the phone turns with the sheet open: the main screen is made again
        NewMainActivity turnedMain = turned(main);
        ((BottomNavigationView) turnedMain.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_settings);
        // shown waits until the account page is resumed in the recreated activity.
        shown(turnedMain, MyAccountFragment.class);
    }

    @Test
    public void blockingAProfileGatesChatUntilUnblocked() {
        String host = register("Blocky", "female", "Hindi");
        signIn("Blocker", "male");
        NewUiProfileActivity profile = openFromDiscover(main(), host);
        waitFor("the profile", () -> "Blocky".contentEquals(((TextView) profile.findViewById(R.id.userName)).getText()));
        profile.findViewById(R.id.profileBlockBtn).performClick();
        // The block sheet is a dialog fragment inside the profile, found once it is resumed.
        BlockDialogFragment block = shown(profile, BlockDialogFragment.class);
        block.getView().findViewById(R.id.movetoblock).performClick();
        assertEquals("Moved to BlockList", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.clChat).performClick();
        // While the user is blocked, the chat tap shows the block_list toast instead of opening a
        // chat.
        assertEquals(profile.getString(R.string.block_list), ShadowToast.getTextOfLatestToast());
        // Waiting for the first sheet to be removed keeps shown below from returning the old
        // instance.
        waitFor("the sheet to close", () -> !block.isAdded());
        profile.findViewById(R.id.profileBlockBtn).performClick();
        shown(profile, BlockDialogFragment.class).getView().findViewById(R.id.movetoblock).performClick();
        assertEquals("Removed to BlockList", ShadowToast.getTextOfLatestToast());
        // After unblocking, the local block check must report the host as not blocked.
        assertFalse(Utils.checkBlocksItem(host, PrefsHelper.getPrefsHelper(profile), profile));
    }

    @Test
    public void hostDashboardOpensTheAdminFeedAndTheEarningsPages() {
        signIn("Earner", "female");
        NewMainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_settings);
        NewProfileFragment dash = shown(main, NewProfileFragment.class);
        waitFor("the dashboard", () -> dash.getView().findViewById(R.id.mainprofilelyt).getVisibility() == View.VISIBLE);
        // The same profile data the dashboard loads is fetched here, keyed by the stored user_id
        // preference.
        profileList page = call(api().getprofiledata("1", PrefsHelper.getPrefsHelper(main).getPref("user_id")));
        // Parallel arrays: tapping cards[i] must open urls[i].
        int[] cards = {R.id.callhistorycard, R.id.transactioncard, R.id.salarycard, R.id.payoutCard, R.id.rulescard, R.id.agentCard};
        String[] urls = {page.call_hisory, page.transaction_history, page.salary_page, page.salary_payout, page.rules, page.agent_complete};
        for (int i = 0; i < cards.length; i++) {
            dash.getView().findViewById(cards[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // the intent its own tap started.
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("weburl"));
            // Each URL must be present and start with "http". The URL is also the assertion
            // message.
            assertTrue(urls[i], urls[i] != null && urls[i].startsWith("http"));
        }
        RecyclerView blogs = dash.getView().findViewById(R.id.adminPostRecyclerView);
        // rows also waits until the admin post list has loaded.
        List<String> titles = rows(blogs, R.id.adminPostTitle);
        assertFalse(titles.isEmpty());
        // rows scrolled through every row, so the list is brought back to position 0 before row 0
        // is tapped.
        blogs.scrollToPosition(0);
        waitFor("row 0", () -> blogs.findViewHolderForAdapterPosition(0) != null);
        blogs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adminPostImg).performClick();
        Intent feed = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsFeedActivity.class.getName(), feed.getComponent().getClassName());
        // The news feed screen receives the first post's title.
        assertEquals(titles.get(0), feed.getStringExtra("title"));
    }

    // ------------------------------------------------------------------ helpers

    private static void follow(String from, String to) {
        // followUser takes the followed user first and the follower fifth. The call passes when
        // the response's text contains "true".
        assertTrue(call(api().followUser(to, "", "", "", from, "", "", "")).toString().contains("true"));
    }

    private static NewUserFollowActivity followList(String isFrom, String userId) {
        // "IsFrom" selects which list the screen loads. "userId" names whose list it is; null is
        // passed for the own list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewUserFollowActivity.class).putExtra("IsFrom", isFrom).putExtra("userId", userId);
        return Robolectric.buildActivity(NewUserFollowActivity.class, i).setup().get();
    }

    /** Taps the item at position in a bottom sheet's list of actions. */
    private static void pickFromSheet(Dialog sheet, int position) {
        AdapterView<?> list = find(sheet.getWindow().getDecorView(), AdapterView.class);
        // The row view is built from the adapter and passed with its position and item id, as a
        // real tap on that row would pass them.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    private static <V> V find(View root, Class<V> cls) {
        // Depth-first and pre-order: the root is checked before its children, and the first match
        // found is returned.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        // null when no view of the class exists anywhere under root.
        return null;
    }

    /** Taps the host's picture in the discover feed (the newest host comes first) and opens the profile. */
    private static NewUiProfileActivity openFromDiscover(NewMainActivity main, String hostId) {
        RecyclerView feed = main.findViewById(R.id.newLiveRecycler);
        waitFor("the feed", () -> feed.getAdapter() != null && feed.getChildCount() > 0);
        // Row 0 is the host registered last before this call.
        RecyclerView.ViewHolder row = feed.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.userImg).performClick();
        NewUiProfileActivity profile = next(main, NewUiProfileActivity.class);
        // The opened profile must belong to hostId, which also confirms that row 0 was the
        // expected host.
        assertEquals(hostId, profile.getIntent().getStringExtra("user_id"));
        return profile;
    }

    private static void post(String userId, String title, String file, String type) {
        // userId must be numeric, since Integer.parseInt throws otherwise. Whatever the type, the
        // file content is always PNG bytes.
        assertTrue(call(api().userUploadPost(Integer.parseInt(userId), title, "1",
                MultipartBody.Part.createFormData("file", file, RequestBody.create(MediaType.parse(type), png())))).getStatus());
    }

    private static String followers(String userId) {
        // The count comes back as a string, e.g. "1", which the follow test compares as text.
        return call(api().getProfileDetails(userId, "")).getUser_detail().getFollowers();
    }

    /** Whether the app's local follow table (Room, read off the main thread as the app does) holds the user. */
    private static boolean following(Context context, String userId) {
        // A one-element array lets the lambda running on the other thread hand its result back.
        boolean[] out = new boolean[1];
        Thread t = new Thread(() -> out[0] = AppDB.Companion.getInstance(context).getUserDao().getFollowingUser(userId));
        t.start();
        try {
            // join waits for the query to finish, which also makes the thread's write to out[0]
            // visible here.
            t.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an unchecked failure of the test.
            throw new IllegalStateException(e);
        }
        return out[0];
    }

    private static int icon(ImageView view) {
        // 0 stands for no drawable. Otherwise the result is the resource id the drawable was
        // created from, comparable with R.drawable ids.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The page of the given class that the user sees (resumed), once it has come up. */
    private static <F extends Fragment> F shown(FragmentActivity activity, Class<F> cls) {
        Object[] found = new Object[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        // The wait only ends once found[0] is set, so the cast never sees a missing page.
        return cls.cast(found[0]);
    }

    private static RecyclerView grid(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * The text of one view in every row of a loaded list, scrolling each row into sight. Rows whose
     * picture never loads stay blank in these lists (the text is set once it has loaded): skipped.
     */
    private static List<String> rows(RecyclerView list, int textId) {
        // The list must hold at least one item and one laid-out child before rows are read.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String t = text(list, i, textId);
            // Empty texts are dropped, so the result can be shorter than the item count.
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    /** The text of one view in row p, given a second to show once the row is in sight. */
    private static String text(RecyclerView list, int p, int textId) {
        // The adapter must already hold row p, otherwise scrolling to it has no effect.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > p);
        list.scrollToPosition(p);
        // Scrolling alone does not create the holder; the wait holds until the row is bound.
        waitFor("row " + p, () -> list.findViewHolderForAdapterPosition(p) != null);
        TextView text = list.findViewHolderForAdapterPosition(p).itemView.findViewById(textId);
        // At most 20 idle steps of 50 ms. The loop stops early once the text is non-empty, and may
        // return an empty string.
        for (int k = 0; k < 20 && text.length() == 0; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return text.getText().toString();
    }

    /** Opens the app as its launcher does for a signed-in user: splash (settings) -> main screen. */
    private static NewMainActivity main() {
        // The splash screen is set up first, then the main screen it starts is taken from it.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), NewMainActivity.class);
    }

    private static API api() {
        // A fresh API proxy is built on every call from the client the app uses for logins.
        return RetrofitClient.getLoginApiClient().create(API.class);
    }

    private static <T> T call(Call<T> c) {
        try {
            // execute runs the request synchronously on the calling thread. For an unsuccessful
            // HTTP response Retrofit's body() is null.
            return c.execute().body();
        } catch (IOException e) {
            // Network failures become unchecked exceptions, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user (with a photo) with the backend without keeping a session; returns the user id. */
    private static String register(String name, String gender, String language) {
        backend();
        MediaType text = MediaType.parse("text/plain");
        // Wraps each form value as a text/plain request part.
        java.util.function.Function<String, RequestBody> p = s -> RequestBody.create(text, s);
        // The first field gets a nanoTime suffix, so registering the same name twice still yields
        // separate users.
        return call(api().getnewguestregister(p.apply("dev-" + name + System.nanoTime()), p.apply(name), p.apply(""), p.apply(gender),
                p.apply(language), p.apply(""), p.apply(""), p.apply(""), p.apply("in"), p.apply("India"), p.apply("25"), p.apply(""),
                p.apply("36"), MultipartBody.Part.createFormData("profile_image", "me.png", RequestBody.create(MediaType.parse("image/png"), png()))))
                .getUser_detail().getUser_id();
    }

    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A new BufferedImage starts with every pixel zero, so this encodes an all-black 16x16
            // image. It is encoded again on every call.
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger drag on the view by dy pixels (positive = down), in steps, as a touch screen sends it. */
    private static void drag(View v, float dy) {
        // All events share this down time, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        // x is the view's horizontal centre. A downward drag starts 10 px below the top edge; an
        // upward one starts 10 px above the bottom.
        float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each advancing dy/10. For dy = 400 from y = 10, they run 50, 90,
        // up to 410.
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        // The finger lifts at t + 200 on the final point, y + dy.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
