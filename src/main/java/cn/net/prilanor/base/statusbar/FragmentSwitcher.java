/*
 * Shows one fragment at a time in a single container. switchFragment hides every fragment the
 * manager holds, then shows the chosen one or adds it to the container if the manager does not yet
 * hold it, all in one transaction.
 */
package cn.net.prilanor.base.statusbar;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private int containerId;

    public FragmentSwitcher(@Nullable FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void add(Fragment fragment) {
        // commit schedules the transaction instead of running it, so getFragments may not list the
        // fragment until it executes.
        fragmentManager.beginTransaction()
                .add(containerId, fragment)
                .commit();
    }

    public void switchFragment(Fragment currentSelectFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // The target is hidden too, but the later show in the same transaction makes it visible
        // again.
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // Fragment equality is identity, so only this exact instance counts as already added.
        if (!fragments.contains(currentSelectFragment)) {
            transaction.add(containerId, currentSelectFragment);
        } else {
            transaction.show(currentSelectFragment);
        }
        transaction.commit();
    }
}
