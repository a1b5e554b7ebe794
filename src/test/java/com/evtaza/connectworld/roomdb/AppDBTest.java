/*
 * Exercises UserDao on the AppDB instance in one test. Each block inserts rows into one table,
 * then reads them back or changes them through the DAO's queries and checks what comes out. Every
 * step runs on one worker thread, and the test waits for that thread to finish.
 */
package com.evtaza.connectworld.roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.evtaza.connectworld.model.CallerChat;
import com.evtaza.connectworld.model.Chat;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.CallOfflineData;
import com.evtaza.connectworld.roomdb.entitymodel.FollowingUserModel;
import com.evtaza.connectworld.roomdb.entitymodel.ShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;

/** The local database: UserDao's queries run against AppDB's tables. */
@RunWith(RobolectricTestRunner.class)
public class AppDBTest {

    @Test
    public void daoStoresAndReadsEveryTable() throws Exception {
        UserDao dao = AppDB.Companion.getInstance(RuntimeEnvironment.getApplication()).getUserDao();
        // Room refuses queries on the main thread, as the app does.
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertUserListForenterMessage(new User(5L, "Asha", "img", "tok", "text", "text", "100", 1, "hi", 7, "", "0"));
            // The reads below show message bye and adminRead 0 on the row of user 5 after this
            // call, in place of what the insert above stored.
            dao.updateUserListNotification(0, "bye", "200", "5");
            User user = dao.getUserListConversation(5L);
            assertEquals("bye", user.getMessage());
            assertEquals(0, user.getAdminRead());
            // There is still one user row, because the update changed the inserted row and added
            // none.
            assertEquals(1, dao.getUserListConversationCount());

            dao.insertChatMessages(new Chat(0, "7", 300L, "0", "text", "5", "hello", "text", "img"));
            dao.insertChatMessages(new Chat(0, "7", 400L, "0", "image", "9", "url", "file", "img"));
            // Both chats carry 7 in the field this query matches. The one inserted second, with
            // 400 rather than 300, comes back first.
            List<Chat> chats = dao.getMessagesConversation("7");
            assertEquals(2, chats.size());
            assertEquals("url", chats.get(0).getMessage());
            // getMessagesList matches on 5, which only the first chat carries, so it returns
            // hello.
            assertEquals("hello", dao.getMessagesList("5").get(0).getMessage());

            dao.insertCallerChat(new CallerChat("9"));
            assertTrue(dao.getCallerChat("9"));

            dao.insertCallOfflineData(new CallOfflineData("c1", "00:30", 30, "60", "0", "2", "500", "5", "paid", "2"));
            assertEquals(1, dao.getCallOfflineDataCount());
            assertEquals(30, dao.getCallOfflineData().getCall_duration_count());
            // deleteCallDuration empties the table, so the count drops from 1 to 0.
            dao.deleteCallDuration();
            assertEquals(0, dao.getCallOfflineDataCount());

            FollowingUserModel followed = new FollowingUserModel();
            followed.toUserId = "9";
            followed.toName = "Meera";
            followed.pages = 1;
            dao.insert(followed);
            assertTrue(dao.getFollowingUser("9"));
            // The query takes the page as a string and still finds the row saved with pages set to
            // 1.
            assertEquals("Meera", dao.getPageWiseData("1").get(0).toName);
            // No row saved here matches 2, so this lookup gives false.
            assertFalse(dao.getFollowingData("2"));

            dao.addShare(new ShareModel(1, "Mon", "14/05/2024", false, false));
            assertFalse(dao.getIsEnable("14/05/2024"));
            // The update reports one changed row, the share saved for that date, and the reads
            // after it see isEnable turned on.
            assertEquals(1, dao.updateShareEnable("14/05/2024", true));
            assertTrue(dao.getIsEnable("14/05/2024"));
            assertTrue(dao.getTodayShare("14/05/2024").isEnable());
            // Returning a value makes the lambda a Callable, so get on the returned Future
            // rethrows any assertion error from the worker thread as an ExecutionException and
            // fails the test. Without get, such failures would go unseen.
            return null;
        }).get();
    }
}
