/*
 * Checks three data-layer pieces through the app's own classes. The first is AuthInterceptor,
 * observed by sending OkHttp requests to the server's echo route. The second is the Room UserDao's
 * cached user and its balance update. The third is the file-backed CacheStore, keyed by an int
 * type. Room writes run on an Rx io thread through inBackground, results are read through LiveData
 * or blocking Rx calls, and waitFor polls for values that arrive later.
 */
package com.syvirio.mmzx.data;

import android.arch.lifecycle.LiveData;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.cache.impl.FileCacheStoreFactory;
import com.syvirio.mmzx.data.local.AppDatabase;
import com.syvirio.mmzx.data.local.AppDatabaseFactory;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.network.AuthInterceptor;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules the data layer rests on: the token parameters, the cached user, the cache files.
 */
public class DataRulesTest extends AppTest {

    /**
     * Sends the builder's request, headers included, to the echo route and returns the body text.
     * try-with-resources closes the response so the connection is released.
     */
    private String send(OkHttpClient client, Request.Builder request) throws IOException {
        try (Response response = client.newCall(request.url(server.url() + "test/echo").build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void tokenIsAddedUnlessAuthHeaderIsZeroAndPlatformAlways() throws IOException {
        // The echo route answers with the parameters the server received, so the body shows
        // exactly what the interceptor added.
        server.register("test/echo", call -> call.params);
        UserSession session = new UserSession(context());
        // The session starts with no login. A login saved later shows up in the next request, so
        // the interceptor reads the session on each call.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context(), session)).build();

        assertEquals(true, send(client, new Request.Builder()).contains("\"platform\":\"android\""));
        // With no login, no token parameter is sent at all, but platform is.
        assertEquals(false, send(client, new Request.Builder()).contains("token"));

        session.saveLogin("Ann", "t-1", "1");
        assertEquals(true, send(client, new Request.Builder()).contains("\"token\":\"t-1\""));
        // The header auth: 0 makes the call anonymous: the token is left out even while logged in,
        // and platform still goes.
        String anonymous = send(client, new Request.Builder().header("auth", "0"));
        assertEquals(false, anonymous.contains("token"));
        assertEquals(true, anonymous.contains("\"platform\":\"android\""));
    }

    @Test
    public void userTableKeepsOneCurrentUserAndUpdatesItsBalance() {
        AppDatabase database = AppDatabaseFactory.create(AppTest::context).get();
        UserDao dao = database.userDao();
        UserInfo user = new UserInfo();
        user.setUid(3);
        user.setName("Ann");
        // Both the insert and the balance update run off the main thread, and the test waits until
        // both have finished.
        inBackground(() -> {
            dao.insert(user);
            // updateBalance is given no uid, yet the stored user's amount reads back as 250.
            dao.updateBalance(250);
        });
        LiveData<UserInfo> current = dao.loadCurrentUser();
        UserInfo[] seen = new UserInfo[1];
        // observeForever keeps the LiveData active without a lifecycle, so Room runs the query and
        // pushes the row into seen. The one-element array lets the lambda write the value.
        current.observeForever(value -> seen[0] = value);
        waitFor("the cached user", () -> seen[0] != null);
        assertEquals("Ann", seen[0].getName());
        assertEquals(250, seen[0].getAmount());

        inBackground(dao::deleteAll);
        // After deleteAll, the same LiveData turns null, which shows that it keeps following the
        // table.
        waitFor("the user to go", () -> current.getValue() == null);
    }

    /** Room keeps its queries off the main thread, as the app's repositories do. */
    private static void inBackground(Runnable work) {
        // blockingAwait rethrows any failure of the work on the calling thread, so a failing query
        // fails the test.
        io.reactivex.Completable.fromRunnable(work).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
    }

    @Test
    public void cacheStoreKeepsListsPerTypeAndMissingFilesLoadEmpty() {
        CacheStore store = FileCacheStoreFactory.create(AppTest::context).get();
        // For a type that was never saved, blockingGet gives null rather than an empty list.
        assertNull(store.load(1).blockingGet());

        List<TreeNode> ranges = Arrays.asList(new TreeNode("Steel", 1));
        // save is not awaited, yet a load right after it already sees the list.
        store.save(0, ranges);
        assertEquals("Steel", store.load(0).blockingGet().get(0).getName());
        // Saving type 0 leaves type 1 empty: lists are kept per type.
        assertNull(store.load(1).blockingGet());

        // A second store made by the factory has to read the list back. waitFor gives the write
        // time to reach the file.
        CacheStore reopened = FileCacheStoreFactory.create(AppTest::context).get();
        waitFor("the file", () -> reopened.load(0).blockingGet() != null);
        assertEquals(1, reopened.load(0).blockingGet().size());
    }
}
