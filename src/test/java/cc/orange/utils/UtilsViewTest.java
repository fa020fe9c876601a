/*
 * Exercises the utility views on a plain Activity whose content is a FrameLayout root. Each test
 * builds one view, drives it through measuring, scrolling, drawing, state changes or main-looper
 * idling, and checks what it reports. The checks cover grid and image sizes, scroll targets, drawn
 * text lines, scroll callbacks, video control visibility, keyboard shown and hidden heights, and
 * toasts raised from a worker thread. The list helper feeds a RecyclerView with blank items 100
 * pixels wide, whose heights come from a per-position function.
 */
package cc.orange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntUnaryOperator;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class UtilsViewTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Builds a RecyclerView with count blank items under the given layout manager; each item is
     * 100 wide and as tall as itemHeight gives for its position.
     */
    private RecyclerView list(RecyclerView.LayoutManager manager, int count, IntUnaryOperator itemHeight) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the plain item
                // view.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Layout params are set on bind so that the height can depend on the position.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(100, itemHeight.applyAsInt(position)));
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        return recyclerView;
    }

    @Test
    public void wrappingGridMeasuresOneRowPerSpan() {
        WrappingGridLayoutManager manager = new WrappingGridLayoutManager(activity, 3);
        // With three spans, positions 0 to 2 form row 0 at 100, positions 3 to 5 form row 1 at 200
        // (position / 3 == 1), and position 6 forms row 2 at 100. The grid must therefore wrap to
        // 100 + 200 + 100 = 400.
        RecyclerView grid = list(manager, 7, position -> position / 3 == 1 ? 200 : 100);
        root.addView(grid, new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        // AT_MOST 2000 leaves room for all three rows, so the height comes from the content rather
        // than from the bound.
        grid.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        assertEquals(400, grid.getMeasuredHeight());
        // The manager must expose the same height it gave the RecyclerView.
        assertEquals(400, manager.getMeasuredHeight());
    }

    @Test
    public void scollLinearScrollsToItem() {
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(activity);
        // Fifty items of 100 in a list 500 high put position 30 at 3000 pixels down, far off
        // screen, so it can only be found after a real scroll.
        RecyclerView recyclerView = list(manager, 50, position -> 100);
        root.addView(recyclerView, new FrameLayout.LayoutParams(300, 500));
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.smoothScrollToPosition(30);
        // Ten seconds of looper time lets the animated scroll run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(manager.findViewByPosition(30));
    }

    @Test
    public void aspectRatioImageFollowsDrawable() {
        AspectRatioImageView image = new AspectRatioImageView(activity);
        GradientDrawable drawable = new GradientDrawable();
        // A 400 by 300 drawable sets the ratio the view must keep.
        drawable.setSize(400, 300);
        image.setImageDrawable(drawable);
        image.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(1080, image.getMeasuredWidth());
        // Height follows width times the drawable's ratio: 1080 × 300 / 400 = 810, ignoring the
        // exact height of 100 that was asked for.
        assertEquals(810, image.getMeasuredHeight());
    }

    @Test
    public void lineWrapTextDrawsEachLine() {
        LineWrapTextView text = new LineWrapTextView(activity, null);
        text.setText("one\ntwo\nthree");
        text.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        List<String> lines = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        // A Canvas that only records drawText calls captures each line and its baseline without
        // rendering anything.
        text.draw(new Canvas() {
            @Override
            public void drawText(@NonNull String line, float x, float y, @NonNull Paint paint) {
                lines.add(line);
                ys.add(y);
            }
        });
        // Every line but the last keeps its newline, which shows each line is drawn with its own
        // call.
        assertEquals(List.of("one\n", "two\n", "three"), lines);
        // Equal gaps between baselines, within 0.01, mean a constant line height.
        assertEquals(ys.get(1) - ys.get(0), ys.get(2) - ys.get(1), 0.01f);
    }

    @Test
    public void observableScrollViewsReportScrolls() {
        int[] seen = new int[2];
        ObservableScrollView scroll = new ObservableScrollView(activity);
        ObservableNestedScrollView scroll2 = new ObservableNestedScrollView(activity);
        // Each listener stores the latest vertical scroll it was told about, one slot per view.
        scroll.setOnObservableScrollViewScrollChanged((l, t, oldl, oldt) -> seen[0] = t);
        scroll2.setScrollViewListener((view, x, y, oldx, oldy) -> seen[1] = y);
        for (ViewGroup view : new ViewGroup[]{scroll, scroll2}) {
            View content = new View(activity);
            // Content 2000 tall inside a view 300 tall leaves room to scroll to 120 and to 80
            // without clamping.
            content.setMinimumHeight(2000);
            view.addView(content);
            root.addView(view, new FrameLayout.LayoutParams(100, 300));
        }
        // Idling lays both views out, which gives them a scroll range before scrollTo.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 120);
        scroll2.scrollTo(0, 80);
        assertEquals(120, seen[0]);
        assertEquals(80, seen[1]);
    }

    @Test
    public void videoPlayerControlStates() {
        CustomVideoPlayer player = new CustomVideoPlayer(activity);
        root.addView(player);
        player.setUp("video.mp4", "", Jzvd.SCREEN_NORMAL);
        // Right after setUp, the top bar and the bottom progress bar are expected to be hidden.
        assertEquals(View.GONE, player.topContainer.getVisibility());
        assertEquals(View.GONE, player.bottomProgressBar.getVisibility());
        // Completion must show the start and replay controls, while the top bar becomes invisible
        // rather than gone.
        player.onStateAutoComplete();
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state);
        assertEquals(View.VISIBLE, player.startButton.getVisibility());
        assertEquals(View.VISIBLE, player.replayTextView.getVisibility());
        assertEquals(View.INVISIBLE, player.topContainer.getVisibility());
        player.onStateNormal();
        assertEquals(View.GONE, player.bottomContainer.getVisibility());
        assertEquals(View.GONE, player.replayTextView.getVisibility());
        // State is set directly, so updateStartImage runs on the playing state without real
        // playback.
        player.state = Jzvd.STATE_PLAYING;
        player.updateStartImage();
        assertEquals(View.INVISIBLE, player.startButton.getVisibility());
        // The button is made visible first, so the hide can be seen to act.
        player.startButton.setVisibility(View.VISIBLE);
        player.dissmissControlView();
        // The hide takes effect through the main looper, so it is checked only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, player.startButton.getVisibility());
    }

    @Test
    public void keyboardWatcherReportsShownThenHidden() {
        List<String> calls = new ArrayList<>();
        // Records each callback together with the height it reported.
        KeyboardHeightWatcher.attach(activity, new KeyboardHeightWatcher.KeyboardListener() {
            public void onKeyboardShown(int height) { calls.add("shown " + height); }
            public void onKeyboardHidden(int height) { calls.add("hidden " + height); }
        });
        // The display's full height is the baseline that stands for no keyboard.
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        for (int visible : new int[]{height, height - 300, height}) {   // the keyboard opens, then closes
            // Shrinking the display by 300 stands for the keyboard covering that much; the
            // relayout and idle let the watcher notice each step.
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(visible);
            root.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Expects exactly one shown and one hidden, both at 300; the first step, at full height,
        // reports nothing.
        assertEquals(List.of("shown 300", "hidden 300"), calls);
    }

    @Test
    public void toastsFromAWorkerThreadReturnAndShow() throws InterruptedException {
        Thread worker = new Thread(() -> {
            MessageUtils.showToast("已保存");
            MessageUtils.showToastWithDrawable("已发送", new ColorDrawable());
            MessageUtils.showToastWithBitmap("已收到", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        });
        // As a daemon, the thread cannot keep the test JVM alive if a call blocks.
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        // All three helpers must return within five seconds while the main looper is not running,
        // so none of them may wait for it.
        assertFalse(worker.isAlive());
        // Toasts posted from the worker reach the main thread only when its looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : new String[]{"已保存", "已发送", "已收到"}) {
            assertTrue(ShadowToast.showedToast(text));
        }
        // The latest toast, the one with a bitmap, is expected to carry a custom view with two
        // children.
        assertEquals(2, ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildCount());
    }
}
