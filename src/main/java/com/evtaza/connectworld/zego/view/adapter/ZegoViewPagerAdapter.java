/*
 * Gives ViewPager2 a fresh ZegoLiveViewPagerFragment for each page it asks for and records it
 * under its position. Entries whose fragment lifecycle has reached DESTROYED are pruned before
 * each lookup or creation.
 */
package com.evtaza.connectworld.zego.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evtaza.connectworld.zego.view.fragment.ZegoLiveViewPagerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one ZegoLiveViewPagerFragment per entry of stringList and keeps each live fragment by
 * position so callers can reach it.
 */
public class ZegoViewPagerAdapter extends FragmentStateAdapter {

    private final Context context;
    private List<String> stringList = new ArrayList<>();
    /**
     * Maps each position to its fragment; a new fragment for a position replaces the older entry.
     */
    HashMap<Integer, ZegoLiveViewPagerFragment> mPageReferenceMap;
    int currentposition;

    public ZegoViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, Context context, List<String> stringList) {
        super(fragmentActivity);
        this.context = context;
        this.stringList = stringList;
        this.mPageReferenceMap = new HashMap<Integer, ZegoLiveViewPagerFragment>();
    }

    /**
     * Returns null for a position whose fragment hasn't been created yet or has been destroyed.
     */
    public ZegoLiveViewPagerFragment getFragment(int key) {
        // Pruning first keeps a destroyed fragment from being returned after ViewPager2 drops it.
        removeDestroyedFragments();
        return mPageReferenceMap.get(key);
    }

    private void removeDestroyedFragments() {
        Iterator<ZegoLiveViewPagerFragment> it = mPageReferenceMap.values().iterator();
        // Removal goes through the iterator, because removing from the map directly during the
        // walk would throw ConcurrentModificationException.
        while (it.hasNext()) {
            if (it.next().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                it.remove();
            }
        }
    }

    @Override
    public Fragment createFragment(int position) {
        if (position <= getItemCount()) {
            removeDestroyedFragments();
            ZegoLiveViewPagerFragment zegoLiveViewPagerFragment = new ZegoLiveViewPagerFragment();
            // FragmentStateAdapter may create a page again after destroying it, and put then
            // overwrites that position's entry.
            mPageReferenceMap.put(position, zegoLiveViewPagerFragment);
            return zegoLiveViewPagerFragment;
        }
        return null;
    }

    public void CurrentPosition(int position) {
        currentposition = position;
    }


    @Override
    public int getItemCount() {
        // The page count follows stringList, which is the list reference passed in, not a copy.
        return stringList.size();
    }
}
