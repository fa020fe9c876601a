/*
 * Inflates the camera album screen and loads media folders through PhotoLoader into a list that it
 * shares with a PhotoAdapter. That adapter feeds a three-column staggered grid. Tapping a grid
 * item decodes the photo at that position into a bitmap and hands it to the AlbumListener. The
 * return button hides this view and then calls onReturn. Every constructor leads to the
 * three-argument one, which runs initView once.
 */
package demo.smart.access.xutlis.views.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import app.R;
import demo.smart.access.xutlis.views.picker.entity.MediaFolder;
import demo.smart.access.xutlis.views.picker.event.ItemClickListener;
import demo.smart.access.xutlis.views.picker.utils.PhotoLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumView extends LinearLayout {
    private Context context;
    private LinearLayout returnView;
    private LinearLayout commitView;
    private RecyclerView albumList;
    private List<MediaFolder> items;

    private PhotoAdapter adapter;
    private AlbumListener listener;
    private Bitmap bitmap;

    public AlbumView(Context context) {
        this(context, null);
    }

    /**
     * Host callbacks; onPhotoSelected gets the result of BitmapFactory.decodeFile, which is
     * decoded at full resolution and is null if the file cannot be decoded.
     */
    public interface AlbumListener {
        void onReturn();
        void onPhotoSelected(Bitmap bitmap);
    }

    public void setAlbumListener(AlbumListener listener) {
        this.listener = listener;
    }

    public AlbumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context){
        this.context = context;
        // Passing this as the root attaches the inflated layout directly to this LinearLayout, so
        // the findViewById calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_camera_album,this);

        returnView = findViewById(R.id.ll_album_return);
        commitView = findViewById(R.id.ll_album_commit);
        albumList = findViewById(R.id.rv_album);

        items = new ArrayList<>();
        // The adapter keeps this exact list instance, which is why the load callback refills it in
        // place rather than replacing it.
        adapter = new PhotoAdapter(context, Glide.with(this),items);
        Bundle bundle = new Bundle();
        // The context is cast to FragmentActivity, so this view can only be created from such an
        // activity; any other context throws ClassCastException here.
        PhotoLoader.loadFolders((FragmentActivity) context, bundle,new PhotoLoader.LoadCallback() {
            @Override
            public void onLoad(List<MediaFolder> folders) {
                // Clearing before adding prevents folders from a previous load being duplicated,
                // and the notify afterwards makes the grid rebind from the refreshed list.
                items.clear();
                items.addAll(folders);
                adapter.notifyDataSetChanged();
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between columns to close gaps that different cell
        // heights leave.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        albumList.setLayoutManager(layoutManager);
        albumList.setAdapter(adapter);

        adapter.setOnItemClickListener( new ItemClickListener(){
            @Override
            public void onItemClick(View view, int position, boolean isCameraShown) {
                if (listener != null) {
                    // photos are always taken from the first folder
                    Bitmap bitmap = BitmapFactory.decodeFile(items.get(0).getPhotoPaths().get(position));
                    listener.onPhotoSelected(bitmap);
                }
            }


        });
        returnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view hides itself first, so the listener sees it already gone when onReturn
                // runs.
                setVisibility(GONE);
                if(listener != null){
                    listener.onReturn();
                }
            }
        });
    }

    public AlbumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


}
