/*
 * Drives the app's Retrofit interface through RetrofitFactory against a BackendStandIn started
 * once for the class, checking both the data that comes back and that callbacks are delivered on
 * the main looper. Result enqueues a call and pumps the Robolectric main looper until onSuccess or
 * onError has stored something, and the tests then inspect body or error. The backend URL is
 * published in the treehole.api.url system property before the first test and cleared after the
 * last.
 */
package cc.orange.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import cc.orange.entity.LoginPswPostEntity;
import cc.orange.entity.LoginsEntity;
import cc.orange.entity.SuerInfosEntity;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** The network layer as the screens use it, against the backend stand-in that MyApp is pointed at. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    /**
     * Started once and shared by all tests in the class.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn(0);
        // Must be in place before any ApiService call in this class; the unreachable-server test
        // overwrites it and restores this value afterwards.
        System.setProperty("treehole.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Cleared so that later test classes in the same JVM do not inherit this backend's
        // address.
        System.clearProperty("treehole.api.url");
    }

    /** Records what a call's callback gets, and whether it ran on the main thread. */
    static class Result<T> extends DefaultCallback<T> {
        T body;
        HttpError error;
        /**
         * onMainThread starts true and is only ANDed with each callback's thread check, so one
         * callback off the main looper makes it false for good; if neither callback runs it stays
         * true.
         */
        boolean started, onMainThread = true;

        @Override
        public void onStart(Call<T> call) {
            started = true;
        }

        @Override
        public void onError(Call<T> call, HttpError error) {
            this.error = error;
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onSuccess(Call<T> call, T body) {
            this.body = body;
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        Result<T> await(Call<T> call) throws InterruptedException {
            call.enqueue(this);
            // Up to 500 rounds of a 10 ms sleep followed by a drain of the main looper, about five
            // seconds, stopping as soon as a body or an error is stored; callbacks posted to the
            // main looper run only during idle().
            for (int i = 0; i < 500 && body == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Fails if onStart never ran or any callback ran off the main thread; a call that
            // never finished still passes here and leaves body and error null for the caller's own
            // assertions.
            assertTrue(started && onMainThread);
            return this;
        }
    }

    private static ApiService api() {
        return RetrofitFactory.create(ApiService.class);
    }

    @Test
    public void loginThenProfileReachTheBackendAndAnswerOnTheMainThread() throws Exception {
        // The login body is serialized with Gson and passed in as a ready RequestBody, so no
        // request converter is involved in this call.
        String json = new Gson().toJson(new LoginPswPostEntity("13800000000", "secret"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        LoginsEntity login = new Result<LoginsEntity>().await(api().userLogin(body)).body;
        // Code 0 marks success, and the data field holds the token used for the profile call
        // below.
        assertEquals(0, login.getCode());

        SuerInfosEntity info = new Result<SuerInfosEntity>().await(api().getSuserInfo(login.getData())).body;
        assertEquals("13800000000", info.getData().getUserName());
        // A freshly created account comes back with newsRemind "0".
        assertEquals("0", info.getData().getNewsRemind());
    }

    @Test
    public void invalidTokenEndsInOnError() throws Exception {
        Result<SuerInfosEntity> result = new Result<SuerInfosEntity>().await(api().getSuserInfo("no-such-token"));
        assertNull(result.body);
        assertNotNull(result.error);
        // The rejection must reach onError with an IOException as its cause instead of arriving
        // through onSuccess as a body.
        assertTrue(result.error.getCause() instanceof IOException);
    }

    /** A @Body that is an entity, not a RequestBody, is written as its JSON. */
    @Test
    public void entityBodyIsWrittenAsJson() throws Exception {
        LoginPswPostEntity entity = new LoginPswPostEntity("13800000000", "secret");
        Buffer buffer = new Buffer();
        // Takes the default factory's request-body converter directly, with empty parameter and
        // method annotations, and writes its output into an in-memory buffer.
        RetrofitFactory.DEFAULT.<LoginPswPostEntity>requestBodyConverter(LoginPswPostEntity.class, new Annotation[0],
                new Annotation[0]).convert(entity).writeTo(buffer);
        // The written bytes must equal Gson's own serialization of the same entity, character for
        // character.
        assertEquals(new Gson().toJson(entity), buffer.readUtf8());
    }

    @Test
    public void unreachableServerEndsInOnError() throws Exception {
        System.setProperty("treehole.api.url", "http://127.0.0.1:9/");
        try {
            // Rebuilds the Retrofit client so that the address set just above is the one the call
            // below uses.
            RetrofitClient.initRetrofit();
            Result<SuerInfosEntity> result = new Result<SuerInfosEntity>().await(api().getSuserInfo(""));
            assertNull(result.body);
            assertNotNull(result.error);
        } finally {
            // Puts the backend's URL back in the property for the tests that follow.
            System.setProperty("treehole.api.url", backend.baseUrl());
        }
    }
}
