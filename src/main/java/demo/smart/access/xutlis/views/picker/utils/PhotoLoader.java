/*
 * Queries MediaStore's external images for path and bucket id, newest first, through a
 * CursorLoader owned by the activity's LoaderManager. Each finished load is grouped into folders
 * and passed to the callback. Folder 0 holds every photo. The bucket folders follow in the order
 * their newest photo appears, and they share the same MediaItem objects as folder 0.
 */
package demo.smart.access.xutlis.views.picker.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import demo.smart.access.xutlis.views.picker.entity.MediaFolder;
import demo.smart.access.xutlis.views.picker.entity.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the photos of MediaStore, newest first, through the activity's LoaderManager. Folder 0
 * holds every photo; one folder per bucket follows.
 */
public class PhotoLoader {

    public interface LoadCallback {
        void onLoad(List<MediaFolder> folders);
    }

    public static void loadFolders(FragmentActivity activity, Bundle args, LoadCallback callback) {
        // Loader id 0 is scoped to the activity: if a loader with that id already exists,
        // initLoader reuses it instead of starting a fresh query.
        LoaderManager.getInstance(activity).initLoader(0, args, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
                // Columns are read by index below: 0 is the file path and 1 is the bucket id, so
                // their order here matters.
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                MediaFolder all = new MediaFolder();
                // The LinkedHashMap keeps buckets in first-seen order. Because of the DESC sort,
                // that is the order of each bucket's newest photo.
                Map<String, MediaFolder> buckets = new LinkedHashMap<>();
                // A reload hands back a cursor that may have been read already.
                if (cursor != null) cursor.moveToPosition(-1);
                // A null cursor still yields one folder: an empty folder 0.
                while (cursor != null && cursor.moveToNext()) {
                    MediaItem item = new MediaItem(cursor.getString(0));
                    all.getItems().add(item);
                    // A row with a null bucket id is grouped under a null key, which LinkedHashMap
                    // allows.
                    MediaFolder folder = buckets.get(cursor.getString(1));
                    if (folder == null) {
                        folder = new MediaFolder();
                        buckets.put(cursor.getString(1), folder);
                    }
                    folder.getItems().add(item);
                }
                List<MediaFolder> folders = new ArrayList<>();
                folders.add(all);
                folders.addAll(buckets.values());
                // This runs again each time the loader delivers a new cursor, so the callback may
                // fire more than once.
                callback.onLoad(folders);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }
}
