/*
 * Feeds a ViewPager a fixed set of 20 image pages, one fragment per position, each told its image
 * URL through an argument bundle. getItem picks the fragment class by position. It copies pageUrls
 * entry n into the bundle under the key "page" followed by n, which is the key that page's
 * fragment reads. Position 0 uses ZoomableSliderPageFragment and the rest use the numbered
 * SliderPage fragment classes. Because it extends FragmentStatePagerAdapter, pages that leave the
 * screen may be destroyed with their state saved, then built again through getItem.
 */
package com.telnovo.yocinemate.myprofile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SliderPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * The initial empty list is replaced by the constructor's argument, so the field can end up
     * null; every read in getItem checks for null first.
     */
    ArrayList<String> pageUrls = new ArrayList<>();


    /**
     * Keeps the caller's list itself rather than a copy. Entries added later therefore reach pages
     * built afterwards, while pages already built keep the bundle they were given.
     */
    public SliderPagerAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<String> pageUrls) {
        super(fm);
        this.pageUrls = pageUrls;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new ZoomableSliderPageFragment();
            Bundle bundle = new Bundle();
            // The size must exceed the index before get is called, otherwise get would throw
            // IndexOutOfBoundsException; a null or empty list leaves the bundle empty.
            if (pageUrls != null && pageUrls.size() > 0) {
                bundle.putString("page0", pageUrls.get(0));
            }
            // The bundle is set even when empty, because the SliderPage fragments call getString
            // on getArguments() directly.
            fragment.setArguments(bundle);
        } else if (position == 1) {
            fragment = new SliderPage1Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 1) {
                bundle.putString("page1", pageUrls.get(1));
            }
            fragment.setArguments(bundle);

        } else if (position == 2) {
            fragment = new SliderPage2Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 2) {
                bundle.putString("page2", pageUrls.get(2));
            }
            fragment.setArguments(bundle);
        } else if (position == 3) {
            fragment = new SliderPage3Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 3) {
                bundle.putString("page3", pageUrls.get(3));
            }
            fragment.setArguments(bundle);
        } else if (position == 4) {
            fragment = new SliderPage4Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 4) {
                bundle.putString("page4", pageUrls.get(4));
            }
            fragment.setArguments(bundle);
        } else if (position == 5) {
            // The key and the index must match what SliderPage5Fragment reads, page5 at list index
            // 5; changing one without the other leaves that page on its fallback.
            fragment = new SliderPage5Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 5) {
                bundle.putString("page5", pageUrls.get(5));
            }
            fragment.setArguments(bundle);
        } else if (position == 6) {
            fragment = new SliderPage6Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 6) {
                bundle.putString("page6", pageUrls.get(6));
            }
            fragment.setArguments(bundle);
        } else if (position == 7) {
            fragment = new SliderPage7Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 7) {
                bundle.putString("page7", pageUrls.get(7));
            }
            fragment.setArguments(bundle);
        } else if (position == 8) {
            fragment = new SliderPage8Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 8) {
                bundle.putString("page8", pageUrls.get(8));
            }
            fragment.setArguments(bundle);
        } else if (position == 9) {
            fragment = new SliderPage9Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 9) {
                bundle.putString("page9", pageUrls.get(9));
            }
            fragment.setArguments(bundle);
        } else if (position == 10) {
            fragment = new SliderPage10Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 10) {
                bundle.putString("page10", pageUrls.get(10));
            }
            fragment.setArguments(bundle);
        } else if (position == 11) {
            fragment = new SliderPage11Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 11) {
                bundle.putString("page11", pageUrls.get(11));
            }
            fragment.setArguments(bundle);
        } else if (position == 12) {
            fragment = new SliderPage12Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 12) {
                bundle.putString("page12", pageUrls.get(12));
            }
            fragment.setArguments(bundle);
        } else if (position == 13) {
            fragment = new SliderPage13Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 13) {
                bundle.putString("page13", pageUrls.get(13));
            }
            fragment.setArguments(bundle);
        } else if (position == 14) {
            fragment = new SliderPage14Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 14) {
                bundle.putString("page14", pageUrls.get(14));
            }
            fragment.setArguments(bundle);
        } else if (position == 15) {
            fragment = new SliderPage15Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 15) {
                bundle.putString("page15", pageUrls.get(15));
            }
            fragment.setArguments(bundle);
        } else if (position == 16) {
            fragment = new SliderPage16Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 16) {
                bundle.putString("page16", pageUrls.get(16));
            }
            fragment.setArguments(bundle);
        } else if (position == 17) {
            fragment = new SliderPage17Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 17) {
                bundle.putString("page17", pageUrls.get(17));
            }
            fragment.setArguments(bundle);
        } else if (position == 18) {
            fragment = new SliderPage18Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 18) {
                bundle.putString("page18", pageUrls.get(18));
            }
            fragment.setArguments(bundle);
        } else {
            fragment = new SliderPage19Fragment();
            Bundle bundle = new Bundle();
            if (pageUrls != null && pageUrls.size() > 19) {
                bundle.putString("page19", pageUrls.get(19));
            }
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 20 regardless of the size of pageUrls, so pages past the list's end still
        // exist, with empty bundles. Raising this alone adds no new fragment types, since every
        // position above 19 reuses the last branch.
        return 20;
    }
}
