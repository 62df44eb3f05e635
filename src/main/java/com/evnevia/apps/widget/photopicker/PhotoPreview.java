/*
 * Builds an intent that carries a list of photo strings and a start index. On creation it turns
 * that list into a black ViewPager whose pages are ImageViews filled by Glide. The builder is the
 * only writer of the two extras and onCreate the only reader, so the key constants tie the two
 * ends together. Pages are created when the pager asks for them and removed when it drops them.
 * The list is never changed after onCreate.
 */
package com.evnevia.apps.widget.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen, read-only viewer of image URLs or local paths: a swipeable pager opened at the given
 * index. {@code PhotoPreview.builder().setPhotos(list).setCurrentItem(i).setShowDeleteButton(false).start(activity)}.
 * A tap on an image closes it. No result is returned.
 */
public class PhotoPreview extends Activity {
    /**
     * Both extras are written in Builder.start and read in onCreate; renaming one key without the
     * other opens an empty viewer at page 0.
     */
    private static final String EXTRA_PHOTOS = "PHOTOS";
    private static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Starts as an empty list, so start() without setPhotos sends an empty list rather than
         * none.
         */
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public Builder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /** The viewer is read-only: it never shows a delete button, and callers only pass false. */
        public Builder setShowDeleteButton(boolean showDeleteButton) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivity(new Intent(activity, PhotoPreview.class)
                    .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                    .putExtra(EXTRA_CURRENT_ITEM, currentItem));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> extra = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A missing extra, as from an intent not built here or from setPhotos(null), gives zero
        // pages instead of a crash in getCount.
        final ArrayList<String> photos = extra == null ? new ArrayList<>() : extra;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view belongs
                // to a key only when both are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page ends the activity.
                image.setOnClickListener(v -> finish());
                // Glide.with on the activity ties the load to its lifecycle, so loads still
                // running when the viewer closes are dropped.
                Glide.with(PhotoPreview.this).load(photos.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Counterpart of addView in instantiateItem; pages the pager keeps off screen stay
                // attached until it calls this.
                container.removeView((View) object);
            }
        });
        // The adapter is set first so the pager knows the page count, and ViewPager clamps the
        // index to that range: index 5 with three photos shows the third.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        setContentView(pager);
    }
}
