/*
 * Stops or starts list videos in response to scrolling. The release path compares the playing
 * position held by the shared JZMediaManager with the visible range, and stops all videos when
 * that item sits at an edge and too little of it shows. The play path walks the visible
 * RecyclerView children and takes the first CustomVideoPlayer that is at least half visible. It
 * clicks that player's start button unless it is already the playing position, and the static
 * network flags decide when this may happen.
 */
package zxlt.com.zxlt.mvp.widget.videoplayer;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

public class AutoPlayVideoUtils {

    //是否允许播放视频
    public static boolean isMobile = false;
    /**
     * Both flags are static and shared; autoplay after scrolling stops needs either one, while
     * autoplay during a drag needs isWifi.
     */
    public static boolean isWifi = false;

    public static void onScrollReleaseAllVideos(int firstVisibleItem, int lastVisibleItem, float item) {
        //正在播放的条目滑出可见范围且可见比例不足时释放
        int position = JZMediaManager.instance().positionInList;
        // A negative positionInList means nothing is playing, so nothing is released.
        if (position >= 0) {
            // Example: first 3 with last 8 makes positions up to 3, or from 7 on, candidates; such
            // an item is released only if its player shows less than the given fraction.
            if ((position <= firstVisibleItem || position >= lastVisibleItem - 1) && getViewVisiblePercent(JzvdMgr.getCurrentJzvd()) < item) {
                JzvdStd.releaseAllVideos();
            }
        }
    }
    public static void onScrollReleaseAllVideos(@SuppressWarnings("unused") AbsListView view, int firstVisibleItem, int visibleItemCount, @SuppressWarnings("unused") int totalItemCount) {

        // Turns the AbsListView callback into an end index and a half-visible threshold.
        onScrollReleaseAllVideos(firstVisibleItem, firstVisibleItem + visibleItemCount,0.5f);


    }

    public static float getViewVisiblePercent(View v) {
        if (v == null) {
            return 0;
        }

        int height = v.getHeight();

        Rect rect = new Rect();
        if (!v.getLocalVisibleRect(rect)) {
            //完全看不见
            return 0;
        }

        float newVisibleHeight = rect.bottom - rect.top;

        Log.d("JZVD", "getViewVisiblePercent: emm " + newVisibleHeight);

        // Example: a 400 px tall view whose visible rect runs from 100 to 400 gives 300 / 400 =
        // 0.75.
        return newVisibleHeight / height;

    }



    //自动播放列表中可见比例过半的视频
    public static void onScrollPlayVideo(boolean autoPlayEnabled, int scrollState, RecyclerView listView, int firstVisibleItem, int lastVisibleItem, int jPlayerId) {
        if (autoPlayEnabled) {
            try {
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (isMobile || isWifi)) {//滚动停止之后判断
                    for (int i = 0; i <= lastVisibleItem - firstVisibleItem; i++) {

                        View itemView=listView.getChildAt(i);
                        View playview=itemView.findViewById(jPlayerId);
                        if(playview == null)  continue;

                        if(playview instanceof CustomVideoPlayer){
                            CustomVideoPlayer customplayer=(CustomVideoPlayer)playview;
                            //滑动距离没有到一半 不再播放
                            if((AutoPlayVideoUtils.getViewVisiblePercent(customplayer)>= 0.5f)){

                                // When the first position is unknown (-1), it is derived so that
                                // this child counts as the playing one, which suppresses the click
                                // below.
                                if(firstVisibleItem==-1){
                                    firstVisibleItem= JZMediaManager.instance().positionInList - i;
                                }

                                // Example: first 4 and i 1 give position 5; if 5 is already
                                // playing nothing is clicked, and either way the loop stops at the
                                // first half-visible player.
                                if((JZMediaManager.instance().positionInList !=i + firstVisibleItem)){
                                    customplayer.startButton.performClick();
                                }
                                break ;
                            }




                        }

                    }
                }

                // The drag path repeats the idle search but needs WiFi, and it also accepts the
                // state value 99.
                if (((scrollState == RecyclerView.SCROLL_STATE_DRAGGING) || scrollState == 99) && isWifi) {//列表翻动时判断
                    //找到焦点position
                    for (int i = 0; i <= lastVisibleItem - firstVisibleItem; i++) {

                        View itemView=listView.getChildAt(i);
                        View playview=itemView.findViewById(jPlayerId);
                        if(playview == null)  continue;

                        if(playview instanceof CustomVideoPlayer){
                            CustomVideoPlayer customplayer=(CustomVideoPlayer)playview;
                            //滑动距离没有到一半 不再播放
                            if((AutoPlayVideoUtils.getViewVisiblePercent(customplayer)>= 0.5f)){

                                if(firstVisibleItem==-1){
                                    firstVisibleItem= JZMediaManager.instance().positionInList - i;
                                }

                                if((JZMediaManager.instance().positionInList !=i + firstVisibleItem)){
                                    customplayer.startButton.performClick();
                                }
                                break ;
                            }

                        }

                    }
                }

            } catch (Exception e) {
                // Any exception, such as getChildAt returning null for an index past the attached
                // children, is printed and ends the pass.
                e.printStackTrace();
            }
        }
    }

}
