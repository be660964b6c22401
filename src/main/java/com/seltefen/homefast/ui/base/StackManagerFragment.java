/*
 * Hosts fragments in one container and keeps its own record of which one is showing, alongside the
 * FragmentManager's back stack. showFragment hides the current fragment, stores the stack flag in
 * the new fragment's arguments under "BackStack", then adds it or replaces the container with it
 * and makes it current. onBackPressed reads that flag to decide whether the current fragment
 * leaves the tracked list, removes it from the container and shows the last fragment still in the
 * list.
 */
package com.seltefen.homefast.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StackManagerFragment extends BaseActivity{

    /**
     * Fragment currently visible; null until the first showFragment call.
     */
    private Fragment showFragment;

    /**
     * Last fragment shown for each class simple name; a second fragment of the same class
     * overwrites the entry.
     */
    private Map<String, Fragment> stackFragments = new HashMap<String, Fragment>();

    /**
     * Ordered fragments that back navigation can return to; the last entry is shown after a pop.
     */
    private List<Fragment> stackFragmentList = new ArrayList<Fragment>();

    private boolean mLauncherFragmentWithoutStack = false;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * @param backstack 是否加入堆栈.backstack=true，点击后退键，关闭fragment；反之，获取堆栈中最后一个fragment并显示
     */
    public void showFragment(Fragment fragment, boolean backstack) {
        // A null fragment is ignored.
        if (fragment != null) {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // The flag is written into existing arguments when present, so arguments the caller
            // already set are kept.
            if(fragment.getArguments() != null){
                fragment.getArguments().putBoolean("BackStack", backstack);
            }else{
                Bundle args = new Bundle();
                args.putBoolean("BackStack", backstack);
                fragment.setArguments(args);
            }

            if(showFragment != null){
                fragmentTransaction.hide(showFragment);
            }

            // Example: showing A with backstack false and then B with true gives the list [A, B];
            // back then drops B and shows A.
            if(backstack){
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                stackFragmentList.add(fragment);
                fragmentTransaction.add(R.id.container, fragment);
            }else{
                // A non-stack fragment replaces the container while the list is empty and heads the
                // list, so back from a stacked fragment returns to it; later ones are added on top.
                if(stackFragmentList == null || stackFragmentList.size() == 0){
                    mLauncherFragmentWithoutStack = true;
                    stackFragmentList.add(fragment);
                    fragmentTransaction.replace(R.id.container, fragment);
                }else{
                    fragmentTransaction.add(R.id.container, fragment);
                }
            }
            // commit only schedules the transaction, while showFragment is updated at once, so the
            // tracked state runs ahead of the container until it executes.
            fragmentTransaction.commit();
            showFragment = fragment;
            stackFragments.put(fragment.getClass().getSimpleName(), fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity when no other tracked fragment is left to show.
        if(stackFragmentList != null && stackFragmentList.size() > (stackFragmentList.contains(showFragment) ? 1 : 0)){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // Arguments are present here because showFragment sets them on every fragment it
            // shows, and only such fragments become showFragment.
            boolean popStack = showFragment.getArguments().getBoolean("BackStack");
            if(popStack)
                stackFragmentList.remove(showFragment);
            fragmentTransaction.remove(showFragment);
            // The new current fragment is the list's last entry, e.g. after dropping B from [A, B]
            // it is A.
            showFragment = stackFragmentList.get((stackFragmentList.size()-1));
            fragmentTransaction.show(showFragment);
            fragmentTransaction.commit();
        }else{
            finish();
        }
    }
}
