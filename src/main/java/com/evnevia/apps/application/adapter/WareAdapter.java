/*
 * Binds Ware items into item_ware rows. Each row shows title, seller and content, a type tag shown
 * only when the type is non-empty, and a horizontal strip of at most three images. The strip uses
 * the nested WareImgAdapter, which sizes each cell from the screen width and the column count. A
 * tap on a cell opens PhotoPreview over the strip's image URLs. Both adapters cast mContext to
 * Activity, so they need an Activity context.
 */
package com.evnevia.apps.application.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.widget.photopicker.PhotoPreview;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.synews.hammer.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WareAdapter extends BaseQuickAdapter {

    int titleId = R.id.ware_title;
    int sellerId = R.id.ware_seller;
    int detailId = R.id.ware_detail;
    int imgListId = R.id.ware_img_list;
    int typeId = R.id.ware_type;

    public WareAdapter(@Nullable List data) {
        super(R.layout.item_ware, data);
    }

    /**
     * Keeps the order of imgs and drops any Img whose URL is null or empty. A null list throws
     * NullPointerException in the loop.
     */
    private ArrayList<String> extractImageUrls(List<Img> imgs){
        ArrayList<String> urls = new ArrayList<>();
        for (Img img : imgs){
            if (!TextUtils.isEmpty(img.getUrl())){
                urls.add(img.getUrl());
            }
        }

        return urls;
    }

    protected void bindWare(BaseViewHolder helper, Ware ware){
        helper.setText(titleId, ware.getTitle());
        helper.setText(sellerId, ware.getSeller());
        helper.setText(detailId, ware.getContent());
        if (!TextUtils.isEmpty(ware.getType())){
            helper.setText(typeId, ware.getType());
            helper.setVisible(typeId, true);
        } else {
            helper.setVisible(typeId, false);
        }

        if (ware.getImgs() != null && ware.getImgs().size() > 0) {
            RecyclerView rv = helper.getView(imgListId);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(layoutManager);
            // Caps the strip at three images: five images give subList(0, 3) and columns 3, while
            // two images give the full list and columns 2.
            List<Img> imgList = ware.getImgs().size()>3 ? ware.getImgs().subList(0, 3) : ware.getImgs();
            WareImgAdapter imgAdapter = new WareImgAdapter(imgList, ware.getImgs().size()>3 ? 3:ware.getImgs().size());

            // Tapping an image opens a full-screen preview of this strip's images, starting at the
            // tapped image, without a delete button.
            imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only clicks on ware_detail_view, registered in bindImage, open the preview.
                if (view.getId() == R.id.ware_detail_view){
                    // The preview list skips empty URLs, so the start index counts only the
                    // non-empty URLs before the tapped position. For [u1, "", u2], tapping
                    // position 2 gives index 1, which is u2.
                    List<Img> images = adapter.getData();
                    PhotoPreview.builder()
                            .setPhotos(extractImageUrls(images))
                            .setCurrentItem(extractImageUrls(images.subList(0, position)).size())
                            .setShowDeleteButton(false)
                            .start((Activity) mContext);
                }
            });
            // A new adapter and listener are set on each bind, replacing the strip of the previous
            // ware in a recycled row.
            rv.setAdapter(imgAdapter);
        } else {
            // a recycled row drops the strip of the ware it showed before
            ((RecyclerView) helper.getView(imgListId)).setAdapter(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a Ware; any other type throws ClassCastException.
        bindWare(helper, (Ware) item);
    }

    /**
     * Fills one strip cell per Img. columns is the strip's image count, from 1 to 3, and chooses
     * the cell size.
     */
    public static class WareImgAdapter extends BaseQuickAdapter {
        int imageId = R.id.ware_detail_img;
        int viewId = R.id.ware_detail_view;
        private int columns;

        public WareImgAdapter(List<Img> data, int columns) {
            super(R.layout.item_ware_img, data);
            this.columns = columns;
        }

        /**
         * Returns 2 for a single image and 3 for any other count, so a lone image gets half the
         * usable width and two or three images get a third each.
         */
        public int widthDivisor(int count) {
            final int scale;
            switch (count) {
                case 1:
                    scale = 2;
                    break;
                default:
                    scale = 3;
            }
            return scale;
        }

        /**
         * Uses the same values as widthDivisor, which keeps every cell square.
         */
        public int heightDivisor(int count) {
            final int scale;
            switch (count) {
                case 1:
                    scale = 2;
                    break;
                default:
                    scale = 3;
            }
            return scale;
        }

        protected void bindImage(BaseViewHolder helper, Img img){
            ImageView imageView = helper.getView(imageId);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The usable width is the display width minus 12 dp. With 1080 px and density 3 this
            // is 1080 - 36 = 1044, so one column gives 522 x 522 px and three columns give 348 x
            // 348 px.
            int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - DisplayUtils.dip2px(mContext, 12f);
            int width = screenWidth / widthDivisor(columns);
            params.width = width;
            params.height = screenWidth / heightDivisor(columns);
            // The size goes on ware_detail_view, not on the ImageView itself.
            View view = helper.getView(viewId);
            view.setLayoutParams(params);

            // A click listener is registered only when there is a URL. An empty URL hides the
            // image, and a URL shows it again in a recycled cell.
            if (!TextUtils.isEmpty(img.getUrl())){
                GlideImageLoader.with(mContext)
                        .load(img.getUrl())
                        .centerCrop()
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);
                // Routes clicks on ware_detail_view to the item-child click listener that
                // WareAdapter sets on this adapter.
                helper.addOnClickListener(viewId);
            }
            else {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Each item must be an Img.
            bindImage(helper, (Img) item);
        }
    }
}
