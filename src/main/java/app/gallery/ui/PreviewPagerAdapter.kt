/*
 * Serves a fixed list of fragments and their titles to a ViewPager through FragmentPagerAdapter,
 * passing the behavior flag through to the base class.
 */
package app.gallery.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import al.bzz.fb.RecycledActivity as GalleryTabHost

/**
 * Both lists are untyped; getItem casts each entry to Fragment, so any other element throws
 * ClassCastException when that page is requested.
 */
class PreviewPagerAdapter ( preview : GalleryTabHost , private val fragments : List < * > , private val titles : List < * > , fm : FragmentManager , behavior : Int ) : FragmentPagerAdapter ( fm , behavior ) { override fun getItem ( position : Int ) : Fragment = fragments [ position ] as Fragment
                                                                                                                                                                                                                   override fun getCount ( ) : Int = fragments . size
                                                                                                                                                                                                                   /**
                                                                                                                                                                                                                    * Titles are looked up by the same position, so
                                                                                                                                                                                                                    * titles needs at least as many entries as
                                                                                                                                                                                                                    * fragments, in matching order.
                                                                                                                                                                                                                    */
                                                                                                                                                                                                                   override fun getPageTitle ( position : Int ) : CharSequence = titles . get ( position ) as CharSequence }
