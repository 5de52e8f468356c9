/*
 * Shows a swipeable full-screen gallery of ImageItem pictures with a position counter. start puts
 * the list and the starting index into the Intent, and initData reads them back. initData then
 * hands the list to PhotoPagerAdapter and moves the ViewPager to that index. Each page change
 * calls updateIndicator, which reads the same imageItems list as the adapter to get the total
 * count. The status bar is hidden for the whole screen.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.BarHide;

import app.media.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.other.ImageItem;
import net.xk.douya.databinding.ActivityPhotoViewBinding;

public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding> {
    public List<ImageItem> imageItems;
    public int currentIndex;
	public PhotoPagerAdapter pagerAdapter;
    
    /**
     * The extra keys here must match the ones read in initData; index is the page shown first.
     */
    public static void start(Context context, ArrayList<ImageItem> images, int index) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putParcelableArrayListExtra("KEY", images);
		intent.putExtra("KEY_INDEX", index);
		context.startActivity(intent);
    }
    
    @Override
    public ActivityPhotoViewBinding createBinding() {
        return ActivityPhotoViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
		// Keeps two pages on each side of the current one alive, so neighbouring images are not
		// inflated and loaded again on every swipe.
		binding.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void bindListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes; initData calls updateIndicator itself for
                // the starting page.
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageItems = getIntent().getParcelableArrayListExtra("KEY");
        currentIndex = getIntent().getIntExtra("KEY_INDEX", 0);
		// A negative index falls back to the first page.
		if(currentIndex<0){
			currentIndex=0;
		}
		pagerAdapter = new PhotoPagerAdapter(imageItems);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(currentIndex);
        updateIndicator(currentIndex);
    }

    public final void updateIndicator(int position) {
        // Shows a 1-based position over the total, e.g. position 0 of 5 images gives "1/5".
        binding.tvProgress.setText((position + 1) + "/" + imageItems.size());
    }

    @Override
    public void initStatusBar() {
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }
    
    /**
     * 图片适配器
     */
    public static class PhotoPagerAdapter extends PagerAdapter {
        /**
         * The same list object the activity passes in; getCount reads its size on each call.
         */
        public List<ImageItem> images;
        
        public PhotoPagerAdapter(List<ImageItem> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild its pages whenever
            // notifyDataSetChanged is called, instead of keeping the old views.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, because the view is added to the container explicitly
            // below before it is returned.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_view, container, false);
            PhotoView photoView = view.findViewById(R.id.photoView);
            
            ImageItem image = images.get(position);
			ImageLoader.loadImage(image.getPicUrl(),photoView);
			// 加载描述（如果有）
			if (!TextUtils.isEmpty(image.getDesc())) {
				// The description view is filled only when the item has text.
				TextView tvDesc = view.findViewById(R.id.tv_desc);
				tvDesc.setText(image.getDesc());
			}
			container.addView(view);
			return view;
		}

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
