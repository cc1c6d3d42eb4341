// Stand-in for the Boxing image picker's entry point: starts the picker activity with a config
// and reads the chosen images back from its result.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;

public class Boxing {
    public static final String EXTRA_CONFIG = "com.bilibili.boxing.config";
    /** The picker's result: the chosen images' file paths. */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> picker) {
        intent = new Intent(context, picker).putExtra(EXTRA_CONFIG, config);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** The images chosen, or null when data is no picker result. */
    public static ArrayList<ImageMedia> getResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths == null) {
            return null;
        }
        ArrayList<ImageMedia> images = new ArrayList<>();
        for (String path : paths) {
            images.add(new ImageMedia(path));
        }
        return images;
    }
}
