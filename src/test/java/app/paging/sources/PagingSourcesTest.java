/*
 * Exercises the page-keyed data sources against the in-process LocalServer. signIn seeds a user
 * and stores its session token before each test. loadTwoPages requests the first page, then the
 * page after it, recording each page's size, the next key and every load state. settle pumps
 * pending calls and the main looper between steps so that callbacks have run before the
 * assertions.
 */
package app.paging.sources;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vfame.android.data.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.data.state.LoadState;
import lib.common.Storage;
import retrofit2.LocalCall;
import server.LocalServer;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

@RunWith(RobolectricTestRunner.class)
public class PagingSourcesTest {
    LocalServer server;
    User me;
    /**
     * Fields filled by callbacks and observers, then read by the assertions: states is the
     * sequence of load states, page holds item counts per page, not the items themselves.
     */
    final List<LoadState> states = new ArrayList<>();
    final List<Object> page = new ArrayList<>();
    /**
     * A one-element array, so the anonymous callbacks can write the key that loadAfter reads next.
     */
    final Integer[] nextKey = new Integer[1];

    @Before
    public void signIn() {
        server = LocalServer.get();
        me = server.seedUser("me", "Me", "me@example.test");
        // The sources send this stored token with their requests, and the last test removes it to
        // act as a guest.
        Storage.putString("server_token", server.seedSession(me));
    }

    static void settle() throws InterruptedException {
        // Polls at most 1000 rounds of 2 ms, about 2 seconds, while LocalCall still reports
        // requests in flight, idling the main looper each round so that posted results are
        // delivered.
        for (int i = 0; i < 1000 && LocalCall.pending() > 0; i++) {
            java.lang.Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle delivers anything posted by the final response after pending dropped to
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the first page, then the page after it, recording states, items and keys. */
    <V> void loadTwoPages(PageKeyedDataSource<Integer, V> source, MutableLiveData<LoadState> loadState) throws Exception {
        // observeForever needs no lifecycle and reports the current value at once, which is why
        // each state list starts with IDLE.
        loadState.observeForever(states::add);
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(), new PageKeyedDataSource.LoadInitialCallback<Integer, V>() {
            @Override
            public void onResult(List<V> data, Integer previousKey, Integer next) {
                page.add(data.size());
                nextKey[0] = next;
            }
        });
        settle();
        // The second request uses whatever next key the first page reported, so page two depends
        // on the first callback having run inside settle.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(nextKey[0]), new PageKeyedDataSource.LoadCallback<Integer, V>() {
            @Override
            public void onResult(List<V> data, Integer adjacentKey) {
                page.add(data.size());
                nextKey[0] = adjacentKey;
            }
        });
        settle();
    }

    @Test
    public void usersPageOneThenTwo() throws Exception {
        // With 20 seeded users the first page holds 15, the second 5, and the key after page two
        // is 3.
        for (int i = 0; i < 20; i++) {
            server.seedUser("user" + i, "User " + i, "u" + i + "@example.test");
        }
        UserPagingSource source = new UserPagingSource();
        loadTwoPages(source, source.loadState);
        assertEquals(Arrays.asList(15, 5), page);
        assertEquals(Integer.valueOf(3), nextKey[0]);
        assertEquals(Arrays.asList(LoadState.IDLE, LoadState.LOADING, LoadState.LOADED, LoadState.LOADING,
                LoadState.LOADED), states);
    }

    @Test
    public void keyedUsersKeepTheKeyOnEveryPage() throws Exception {
        for (int i = 0; i < 17; i++) {
            // Even i gives an "anna" username, so anna0 through anna16 yield 9 matches, all on the
            // first page, and the second page comes back empty.
            server.seedUser((i % 2 == 0 ? "anna" : "bob") + i, "Name", i + "@example.test");
        }
        KeyedUserPagingSource.KeyedUserSourceFactory factory = new KeyedUserPagingSource.KeyedUserSourceFactory("anna");
        KeyedUserPagingSource source = (KeyedUserPagingSource) factory.create();
        // The factory publishes its source through LiveData, so the looper is idled before the
        // published value is compared.
        settle();
        assertEquals(source, factory.source.getValue());
        loadTwoPages(source, source.loadState);
        assertEquals(Arrays.asList(9, 0), page);
    }

    @Test
    public void stickersOfTheAskedSectionsOnly() throws Exception {
        int faces = server.seedStickers("faces", "smile", "frown").id;
        server.seedStickers("animals", "cat", "smiling dog");
        // Only the "faces" section is asked for, so "smiling dog" in "animals" is excluded.
        // "smile" matches "smil" and "frown" does not, giving one item.
        StickerPagingSource source = new StickerPagingSource(Arrays.asList(faces), "smil");
        loadTwoPages(source, source.loadState);
        assertEquals(Arrays.asList(1, 0), page);
        assertEquals(LoadState.LOADED, source.loadState.getValue());
    }

    @Test
    public void threadsNeedASignedInUser() throws Exception {
        // Removing the token makes the thread request run as a guest.
        Storage.delete("server_token");
        ThreadPagingSource source = new ThreadPagingSource();
        source.loadState.observeForever(states::add);
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(), new PageKeyedDataSource.LoadInitialCallback<Integer, com.vfame.android.data.models.Thread>() {
            @Override
            public void onResult(List<com.vfame.android.data.models.Thread> data, Integer previousKey, Integer next) {
                page.add(data.size());
            }
        });
        settle();
        // The failed load moves to ERROR and never calls onResult, so no page size is recorded.
        assertEquals(Arrays.asList(LoadState.IDLE, LoadState.LOADING, LoadState.ERROR), states);
        assertEquals(0, page.size());
    }
}
