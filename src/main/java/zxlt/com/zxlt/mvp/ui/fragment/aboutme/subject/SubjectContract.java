/*
 * Pairs the view and model roles for a user's subject list. The model exposes RxJava Observables
 * for one page of subjects and two status requests, and the view receives the resulting list or a
 * message.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;

/**
 * ================================================
 * 展示 {@link SubjectModel} 、 {@link SubjectView}  的协议类
 * ================================================
 */

public interface SubjectContract {
  interface SubjectView extends BaseView {
   void setUserSubject(List<UserSubjectBean.DataBean> datas);

   void showMessage(String message);
  }

  interface SubjectModel extends BaseModel {
   /**
    * Every argument is a string, including the page number p.
    */
   Observable<UserSubjectBean> getUserSubjectData(String accessToken, String uid, String p, String start,String end);

   Observable<AttentionStatusBean> getUserStatus(String accessToken, String op,String fuid);

   /**
    * Takes type, tid and pid on top of the token and op, and returns the same AttentionStatusBean
    * type as getUserStatus.
    */
   Observable<AttentionStatusBean> getZanStatus(String accessToken, String op,String type,String tid,String pid);
  }
}
