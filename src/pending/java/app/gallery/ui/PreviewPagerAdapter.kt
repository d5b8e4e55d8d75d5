package app.gallery.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.gallery.home.GalleryTabHost

class PreviewPagerAdapter ( preview : GalleryTabHost , private val fragments : ArrayList < * > , private val titles : List < * > , fm : FragmentManager , behavior : Int ) : FragmentPagerAdapter ( fm , behavior ) { override fun getItem ( position : Int ) : Fragment = fragments [ position ] as Fragment
                                                                                                                                                                                                                   override fun getCount ( ) : Int = fragments . size
                                                                                                                                                                                                                   override fun getPageTitle ( position : Int ) : CharSequence = titles . get ( position ) as CharSequence }
