/*
 * Feeds a ViewPager2 one fragment per title, built on demand from the page index, and hands out
 * the matching tab title.
 */
package com.cysania.android.ktslwnykq.adapter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cysania.android.ktslwnykq.ui.fragment.AllRemotesFragment
import com.cysania.android.ktslwnykq.ui.fragment.BedroomRemotesFragment
import com.cysania.android.ktslwnykq.ui.fragment.ClassroomRemotesFragment
import com.cysania.android.ktslwnykq.ui.fragment.KitchenRemotesFragment
import com.cysania.android.ktslwnykq.ui.fragment.LivingRoomRemotesFragment
import com.cysania.android.ktslwnykq.ui.fragment.OfficeRemotesFragment

/**
 * The dashboard's pages, one room list per title (全部, 主卧, 厨房, 客厅, 办公室, 教室); each page gets
 * its index as the "position" argument.
 */
class RemoteScenePagerAdapter(activity: AppCompatActivity, private val titles: List<String>) :
    FragmentStateAdapter(activity) {

    /**
     * The page count follows the titles list, not the number of fragment classes below.
     */
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        // Indexes 0 to 4 pick fixed rooms and any other index falls to the classroom one, so with
        // six titles index 5 is classroom and a seventh title would repeat it.
        val fragment = when (position) {
            0 -> AllRemotesFragment()
            1 -> BedroomRemotesFragment()
            2 -> KitchenRemotesFragment()
            3 -> LivingRoomRemotesFragment()
            4 -> OfficeRemotesFragment()
            else -> ClassroomRemotesFragment()
        }
        fragment.arguments = Bundle().apply { putInt("position", position) }
        return fragment
    }

    /**
     * Reads the list directly, so a position outside 0 until titles.size throws.
     */
    fun getTabTitle(position: Int): CharSequence? = titles[position]
}
