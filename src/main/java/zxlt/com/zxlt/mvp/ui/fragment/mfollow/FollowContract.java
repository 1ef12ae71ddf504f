package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowDataBean;

/**
 * Groups the view and model interfaces for the follow list screen.
 */
public class FollowContract {
    /**
     * Callbacks the presenter drives. setFollowDataToListView receives one page of entries at a
     * time.
     */
    public interface FollowView extends BaseView {
        /**
         * 将数据放入adapter中，然后初始化listview
         * 注意处理已经关注的和未关注的数据
         */
        void setFollowDataToListView(List<FollowDataBean> followBeanList);

        void showMessage(String message);
    }

    /**
     * Package-private, so only code in this package can use it. Both requests return Observables,
     * and mod, sort and action take the strings listed below.
     */
    interface FollowModel extends BaseModel {
        /**
         * 有两种情况的请求：关注&&粉丝
         * 根据模块+排序方式+用户id+搜索关键词+请求页码
         *
         * @param token 请求token
         * @param mod   有两种参数：fng(关注)&&fans(粉丝)
         * @param sort  排序方式，有两种：time(时间)&&fs(热门)
         * @param uid   用户的uid
         * @param keywd 搜索关键字
         * @param p     页码
         */
        Observable<FollowBean> getFollowData(String token, String mod, String sort, String uid, String keywd, String p);

        /**
         * 关注用户&&取消关注用户
         *
         * @param token  请求token
         * @param action 请求类型，有两种：del（取消关注）&&add（添加关注）
         */
        Observable<AttentionStatusBean> getUserStatus(String token, String action, String fuid);
    }
}
