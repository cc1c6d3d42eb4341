/*
 * Shows a vertical pager of videos in which one shared player is moved into the selected page and
 * started there. getTitleText reads the list, label and start index from the intent, builds the
 * pager and player, and plays the first page. Each page change drives playVideoAt, pauses or
 * resumes preloading, and reports a watch. When a label was given, later pages are requested
 * through VideoPresenter, whose results are appended by qryVideoListSuccess or undone by
 * qryVideoListFail.
 */
package com.welvozo.yyj.ui.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.net.prilanor.base.base.BaseActivity;
import cn.net.prilanor.base.util.ClipboardUtils;

import com.jaeger.library.StatusBarUtil;
import com.welvozo.yyj.R;
import com.welvozo.yyj.bean.resp.MyCollectResponse;
import com.welvozo.yyj.binding.ImagePagerBinding;
import com.welvozo.yyj.common.tiltok.widget.controller.TikTokController;
import com.welvozo.yyj.common.util.ImageLoader;
import com.welvozo.yyj.common.video.VideoListAdapter;
import com.welvozo.yyj.common.video.util.ViewUtils;
import com.welvozo.yyj.common.video.cache.preload.PreloadManager;
import com.welvozo.yyj.ui.video.presenter.VideoPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TikTok3Activity extends BaseActivity<TikTok3Activity, VideoPresenter, ImagePagerBinding> {
    /**
     * A view can have only one parent, so playVideoAt detaches this single player from the
     * previous page before adding it to the next, and at most one page shows video.
     */
    protected xyz.doikki.videoplayer.player.VideoView player;

    private ViewPager2 viewPager;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private PreloadManager preloadManager;
    private TikTokController controller;

    /**
     * currentIndex is set only in playVideoAt, after the player starts, so it trails the pager
     * during a scroll; isScrollingUp is judged against it.
     */
    private boolean isScrollingUp;
    private int currentIndex;

    /**
     * Number of the last page asked for; onPageSelected raises it before each request and
     * qryVideoListFail lowers it again.
     */
    private int pageNum=1;
    private String typeId;
    private List<MyCollectResponse.MyCollectData.VideoItem> videos = new ArrayList<>();

    private void initPlayer() {
        player = new xyz.doikki.videoplayer.player.VideoView(this);
        player.setLooping(true);
        player.setScreenScaleType(xyz.doikki.videoplayer.player.VideoView.SCREEN_SCALE_DEFAULT);
        controller = new TikTokController(this);
        player.setVideoController(controller);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Keeps up to four pages on each side created, so nearby pages already have item views for
        // playVideoAt to find.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new VideoListAdapter(this, videos);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading pauses while the pager is dragged or settling and resumes once it
                // rests, centred on the playing page and given the scroll direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(currentIndex, isScrollingUp);
                } else {
                    preloadManager.pausePreload(currentIndex, isScrollingUp);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the page at the top of the visible area. With currentIndex 3,
                // dragging back reports 2 (up) and dragging forward reports 3 (down).
                isScrollingUp = position < currentIndex;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // currentIndex starts at 0, so the first selection of page 0 is skipped here;
                // getTitleText plays it and posts its watch directly instead.
                if (position == currentIndex) return;
                // Posting waits for layout, so the selected page's item view is among the
                // RecyclerView children that playVideoAt searches.
                viewPager.post(() -> playVideoAt(position));

                // load the next page of the label when five items remain while scrolling down; a
                // list opened without a label (start without typeId) has no further pages here
                if (typeId != null && !isScrollingUp && videos.size() - position == 5) {
                    // The check is an equality, so it fires once per list length: with 20 items,
                    // selecting position 15 asks for the next page.
                    getPresenter().qryVideoList(typeId,++pageNum);
                }
                getPresenter().postVideoWatch(videos.get(position).getId());
            }
        });
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);

    }

    public static void start(Context context, List<MyCollectResponse.MyCollectData.VideoItem> videoItems,int index) {
        start(context, videoItems, index, null);
    }

    /**
     * typeId is the label the list was loaded for; later pages are asked for under it.
     */
    public static void start(Context context, List<MyCollectResponse.MyCollectData.VideoItem> videoItems,int index, String typeId) {
        Intent starter = new Intent(context, TikTok3Activity.class);
        starter.putExtra("type_id", typeId);
        // The caller's list must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        starter.putExtra("DATA", (Serializable) videoItems);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Does nothing if no attached item view has this position. Otherwise it stops the old video,
     * moves the player into the page, starts it, and only then records currentIndex.
     */
    private void playVideoAt(final int position) {
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            VideoListAdapter.VideoViewHolder viewHolder = (VideoListAdapter.VideoViewHolder) itemView.getTag();
            if (viewHolder.position != position) continue;

            player.release();
            ViewUtils.removeViewFormParent(player);

            String videoUrl = preloadManager.getPlayUrl(videos.get(position).getVideo());
            player.setUrl(videoUrl);
            controller.addControlComponent(viewHolder.tiktokView, true);
            // Index 0 places the player beneath the container's other children.
            viewHolder.containerLayout.addView(player, 0);
            player.start();
            currentIndex = position;
            break;
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected String getTitleText() {
        // The whole screen is set up here and null is returned as the title. The videos list is
        // filled before initViewPager because the adapter is handed that same list.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        List<MyCollectResponse.MyCollectData.VideoItem> videoItems = (List<MyCollectResponse.MyCollectData.VideoItem>) getIntent().getSerializableExtra("DATA");
        this.typeId = getIntent().getStringExtra("type_id");
        videos.addAll(videoItems);
        initViewPager();
        initPlayer();
        preloadManager = PreloadManager.getInstance(this);
        int currentPos = getIntent().getIntExtra("index", 0);
        viewPager.post(() -> {
            // Page 0 already equals currentIndex and would be ignored by onPageSelected, so it is
            // played and its watch posted here. Any other index is reached through setCurrentItem,
            // which triggers onPageSelected.
            if (currentPos == 0) {
                playVideoAt(0);
                getPresenter().postVideoWatch(videos.get(0).getId());
            } else {
                viewPager.setCurrentItem(currentPos, false);
            }
        });
        return null;
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only if there is no player or
        // the player does not consume it.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        preloadManager.removeAllPreloadTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The image memory cache is cleared each time the screen stops.
        ImageLoader.clearMemoryCache(this);
        ClipboardUtils.copy(" ");
    }

    @NotNull
    @Override
    protected ImagePagerBinding initViewBinding(@NotNull View view) {
        return ImagePagerBinding.bind(view);
    }

    @Override
    @NonNull
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    /**
     * Only the new range is notified, so bound pages, including the playing one, are not rebound.
     * With 20 items and 20 new ones, positions 20 to 39 are inserted.
     */
    public void qryVideoListSuccess(List<MyCollectResponse.MyCollectData.VideoItem> list) {
        int startIndex = videos.size();
        videos.addAll(list);
        adapter.notifyItemRangeInserted(startIndex, list.size());
    }

    /**
     * The page asked for failed: its number is given back, so the next request asks for it again.
     */
    public void qryVideoListFail() {
        pageNum--;
    }
}
