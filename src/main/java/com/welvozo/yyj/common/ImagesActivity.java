/*
 * Full-screen swipeable image viewer. onCreate reads the "IMAGES" URL list and the starting
 * "position" from the launching intent and gives the list to a ViewPager2 adapter. Each page
 * decodes its URL with Glide into a bitmap, which a SubsamplingScaleImageView shows so it can be
 * zoomed; the back view just finishes the activity.
 */
package com.welvozo.yyj.common;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.welvozo.yyj.R;

import java.util.ArrayList;

public class ImagesActivity extends AppCompatActivity {

    private void setupStatusBar() {
        // Alpha 0 makes the status bar fully transparent over the image, and light mode then
        // switches its icons to the dark variant.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);

        setupStatusBar();

        // The caller must supply this list; without it images is null and the size call below
        // throws.
        ArrayList<String> images = getIntent().getStringArrayListExtra("IMAGES");
        int position = getIntent().getIntExtra("position", 0);

        ViewPager2 viewPager2 = findViewById(R.id.pager);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // Keeping every page attached means each image is decoded once and kept while the activity
        // lives; an empty list gives a limit of 0, which ViewPager2 rejects with
        // IllegalArgumentException.
        viewPager2.setOffscreenPageLimit(images.size());
        viewPager2.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, images) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {

                SubsamplingScaleImageView imageView = holder.getView(R.id.image);
                // Loads into a plain target rather than the view because SubsamplingScaleImageView
                // is fed an ImageSource, not a drawable; the decoded bitmap is handed over once
                // Glide has it.
                Glide.with(ImagesActivity.this)
                        .asBitmap()
                        .load(item)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImage(ImageSource.bitmap(resource));
                            }
                        });
            }
        });
        // false jumps straight to the page without a scroll animation, and ViewPager2 clamps an
        // out-of-range index, e.g. position 7 with 3 images lands on the last one.
        viewPager2.setCurrentItem(position, false);
    }
}
