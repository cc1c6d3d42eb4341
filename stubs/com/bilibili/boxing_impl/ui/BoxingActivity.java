// Stand-in for Boxing's picker screen: a grid of the device's images (from the system's
// MediaStore, newest first, GIFs only when the config asks for them), led by a camera tile when
// the config has one. Tapping an image, or taking a photo with the system camera (its small
// "data" picture, saved to the cache), returns that file to the caller (Boxing.getResult).
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.loader.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BoxingActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;

    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoxingConfig config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        // This stub never asks for storage permission, unlike Boxing's picker, which requests it
        // before loading images; without the permission, this grid lists no images.
        loadImages(config.isNeedGif());
        int cameraRes = config.getCameraRes();
        int first = cameraRes != 0 ? 1 : 0;
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return first + paths.size();
            }

            @Override
            public Object getItem(int position) {
                return position < first ? null : paths.get(position - first);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = new ImageView(BoxingActivity.this);
                tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
                if (position < first) {
                    tile.setScaleType(ImageView.ScaleType.CENTER);
                    tile.setImageResource(cameraRes);
                } else {
                    tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    BoxingMediaLoader.getInstance().displayThumbnail(tile, paths.get(position - first), size, size);
                }
                return tile;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= first) {
                finishWith(paths.get(position - first));
                return;
            }
            try {
                // No output file is passed to the camera here, unlike Boxing, which has the camera
                // write a full-size photo to a file it names.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                // no camera app: only the listed images can be picked
            }
        });
        setContentView(grid);
    }

    private void loadImages(boolean needGif) {
        String selection = needGif ? null : MediaStore.Images.Media.MIME_TYPE + " != ?";
        String[] args = needGif ? null : new String[]{"image/gif"};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, args,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // no storage permission: only the camera is offered
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || photo == null) {
            return;
        }
        File file = new File(getCacheDir(), "boxing_camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return;
        }
        finishWith(file.getPath());
    }

    private void finishWith(String path) {
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, chosen));
        finish();
    }
}
