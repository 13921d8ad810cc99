package com.draroria.library_common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages a fixed list of fragments; titles, when given, share the fragments' order.
 */
class BaseFragmentAdapter @JvmOverloads constructor(
    fm: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null
) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * A null titles list gives every page a null title. If titles is shorter than fragments, the
     * pages past its end throw.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.get(position)
}
