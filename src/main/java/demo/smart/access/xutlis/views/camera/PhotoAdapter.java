/*
 * A RecyclerView adapter that shows the current folder's photos, obtained through the inherited
 * getItems, as square Glide thumbnails. It can optionally put a camera tile at position 0. The
 * camera tile appears only while showCamera is set and nothing is selected. The same isCameraShown
 * test drives getItemCount, getItemViewType and the one-position shift in onBindViewHolder, which
 * keeps the three consistent. Folder list, selected items and selected paths live in the
 * BaseAdapter superclass. This class toggles selection when the selected marker is clicked, after
 * an optional SelectionFilter check, and reports photo taps to the ItemClickListener.
 */
package demo.smart.access.xutlis.views.camera;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.R;
import demo.smart.access.xutlis.views.picker.adapter.BaseAdapter;
import demo.smart.access.xutlis.views.picker.entity.MediaFolder;
import demo.smart.access.xutlis.views.picker.entity.MediaItem;
import demo.smart.access.xutlis.views.picker.event.ItemClickListener;
import demo.smart.access.xutlis.views.picker.event.SelectionFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Caches the thumbnail, the selection marker and the cover overlay found in the item layout,
     * so binding does not search the view tree again.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View selectedView;
        private View coverView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
            coverView = itemView.findViewById(R.id.cover);
        }
    }

    /**
     * View-type values returned by getItemViewType for the camera tile and photo cells.
     */
    public static final int TYPE_CAMERA = 100;

    public static final int TYPE_PHOTO = 101;

    private static final int DEFAULT_SPAN_COUNT = 3;

    private int spanCount;
    private int itemWidth;



    /**
     * Every callback is optional; each click path checks it for null before calling it.
     */
    private SelectionFilter selectionFilter = null;
    private ItemClickListener itemClickListener = null;
    private View.OnClickListener photoClickListener = null;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private boolean showCamera = false;
    private boolean selectable = true;

    public PhotoAdapter(Context context, RequestManager requestManager, List<MediaFolder> folders) {
        this.spanCount = DEFAULT_SPAN_COUNT;
        this.folders = folders;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(context);
        initColumnWidth(context, spanCount);
    }

    /**
     * The first initColumnWidth call uses the default of three columns; the second one overrides
     * it with the given span count. For example, 4 on a 1080 px screen gives 270 px cells.
     */
    public PhotoAdapter(Context context, RequestManager requestManager, List<MediaFolder> folders,
                        ArrayList<String> selectedPaths, int spanCount) {
        this(context, requestManager, folders);
        initColumnWidth(context, spanCount);
        setSelectedPaths(selectedPaths);
    }

    public ArrayList<String> getSelectedPaths() {
        // The result lists the stored selected paths first, followed by the path of each currently
        // selected item.
        ArrayList<String> paths = new ArrayList<>(getSelectedPathList());
        for (MediaItem item : selectedItems) {
            paths.add(item.getPath());
        }
        return paths;
    }

    @Override
    public int getItemCount() {
        // An empty folder list counts zero photos, so at most the camera tile is shown.
        int count = folders.size() == 0 ? 0 : getItems().size();
        if (isCameraShown()) {
            count += 1;
        }
        return count;
    }

    public boolean isCameraShown() {
        // Selecting any photo hides the camera tile, which shifts every photo position down by
        // one.
        return showCamera && selectedCount == 0;
    }

    private void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    // 注册选择变化的回调
    public void setSelectionFilter(SelectionFilter selectionFilter) {
        this.selectionFilter = selectionFilter;
    }

    // 注册图片的点击回调
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // 点击相机的回调
    public void setOnPhotoClickListener(View.OnClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }


    @Override
    public int getItemViewType(int position) {
        return isCameraShown() && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout, and onBindViewHolder decides what it shows.
        View root = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        final PhotoViewHolder holder = new PhotoViewHolder(root);
        holder.selectedView.setVisibility(View.GONE);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
        // For photo cells onBindViewHolder replaces this listener. Camera holders live in their
        // own view-type pool and are never given a photo listener, so this one stays on the camera
        // tile.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoClickListener != null) {
                    photoClickListener.onClick(v);
                }
            }
        });

        return holder;
    }

    private void initColumnWidth(Context context, int spanCount) {
        this.spanCount = spanCount;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The cell width is the screen width divided by the column count, for example 1080 / 3 =
        // 360 px. Glide requests square images of that size.
        itemWidth = metrics.widthPixels / spanCount;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            final List<MediaItem> items = getItems();
            final MediaItem item;
            if (isCameraShown()) {
                // When the camera tile occupies position 0, each photo sits one slot later; for
                // example, position 1 maps to item 0.
                item = items.get(position - 1);
            }
            else {
                item = items.get(position);
            }
            requestManager.load(new File(item.getPath()))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .override(itemWidth, itemWidth)
                            .placeholder(R.drawable.__picker_default_weixin)
                            .error(R.mipmap.__picker_ic_broken_image_black_48dp))
                    .thumbnail(0.5f)
                    .into(holder.imageView);

            // This value is captured at bind time and read by the click handlers below.
            // notifyItemChanged rebinds the cell, so the next click sees the updated state.
            final boolean selected = isSelected(item);

            holder.selectedView.setSelected(selected);
            holder.coverView.setSelected(selected);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at click time and still includes the camera offset,
                        // so isCameraShown is passed along for the receiver to account for it.
                        int adapterPosition = holder.getAdapterPosition();
                        if (selectable) {
                            itemClickListener.onItemClick(v, adapterPosition, isCameraShown());
                        }
                        else {
                            // When photos are not selectable as a tap action, a tap on the image
                            // toggles selection through the marker's click handler instead.
                            holder.selectedView.performClick();
                        }
                    }
                }
            });

            holder.selectedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();

                    boolean accept = true;
                    if (selectionFilter != null) {
                        accept = selectionFilter.accept(adapterPosition, item, selected, getSelectedItems().size());
                    }
                    if (accept) {
                        toggleSelection(item);
                        // Rebinding refreshes the marker and cover selected states from the
                        // toggled selection.
                        notifyItemChanged(adapterPosition);
                    }
                }
            });
        }
        else {
            // The camera tile shows a fixed icon instead of a Glide load.
            holder.imageView.setImageResource(R.drawable.__picker_camera);
        }
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        // Clearing the Glide request stops a pending load for the old photo from landing in the
        // holder after it is reused.
        Glide.with(holder.itemView).clear(holder.imageView);
        super.onViewRecycled(holder);
    }
}
