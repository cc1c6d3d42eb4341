/*
 * Starts activities for a result from a FragmentActivity by routing each request through one
 * headless LauncherFragment, so the result comes back to a callback instead of the activity's own
 * onActivityResult. init builds a launcher, which finds or adds that fragment under a fixed tag,
 * and both startActivityForResult overloads hand the intent and callback to it.
 */
package cn.net.prilanor.base.common.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityLauncher {

    private Context context;
    private LauncherFragment launcherFragment;

    private ActivityLauncher(FragmentActivity activity) {
        this.context = activity;
        launcherFragment = obtainLauncherFragment(activity);
    }

    private LauncherFragment findLauncherFragment(FragmentActivity activity) {
        return (LauncherFragment) activity.getSupportFragmentManager().findFragmentByTag("ActivityLauncher");
    }

    /**
     * Reuses the fragment already tagged in this activity, so every launcher made for it shares
     * one callback map.
     */
    private LauncherFragment obtainLauncherFragment(FragmentActivity activity) {
        LauncherFragment launcherFragment = findLauncherFragment(activity);
        if (launcherFragment == null){
            launcherFragment = LauncherFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(launcherFragment, "ActivityLauncher").commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before any start call goes through
            // it and a later init finds it by tag.
            fragmentManager.executePendingTransactions();
        }

        return launcherFragment;
    }

    public static ActivityLauncher init(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        launcherFragment.startActivityForResult(intent, callback);
    }

    public void startActivityForResult(Class<?> clz, ResultCallback callback){
        Intent intent = new Intent(this.context, clz);
        startActivityForResult(intent, callback);
    }

    public interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

}
