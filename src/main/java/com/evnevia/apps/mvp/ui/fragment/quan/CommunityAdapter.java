/*
 * Lists community Records in a RecyclerView, with one layout per record type registered in the
 * constructor, and fills each row in bindItem by its view type. Normal rows nest a
 * CommentImgAdapter image grid sized from the screen width, and video rows set up a player. Ad
 * rows run an auto-playing banner that opens the record's URL, and official rows show HTML content
 * reduced to text by stripHtml. The nested CommentAdapter renders comment rows as name and text
 * and is used by CommentActivity.
 */
package com.evnevia.apps.mvp.ui.fragment.quan;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.adapter.BannerImageLoader;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.application.util.MediaUtils;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.evnevia.apps.widget.photopicker.PhotoPreview;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.youth.banner.Transformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseMultiItemQuickAdapter<Record, BaseViewHolder> {

    /**
     * View ids shared by the row layouts; bindItem looks them up in whichever layout the row uses.
     */
    int iconId = R.id.com_icon;
    int nameId = R.id.com_name;
    int timeId = R.id.com_time;
    int likeId = R.id.like;
    int likeViewId = R.id.like_view;
    int commentViewId = R.id.comment_view;
    int imgListId = R.id.com_img_list;
    int contentId = R.id.com_content;
    int isTopId = R.id.com_is_top;

    /**
     * Image grid adapter for one record, where every cell is sized from the screen width and
     * imgCount.
     */
    public static class CommentImgAdapter extends BaseQuickAdapter<Img, BaseViewHolder> {
        int imageViewId = R.id.comment_img_view;
        int imageId = R.id.comment_img;
        private int imgCount;

        /**
         * 2 for one image and 3 otherwise, the same rule getImgSpanCount uses for the grid's
         * columns.
         */
        public int getColumnSpan(int size) {
            if (size == 1) {
                return 2;
            }
            return 3;
        }

        /**
         * Returns the same divisors as getColumnSpan, so cell height equals cell width and every
         * cell is square.
         */
        public int getRowSpan(int size) {
            if (size == 1) {
                return 2;
            }
            return 3;
        }

        /**
         * imgCount is the number of images; it only feeds getColumnSpan and getRowSpan.
         */
        public CommentImgAdapter(List<Img> data, int imgCount) {
            super(R.layout.item_comment_img, data);
            this.imgCount = imgCount;
        }

        @Override
        protected void convert(BaseViewHolder helper, Img item) {
            bindImage(helper, item);
        }

        protected void bindImage(BaseViewHolder holder, Img img) {
            ImageView imgView = holder.getView(imageId);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // mContext must be an Activity, because the cast throws for any other Context.
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            // The base width is the screen width minus 12dp, divided by the span. For example, on
            // a 1080px screen where 12dp is 36px, the base is 1044, so a single image gets a 522
            // by 522 cell and three or more images get 348 by 348 each.
            int width = display.getWidth() - DisplayUtils.dip2px(mContext, 12.0F);
            params.width = width / (getColumnSpan(imgCount));
            params.height = width / (getRowSpan(imgCount));
            holder.getView(imageViewId).setLayoutParams(params);
            // Only images with a URL get a click listener on their container. An image without one
            // hides its ImageView, while the container keeps its size.
            if (!TextUtils.isEmpty(img.getUrl())) {
                GlideImageLoader.with(mContext)
                        .load(img.getUrl())
                        .centerCrop()
                        .into(imgView);
                holder.addOnClickListener(imageViewId);
                imgView.setVisibility(View.VISIBLE);
            } else {
                imgView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * CommentActivity switches on Record.getType with the same four types: TYPE_BASE normal,
     * TYPE_AD ad, TYPE_ADMIN official, TYPE_VIDEO video.
     */
    public CommunityAdapter(List<Record> data) {
        super(data);
        // Each record type maps to its own row layout; bindItem switches on the same four types.
        addItemType(Record.TYPE_BASE, R.layout.view_com_base);
        addItemType(Record.TYPE_AD, R.layout.view_com_ad);
        addItemType(Record.TYPE_ADMIN, R.layout.view_com_admin);
        addItemType(Record.TYPE_VIDEO, R.layout.view_com_video);
    }

    /**
     * Creates one ad Banner per image URL, in the record's image order.
     */
    private List<Banner> toBanners(List<Img> imgs) {
        List<Banner> banners = new ArrayList<>();
        for (Img img : imgs) {
            banners.add(Banner.createAdBanner(img.getUrl()));
        }
        return banners;
    }

    private ArrayList<String> getImageUrls(List<Img> imgList) {
        ArrayList<String> imgUrls = new ArrayList<>();
        for (Img img : imgList) {
            String url = img.getUrl();
            if (!TextUtils.isEmpty(url)) {
                imgUrls.add(url);
            }
        }
        return imgUrls;
    }

    /**
     * Same rule as in CommentActivity: 2 columns for one image, 3 otherwise or for a null list.
     */
    private int getImgSpanCount(List<Img> imgList) {
        int spanCount = 3;
        if (imgList != null) {
            if (imgList.size() == 1) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
        }

        return spanCount;
    }

    /**
     * 评论列表的适配器
     */
    public static class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
        int contentId = R.id.content;

        public CommentAdapter(@Nullable List<Comment> data) {
            super(R.layout.item_comment, data);
        }

        protected void bindComment(BaseViewHolder holder, Comment comment) {
            // The name is wrapped in a black font tag and joined to the content with a full-width
            // colon. Both pass through Html.fromHtml, so any markup inside a name or content is
            // rendered too.
            Spanned spanned = Html.fromHtml("<font color='black'>" + comment.getUsername() + "</font>" + "：" + comment.getContent());
            holder.setText(contentId, spanned);
        }

        @Override
        protected void convert(BaseViewHolder helper, Comment item) {
            bindComment(helper, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Record item) {
        bindItem(helper, item);
    }

    public static String stripHtml(String content) {
        // <p></p>替换为回车
        content = content.replaceAll("<p .*?>", "\r\n");
        // <br><br/>替换为回车
        content = content.replaceAll("<br\\s*/?>", "\r\n");
        // 去掉其它的<>之间的东西
        content = content.replaceAll("<.*?>", "");
        // 去掉空格
        content = content.replaceAll(" ", "");
        // 将&nbsp替换为回车
        content = content.replaceAll("&nbsp", "\r\n");
        return content;
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param record
     */
    protected void bindItem(BaseViewHolder holder, Record record) {
        // Switches on the row's view type; each case fills only the ids present in its own layout.
        switch (holder.getItemViewType()) {
            case Record.TYPE_BASE:

                if (!TextUtils.isEmpty(record.getUserIcon())) {
                    GlideImageLoader.with(mContext)
                            .load(record.getUserIcon())
                            .into((ImageView) holder.getView(iconId));
                }

                holder.setText(nameId, record.getUserName());
                holder.setText(contentId, record.getContent());
                holder.setText(timeId, DateUtils.toRelativeTime(record.getUpdatedAt()));
                holder.setText(likeId, String.valueOf(record.getLike()));
                // A new grid layout manager and CommentImgAdapter are set on every bind, so a
                // recycled row shows only this record's images. Without images the grid is hidden.
                if (record.getImgs() != null && record.getImgs().size() > 0) {
                    RecyclerView imgListView = holder.getView(imgListId);
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, getImgSpanCount(record.getImgs()));
                    imgListView.setLayoutManager(layoutManager);

                    //创建并设置Adapter
                    CommentImgAdapter commentImgAdapter = new CommentImgAdapter(record.getImgs(), record.getImgs().size());
                    commentImgAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                        switch (view.getId()) {
                            case R.id.comment_img_view:
                                List<Img> imgList = adapter.getData();
                                PhotoPreview.builder()
                                        .setPhotos(getImageUrls(imgList))
                                        .setCurrentItem(position)
                                        .setShowDeleteButton(false)
                                        .start((Activity) mContext);
                                break;
                        }
                    });
                    imgListView.setAdapter(commentImgAdapter);
                    holder.setVisible(imgListId, true);
                } else {
                    holder.getView(imgListId).setVisibility(View.GONE);
                }

                // Pinned records show the top marker, and others hide it.
                holder.setVisible(isTopId, record.isTop());

                GlideImageLoader.with(mContext)
                        .load(record.getUserIcon())
                        .placeholder(R.drawable.ic_user)
                        .into((CircleImageView) holder.getView(iconId));

                // The like and comment areas report their clicks through this adapter's
                // child-click listener, which is set by whoever owns the adapter.
                holder.addOnClickListener(likeViewId);
                holder.addOnClickListener(commentViewId);
                break;

            case Record.TYPE_VIDEO:
                if (!TextUtils.isEmpty(record.getUserIcon())) {
                    GlideImageLoader.with(mContext)
                            .load(record.getUserIcon())
                            .into((ImageView) holder.getView(iconId));
                }

                holder.setText(nameId, record.getUserName());
                holder.setText(contentId, record.getContent());
                holder.setText(timeId, DateUtils.toRelativeTime(record.getUpdatedAt()));
                holder.setText(likeId, String.valueOf(record.getLike()));
                holder.setVisible(isTopId, record.isTop());

                holder.addOnClickListener(likeViewId);
                holder.addOnClickListener(commentViewId);

                GlideImageLoader.with(mContext)
                        .load(record.getUserIcon())
                        .placeholder(R.drawable.ic_user)
                        .into((CircleImageView) holder.getView(iconId));

                if (!TextUtils.isEmpty(record.getVideoUrl())) {
                    JZVideoPlayerStandard jzVideoPlayerStandard = holder.getView(R.id.videoplayer);

                    jzVideoPlayerStandard.setUp(record.getVideoUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                    MediaUtils.loadVideoFrame(mContext, record.getVideoUrl(), jzVideoPlayerStandard.thumbImageView, 0L);
                }

                holder.addOnClickListener(likeViewId);
                holder.addOnClickListener(commentViewId);
                break;

            case Record.TYPE_AD:
                com.youth.banner.Banner banner = holder.getView(R.id.com_ad_banner);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                params.width = display.getWidth();
                // The banner keeps a 750:370 shape across the screen width. A 1080px screen gives
                // 1080 * 370 / 750 = 532.8, which is cut to 532.
                params.height = (int) (params.width * 370f / 750f);

                banner.setLayoutParams(params);
                banner.setBannerStyle(0);
                //设置图片加载器
                banner.setImageLoader(new BannerImageLoader());
                //设置图片集合
                banner.setImages(toBanners(record.getImgs()));
                banner.setBannerAnimation(Transformer.Default);
                // The banner pages automatically every 5000 ms.
                banner.isAutoPlay(true);
                banner.setDelayTime(5000);
                // Every banner position opens the same record URL in WebActivity through
                // "TAG_WEB"; with an empty URL, taps do nothing.
                banner.setOnBannerListener(position -> {
                    String url = record.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("TAG_WEB", url);
                        DisplayUtils.startActivity(mContext, intent);
                    }
                });
                banner.start();
                holder.setText(R.id.com_ad_content, record.getContent());
                break;

            case Record.TYPE_ADMIN:
                // Official rows show only the stripped text and the relative time.
                holder.setText(contentId, stripHtml(record.getContent()));
                holder.setText(timeId, DateUtils.toRelativeTime(record.getUpdatedAt()));
                break;

        }
    }
}
