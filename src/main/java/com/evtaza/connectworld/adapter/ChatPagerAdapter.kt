/*
 * Supplies a ViewPager2 with three fragment pages: the user list at position 0, status at 1, and
 * calls at 2.
 */
package com.evtaza.connectworld.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evtaza.connectworld.fragment.CallsFragment
import com.evtaza.connectworld.fragment.ChatStatusFragment
import com.evtaza.connectworld.fragment.ChatUserListFragment

/**
 * The parent fragment must be non-null, because f!! throws otherwise.
 */
class ChatPagerAdapter(f: Fragment?) : FragmentStateAdapter(f!!)
{
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment
    {
        return when (position) {
            0 -> ChatUserListFragment()
            1 -> ChatStatusFragment()
            else -> CallsFragment()
        }
    }
}
