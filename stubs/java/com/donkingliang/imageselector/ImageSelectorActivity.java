/*
 * Lists device image paths as plain text, newest first, and returns the tapped path. The library's
 * picker instead shows a thumbnail grid with folders.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

/**
 * Stand-in for ImageSelector's picker screen: lists the paths of the device's images (MediaStore), newest
 * first; a tap returns that path.
 */
public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> result = new ArrayList<>();
            result.add(paths.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result));
            finish();
        });
        setContentView(list);
    }
}
