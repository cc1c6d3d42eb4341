/*
 * Backs a RecyclerView feed of video items shown in TikTok3Activity. Each bind records the
 * position in the holder and queues the item's video with PreloadManager, and detaching the view
 * removes that queued task, so preloading follows the views currently attached. The holder's click
 * listeners are set once in its constructor and read the holder's position field when clicked, so
 * they act on whatever item was last bound. Collecting goes through a login check and the
 * activity's presenter, the detail area opens HouseDetailActivity with the item id, and sharing
 * opens a board limited to WeChat.
 */
package com.welvozo.yyj.common.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.welvozo.yyj.MyApp;
import com.welvozo.yyj.R;
import com.welvozo.yyj.bean.resp.MyCollectResponse;
import com.welvozo.yyj.common.custom.MyUMShareListener;
import com.welvozo.yyj.common.tiltok.widget.component.TikTokView;
import com.welvozo.yyj.common.util.ShareUtils;
import com.welvozo.yyj.common.util.UserPrefs;
import com.welvozo.yyj.common.video.cache.preload.PreloadManager;
import com.welvozo.yyj.ui.home.HouseDetailActivity;
import com.welvozo.yyj.ui.video.TikTok3Activity;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    private List<MyCollectResponse.MyCollectData.VideoItem> items;
    private final TikTok3Activity activity;


    public VideoListAdapter(TikTok3Activity activity, List<MyCollectResponse.MyCollectData.VideoItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty feed instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

        // Kept so the listeners and onViewDetachedFromWindow can look the item up later; it
        // reflects the last bind, not any later change to the list.
        holder.position = position;
        Context context = holder.itemView.getContext();
        MyCollectResponse.MyCollectData.VideoItem item = items.get(position);
        // The video URL is the key, and onViewDetachedFromWindow removes the task by the same URL.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideo(), position);
        Glide.with(context)
                .load(item.getVideoCover())
                .placeholder(android.R.color.white)
                .into(holder.coverView);
        holder.nameView.setText(item.getName());
        holder.descView.setText(item.getDesc());
        holder.viewCountView.setText(item.getCountView());
        holder.collectView.setText(item.getCountCollect());
        holder.titleView.setText(item.getName());
        // For example, a total of "300" and a rise of "5%" give "总价：300  近一年涨幅：5%".
        holder.priceView.setText("总价："+item.getAreaTotalPrice()+"  近一年涨幅："+item.getNearYear());
        // Only the exact string "1" marks the item collected; the collect listener writes "1" or
        // "0" back into the item so a rebind restores the same state.
        if (item.getIsCollect().equals("1")) {
            holder.collectView.setSelected(true);
        } else {
            holder.collectView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Finds the URL by the position from the last bind, which matches only if the list has not
        // changed since.
        MyCollectResponse.MyCollectData.VideoItem item = items.get(holder.position);
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(item.getVideo());
    }


    /**
     * Sends a logged-out user to login and returns false so the click handler stops before any
     * change.
     */
    private boolean checkLogin(){
        if(!UserPrefs.isLogin()){
            MyApp.goLogin();
            return false;
        }
        return true;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public int position;
        public TextView nameView;
        public TextView descView;
        public ImageView coverView;
        public FrameLayout containerLayout;
        //收藏
        public TextView collectView;
        public RelativeLayout detailLayout;//详情布局
        public TextView titleView;
        public TextView priceView;//价格
        //分享
        public TextView shareView;
        //浏览数
        public TextView viewCountView;
        //tik视频布局
        public TikTokView tiktokView;

        /**
         * Most views are looked up inside tiktokView, so they must exist in that included layout;
         * the container comes from itemView using the Material library's id.
         */
        VideoViewHolder(View itemView) {

            super(itemView);
            tiktokView = itemView.findViewById(R.id.tiktok_r);
            nameView = tiktokView.findViewById(R.id.tv_name);
            coverView = tiktokView.findViewById(R.id.iv_play_btn);
            descView = tiktokView.findViewById(R.id.tv_desc);
            viewCountView = tiktokView.findViewById(R.id.tv_avatar);
            collectView = tiktokView.findViewById(R.id.tv_like);
            shareView = tiktokView.findViewById(R.id.tv_share);
            detailLayout = tiktokView.findViewById(R.id.rl_detail);
            titleView = tiktokView.findViewById(R.id.tv_title);
            priceView = tiktokView.findViewById(R.id.tv_price);
            containerLayout = itemView.findViewById(com.google.android.material.R.id.container);
            // Lets code holding only the item view reach its holder.
            itemView.setTag(this);
            collectView.setOnClickListener(v->{
                if (!checkLogin()){
                    return;
                }
                // Both branches send the same postVideoCollect call. They differ only in the local
                // selected state and the shown count, which the item keeps for its next bind. The
                // count text must be a plain integer or parseInt throws; for example, "12" becomes
                // "13" on collect and "11" on uncollect.
                if (!collectView.isSelected()) {
                    //收藏
                    activity.getPresenter().postVideoCollect(items.get(position).getId());
                    collectView.setSelected(true);
                    collectView.setText(""+(Integer.parseInt(collectView.getText().toString())+1));
                    items.get(position).setIsCollect("1");
                }else {
                    //取消收藏
                    activity.getPresenter().postVideoCollect(items.get(position).getId());
                    collectView.setSelected(false);
                    collectView.setText(""+(Integer.parseInt(collectView.getText().toString())-1));
                    items.get(position).setIsCollect("0");
                }
                // Stores the new count text in the item so the next bind shows it instead of the
                // earlier count.
                items.get(position).setCountCollect(collectView.getText().toString());
            });

            // Opens the detail screen with the id of the item last bound to this holder, under the
            // extra key "id".
            detailLayout.setOnClickListener(v->{
                //详情
                activity.startActivity(new Intent(activity, HouseDetailActivity.class).putExtra("id", items.get(position).getId()));
            });

            shareView.setOnClickListener(v->{
                //分享
                MyCollectResponse.MyCollectData.VideoItem item = items.get(position);
                // A non-empty share_info is shown as a toast and no board opens; only items
                // without it can be shared.
                if (TextUtils.isEmpty(item.getShare_info())){
                    showShareBoard(item);
                }else {
                    ToastUtils.showShort(item.getShare_info());
                }
            });
        }
    }



    /*
     * 分享面板，只显示微信和朋友圈
     * */

    private void showShareBoard(MyCollectResponse.MyCollectData.VideoItem item) {

        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Limits the board to WeChat chat and Moments; a separate MyUMShareListener is set as the
        // action's callback besides the one given to shareWeb.
        new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Passes the chosen platform, an empty string, the item's name, desc and share_url
                // to ShareUtils.shareWeb with a fresh MyUMShareListener.
                ShareUtils.shareWeb(activity, share_media, "", item.getName(), item.getDesc()
                        , item.getShare_url(), new MyUMShareListener());
            }
        }).setCallback(new MyUMShareListener()).open(config);
    }
}
