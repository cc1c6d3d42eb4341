/*
 * Holds pending result callbacks keyed by random request codes: startActivityForResult stores the
 * callback under a fresh code and launches, and onActivityResult takes the callback back out by
 * the returned code and calls it.
 */
package cn.net.prilanor.base.common.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Random;

public class LauncherFragment extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the callback map, across configuration changes such as
        // rotation.
        setRetainInstance(true);
    }

    public static LauncherFragment newInstance(){
        return new LauncherFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removed before the call, so each callback runs at most once; results with unknown codes
        // are dropped.
        callbacks.remove(requestCode);
        if( callback != null ) {
            callback.onActivityResult(resultCode,data);
        }
    }

    public void startActivityForResult(Intent intent,
                                      ActivityLauncher.ResultCallback callback)
    {
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    private int nextRequestCode(){
        int requestCode;
        int tryCount = 0;
        do {
            // Draws a code from 0 to 65534, which fits in 16 bits, and draws again while that code
            // is still pending, for at most ten draws.
            requestCode = random.nextInt(0xFFFF);
            tryCount ++;
        } while( callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10 );

        return requestCode;
    }

}
