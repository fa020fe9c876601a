/*
 * Drives the demo views on a FragmentActivity. They are a bubble popup placed beside an anchor, a
 * tab pager adapter, and an expandable tree list in single and multiple selection modes. They also
 * include a table with a header, totals and percentages, a photo grid with a camera cell, and an
 * album that reads images through MediaStore. The layout helper forces a fixed-size pass so
 * RecyclerView rows exist before row() looks them up, and events collects callback text within a
 * test. The album test registers its own content provider under the MediaStore authority, so the
 * album reads prepared image files.
 */
package demo.smart.access.xutlis.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import demo.smart.access.xutlis.views.camera.AlbumView;
import demo.smart.access.xutlis.views.camera.PhotoAdapter;
import demo.smart.access.xutlis.views.bubble.BubblePopup;
import demo.smart.access.xutlis.views.expand.ExpandItem;
import demo.smart.access.xutlis.views.expand.ExpandTree;
import demo.smart.access.xutlis.views.fragment.TabPagerAdapter;
import demo.smart.access.xutlis.views.picker.entity.MediaFolder;
import demo.smart.access.xutlis.views.picker.entity.MediaItem;
import demo.smart.access.xutlis.views.table.TableClickListener;
import demo.smart.access.xutlis.views.table.TableItem;
import demo.smart.access.xutlis.views.table.TableView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DemoViewsTest {
    private FragmentActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A fixed 1000 by 1600 measure and layout, so child positions and RecyclerView rows exist
     * without waiting for a frame.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1600);
    }

    /**
     * Lays out the whole window first so the adapter's latest changes are bound, then returns the
     * view with the given id inside the row at that position. A row that was not laid out gives a
     * null holder and a NullPointerException.
     */
    private static View row(RecyclerView list, int position, int id) {
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void bubblePopupIsPlacedBesideItsAnchor() {
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // An anchor 80 by 50 at margins (100, 300); its screen position is read after layout, so
        // any window offsets are included.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(80, 50);
        lp.leftMargin = 100;
        lp.topMargin = 300;
        root.addView(anchor, lp);
        activity.setContentView(root);
        layout(root.getRootView());
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);

        BubblePopup popup = new BubblePopup(activity);
        popup.setBubbleContent(new TextView(activity));
        // To the right, the popup starts at the anchor's right edge, at[0] + 80, and its y is
        // expected 25 above the anchor's top, which is half the anchor's height.
        popup.show(anchor, Gravity.RIGHT);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertTrue(popup.isShowing());
        assertEquals(at[0] + 80, p.x);
        assertEquals(at[1] - 25, p.y);
        // A second show on the same anchor while the popup is showing is expected to close it
        // instead.
        popup.show(anchor, Gravity.RIGHT);
        assertFalse(popup.isShowing());

        popup.show(anchor, Gravity.BOTTOM);
        p = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // Below the anchor, y is the anchor's bottom, at[1] + 50, and x is expected 30 left of the
        // anchor's left edge.
        assertEquals(at[0] - 30, p.x);
        assertEquals(at[1] + 50, p.y);

        // shrunk to fit left of the anchor, then wraps its content again where it fits
        popup.dismiss();
        View wide = new View(activity);
        wide.setMinimumWidth(150);
        // Content 150 wide is expected not to fit in the at[0] pixels left of the anchor, so the
        // popup width is expected to be cut to at[0].
        popup.setBubbleContent(wide).show(anchor, Gravity.LEFT);
        assertEquals(at[0], popup.getWidth());
        popup.dismiss();
        popup.show(anchor, Gravity.BOTTOM);
        // The next show, where there is room, must put the width back to WRAP_CONTENT rather than
        // keep the cut width.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, popup.getWidth());
    }

    @Test
    public void tabPagerAdapterGivesPagesAndTitles() {
        ViewPager pager = new ViewPager(activity);
        // Pages are added under the pager's id, so it must have one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        Fragment[] pages = {new Fragment(), new Fragment(), new Fragment()};
        adapter.addFragment(pages[0], "消息", null);
        adapter.addFragment(pages[1], "树洞", null);
        adapter.addFragment(pages[2], "我的", null);
        pager.setAdapter(adapter);
        // The layout pass makes the pager populate its pages.
        layout(pager.getRootView());
        assertEquals(3, adapter.getCount());
        assertEquals("树洞", adapter.getPageTitle(1));
        // Only the current page and its neighbour are added, because ViewPager keeps one page on
        // each side by default; page 2 joins once it becomes current.
        assertTrue(pages[0].isAdded() && pages[1].isAdded());
        assertFalse(pages[2].isAdded());
        pager.setCurrentItem(2, false);
        assertTrue(pages[2].isAdded());
    }

    /**
     * Builds a fresh tree on each call: root A (id 1) with children A1 and A2, plus leaf B. New
     * lists are used because the tests mutate them.
     */
    private static List<ExpandItem> tree() {
        ExpandItem a = new ExpandItem(1, "A");
        a.setChildren(new ArrayList<>(Arrays.asList(new ExpandItem(2, "A1"), new ExpandItem(3, "A2"))));
        return new ArrayList<>(Arrays.asList(a, new ExpandItem(4, "B")));
    }

    @Test
    public void expandTreeExpandsAndSelectsSingleOrMultiple() {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        List<ExpandItem> items = tree();
        // Checkable, with single selection.
        ExpandTree single = ExpandTree.create(activity).setRecyclerView(list).setItems(items).setCheckable(true, false);
        single.build();
        // While collapsed, only the roots A and B are rows.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0, app.R.id.ll_arrow).performClick();
        // Expanding A inserts A1 and A2 after it, so the rows are A, A1, A2, B.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("A1", ((TextView) row(list, 1, app.R.id.tv_info)).getText().toString());
        // Selecting A1 and then A2 in single mode must leave only A2 selected.
        row(list, 1, app.R.id.ll_select).performClick();
        row(list, 2, app.R.id.ll_select).performClick();
        List<ExpandItem> children = items.get(0).getChildren();
        assertFalse(children.get(0).isSelected());
        assertTrue(children.get(1).isSelected());
        // no callback: a title tap toggles the node
        row(list, 0, app.R.id.tv_info).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // Selecting B clears A2, even though A2 is no longer shown.
        row(list, 1, app.R.id.ll_select).performClick();
        assertFalse(children.get(1).isSelected());

        items = tree();
        // Multiple selection with a callback; each callback logs title@position.
        ExpandTree multi = ExpandTree.create(activity).setRecyclerView(list).setItems(items).setCheckable(true, true)
                .setCallback((item, position) -> events.add(item.getTitle() + "@" + position));
        multi.build();
        multi.expandItem(0);
        // Selecting parent A must also select both of its children; row 3 is B.
        multi.selectItem(0);
        multi.selectItem(3);
        children = items.get(0).getChildren();
        assertTrue(items.get(0).isSelected() && children.get(0).isSelected() && children.get(1).isSelected());
        assertTrue(items.get(1).isSelected());
        // Selecting row 1, A1, again toggles A1 off.
        multi.selectItem(1);
        assertFalse(children.get(0).isSelected());
        // With a callback set, the title tap on A2 at row 2 is reported, and the tree keeps its
        // four rows instead of toggling.
        row(list, 2, app.R.id.tv_info).performClick();
        assertEquals(Arrays.asList("A2@2"), events);
        assertEquals(4, list.getAdapter().getItemCount());
        // After refresh, the rows come from the new tree, which starts collapsed with two roots.
        multi.setItems(tree());
        multi.refresh();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tableShowsRowsTotalsAndPercentWithClicks() {
        TableView table = new TableView(activity);
        activity.setContentView(table);
        // The first item has one value and the second has two; a header row is added on top,
        // giving three rows.
        table.setData(Arrays.asList(new TableItem("餐饮", 1), new TableItem("交通", 3, 2)))
                .setShowBack(true)
                .setListener(new TableClickListener() {
                    @Override public void onItemClick(View view, int position) { events.add("item " + position); }
                    @Override public void onBackClick() { events.add("back"); }
                });
        RecyclerView list = table.getRecyclerView();
        assertEquals(3, list.getAdapter().getItemCount());
        // The total of 4 matches the first values summed: 1 + 3.
        assertEquals(4.0, table.getAdapter().total, 0);
        // Row 0 is the header, showing the column titles.
        assertEquals("类型", ((TextView) row(list, 0, smart.access.app.base.R.id.tv_table_item1)).getText().toString());
        assertEquals("占比", ((TextView) row(list, 0, smart.access.app.base.R.id.tv_table_itempercent)).getText().toString());
        assertEquals("交通", ((TextView) row(list, 2, smart.access.app.base.R.id.tv_table_item1)).getText().toString());
        assertEquals("3.00", ((TextView) row(list, 2, smart.access.app.base.R.id.tv_table_item2)).getText().toString());
        // The second value shows with two decimals and stays visible, while the fourth column is
        // gone.
        assertEquals("2.00", ((TextView) row(list, 2, smart.access.app.base.R.id.tv_table_item3)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 2, smart.access.app.base.R.id.tv_table_item3).getVisibility());
        assertEquals(View.GONE, row(list, 2, smart.access.app.base.R.id.tv_table_item4).getVisibility());
        // The percent is the first value over the total: 3 / 4 = 75.00%.
        assertEquals("75.00%", ((TextView) row(list, 2, smart.access.app.base.R.id.tv_table_itempercent)).getText().toString());
        // Clicking the header reports nothing; the row at position 2 reports 1, its index in the
        // data without the header.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        row(list, 0, smart.access.app.base.R.id.iv_table_back).performClick();
        assertEquals(Arrays.asList("item 1", "back"), events);
        assertEquals("餐饮", table.getTableList().get(0).getName());
        // getTableList holds only the data rows, without the header, so feeding it back gives the
        // same three rows.
        table.setData(table.getTableList());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("交通", table.getTableList().get(1).getName());
    }

    @Test
    public void photoAdapterShowsTheCameraCellFirst() {
        MediaFolder folder = new MediaFolder();
        // The photo file is never written; only its path is used.
        folder.getItems().add(new MediaItem(new File(activity.getCacheDir(), "1.png").getPath()));
        PhotoAdapter adapter = new PhotoAdapter(activity, Glide.with(activity), Arrays.asList(folder));
        // With the camera cell on, one photo gives two cells, and the camera cell sits at position
        // 0.
        adapter.setShowCamera(true);
        adapter.setOnPhotoClickListener(v -> events.add("camera"));
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        assertEquals(2, adapter.getItemCount());
        row(grid, 0, app.R.id.iv_photo).performClick();
        assertEquals(Arrays.asList("camera"), events);
    }

    /** MediaStore's images, as the media provider answers them. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows served to every query; the test sets them before registering the provider, and the
         * field is static because Robolectric creates the provider instance.
         */
        static MatrixCursor rows;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort, and returns the same cursor every time.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void albumListsMediaStorePhotosAndReportsTheTappedOne() throws Exception {
        // Only two columns are provided: the file path and the bucket id.
        MediaProvider.rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID});
        for (int width : new int[]{3, 5}) {
            File file = new File(activity.getCacheDir(), width + ".png");
            // Real PNGs 3 and 5 pixels wide, so the decoded bitmap's width tells which one was
            // tapped.
            ImageIO.write(new BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "png", file);
            MediaProvider.rows.addRow(new Object[]{file.getPath(), "bucket" + width});
        }
        // Registered under the MediaStore authority, so the album's image queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AlbumView album = new AlbumView(activity);
        activity.setContentView(album);
        List<Bitmap> picked = new ArrayList<>();
        album.setAlbumListener(new AlbumView.AlbumListener() {
            @Override public void onReturn() { events.add("return"); }
            @Override public void onPhotoSelected(Bitmap bitmap) { picked.add(bitmap); }
        });
        RecyclerView grid = album.findViewById(app.R.id.rv_album);
        // Loading finishes asynchronously, so the test polls for up to 500 × 10 ms = 5 s, idling
        // the looper so posted results land.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 is the second file, so the picked bitmap must be 5 wide.
        row(grid, 1, app.R.id.iv_photo).performClick();
        assertEquals(5, picked.get(0).getWidth());
        // Return must hide the album and tell the listener exactly once.
        album.findViewById(app.R.id.ll_album_return).performClick();
        assertEquals(View.GONE, album.getVisibility());
        assertEquals(Arrays.asList("return"), events);
    }
}
