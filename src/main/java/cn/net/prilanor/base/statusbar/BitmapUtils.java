package cn.net.prilanor.base.statusbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * For a view that is not laid out yet, e.g. one just inflated: measures it at its wrapped
     * size, lays it out and draws it.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return loadBitmapFromView(view);
    }

    /**
     * Draws a laid-out view at its current size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        return ViewBitmapUtils.createBitmapFromView(view, view);
    }

    public static File saveBmp2Gallery(Activity activity, Bitmap bitmap) {
        return saveBmp2Gallery(activity, bitmap, true);
    }

    /**
     * Writes the bitmap as a PNG into the app's pictures folder and returns that file, or null when
     * it can't be written. With toGallery, a copy is also added to the system gallery.
     */
    public static File saveBmp2Gallery(Activity activity, Bitmap bitmap, boolean toGallery) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (toGallery) {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, file.getName(), null);
        }
        return file;
    }
}
