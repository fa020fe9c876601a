/*
 * Plays a GIF resource into an ImageView through Glide once instead of looping. Caching is
 * switched off, and a listener on the load reaches into the drawable's internal state by
 * reflection, then sets the loop count on the ready drawable before Glide shows it.
 */
package cc.orange.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GifLoader {

    public static void loadGif(Context context, ImageView img,int imgId) {
        RequestOptions options = new RequestOptions();
        // With both memory and disk caching off, each call decodes the resource afresh rather than
        // reusing a drawable from an earlier load.
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .asGif()
                .load(imgId)
                .apply(options)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, so the target gets its
                        // normal error treatment.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The chain walks GifDrawable.state, then GifState.frameLoader, then
                        // GifFrameLoader.gifDecoder by private field names; if any lookup throws,
                        // control jumps to the catch and setLoopCount is skipped, so the GIF keeps
                        // its default looping.
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);

                            Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);

                            Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);



                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            //设置只播放一次
                            resource.setLoopCount(1);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // False lets Glide go on to place the drawable into the ImageView.
                        return false;
                    }
                })
                .into(img);
    }
}
