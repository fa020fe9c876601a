package demo.smart.access.xutlis.views.picker.event;

import android.view.View;

/**
 * A tap on a photo cell, with its adapter position and whether the camera cell is shown ahead of
 * the photos.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position, boolean isCameraShown);
}
