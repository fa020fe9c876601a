package cc.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonParser;

import app.permission.SpUtils;
import backend.BackendStandIn;
import cc.orange.entity.HightEntity;
import com.xcheng.retrofit.RetrofitFactory;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Screens run against the backend stand-in, started before MyApp points Retrofit (and WeChat sign-in) at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendStandIn backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendStandIn(0);
        System.setProperty("treehole.api.url", backend.baseUrl());
        System.setProperty("wechat.api.url", backend.baseUrl().replaceAll("/$", ""));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the replies still on their way (and the calls they set off) land while their screens are open: a late one would reach the next test's. */
    public static void settle() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) RetrofitFactory.DEFAULT.callFactory()).dispatcher();
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && i > 10) break;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity as Android would; it is destroyed after the test, which unregisters it from EventBus. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    /** Leaves a screen that open started, as the back key does. */
    protected void close(Activity activity) {
        ActivityController<?> controller = opened.stream().filter(c -> c.get() == activity).findFirst().get();
        controller.pause().stop().destroy();
        opened.remove(controller);
    }

    /** Destroys the view of the screen's fragment of that type and creates a new one, as coming back from the back stack does; returns the new view. */
    protected static View recreateView(FragmentActivity screen, Class<? extends Fragment> type) {
        Fragment fragment = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        screen.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        return fragment.requireView();
    }

    /** The view's title (msglist_title) is as tall as the last height posted: a sticky event, delivered as the view registers. */
    protected static void assertTitleTookTheStickyHeight(View view) {
        assertEquals(EventBus.getDefault().getStickyEvent(HightEntity.class).getHight(), view.findViewById(R.id.msglist_title).getLayoutParams().height);
    }

    /** The animators still running once the replies have landed and 2 s of frames have passed (a hand hint's bob turns every 1.5 s). */
    public static int runningAnimations() throws InterruptedException {
        settle();
        for (int frame = 0; frame < 125; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return AnimationHandler.getAnimationCount();
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the main looper until the condition holds: the stand-in's replies arrive on OkHttp threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            if (ShadowChoreographer.isPaused()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Signs a user in on the stand-in as the guest login does, and stores its token as the app does. */
    protected static String signIn(String openId) throws IOException {
        String reply = call("app/user/login", null,
                "{\"openId\":\"" + openId + "\",\"name\":\"小橙\",\"sex\":\"1\",\"headPhoto\":\"img_1\"}");
        String token = JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString();
        new SpUtils().put("token_hr", token);
        new SpUtils().put("isLogin_hr", true);
        return token;
    }

    /** Calls the stand-in directly (as another device would) and returns the reply's JSON. */
    protected static String call(String path, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
