/*
 * Shows a full-screen swipeable pager of five promotional images. Tapping the last image opens
 * MainActivity with the role passed to newInstance, finishes the host activity and stores a
 * publicity flag of 1, which SplashActivity reads to go straight to MainActivity on later
 * launches. The fragment hands the image ids and a click listener to its adapter, which builds one
 * image view per page and reports taps back by position.
 */
package com.syvirio.mmzx.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.util.SharedPrefsUtil;

public class PublicityFragment extends Fragment {

    /**
     * This is the only place the role argument is set; onCreateView reads it from the arguments,
     * so a fragment created any other way has none.
     */
    public static PublicityFragment newInstance(int role) {
        Bundle args = new Bundle();
        args.putInt("role", role);
        PublicityFragment fragment = new PublicityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewPager viewPager = new ViewPager(getActivity());
        // -1 is MATCH_PARENT for both width and height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        viewPager.setLayoutParams(layoutParams);
        final int[] imageResIds = {
                R.drawable.publicity_pic1, R.drawable.publicity_pic2, R.drawable.publicity_pic3, R.drawable.publicity_pic4,
                R.drawable.publicity_pic5
        };
        final int role = getArguments().getInt("role");
        PublicityPagerAdapter adapter = new PublicityPagerAdapter(imageResIds);
        adapter.setOnItemClickListener(new OnPublicityClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With five images, only position 4 reacts; taps on earlier pages do nothing.
                if (position == imageResIds.length - 1) {
                    MainActivity.start(role, PublicityFragment.this.getActivity(), false);
                    PublicityFragment.this.getActivity().finish();
                    // finish() does not end this method, so the flag is still written, using the
                    // tapped view's context.
                    SharedPrefsUtil.putInt2(view.getContext(), "publicity", 1);
                }
            }
        });
        viewPager.setAdapter(adapter);
        return viewPager;
    }

    interface OnPublicityClickListener {
        void onItemClick(View v, int position);
    }

    static class PublicityPagerAdapter extends PagerAdapter {
        private int[] imageResIds;
        private OnPublicityClickListener clickListener;

        public PublicityPagerAdapter(int[] imageResIds) {
            this.imageResIds = imageResIds;
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a new view added to the container, and that view itself is returned
            // as the page key.
            AppCompatImageView imageView = new AppCompatImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(imageResIds[position]);
            container.addView(imageView);
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(imageView, position);
                }
            });
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // This comparison works because instantiateItem returns the page view itself as its
            // key.
            return view.equals(o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof ImageView) {
                ImageView imageView = (ImageView)object;
                // Clears the drawable before removing the page, so the detached view no longer
                // holds the image.
                imageView.setImageDrawable(null);
                container.removeView(imageView);
            }
        }

        public void setOnItemClickListener(OnPublicityClickListener listener) {
            clickListener = listener;
        }
    }

}
