/*
 * Builds the home screen: it fetches the tab list from the server, stores per-tab name data in
 * shared maps on MyApplication and preference flags in SPUtils, and turns each tab into a child
 * fragment chosen by its nav_type inside a ViewPager driven by a SlidingTabLayout. The index
 * fields fragmentList, dataList and title stay parallel, and mposition tracks the current tab for
 * later events. EventBus delivers refresh, network, base-URL and subject events; the fragment
 * registers in getLayout and unregisters in onDestroy. It also routes QR scan results to merchant,
 * login or web screens, and offers a drag popup that reorders tabs and posts the new order.
 */
package zxlt.com.zxlt.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.fragment.BaseFragment;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.HomeTabBean;
import zxlt.com.zxlt.mvp.entity.HomeTitleBean;
import zxlt.com.zxlt.mvp.entity.RewardOpenAndInfoBean;
import zxlt.com.zxlt.mvp.event.EventChangeBaseUrl;
import zxlt.com.zxlt.mvp.event.EventGoTopAndRefresh;
import zxlt.com.zxlt.mvp.event.EventNetConnect;
import zxlt.com.zxlt.mvp.event.EventSubject;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.HouseMainFragment;
import zxlt.com.zxlt.mvp.house.ui.fragment.home.shop.ShopContentFragment;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.CityChoiceActivity;
import zxlt.com.zxlt.mvp.ui.activity.hot.HotMainFragment;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.scancode.ScanCodeLoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.search.SearchActivityNew;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentFragment001;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.YellowPageFragment;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.widget.gridview.drag.draggridview.DragAdapter;
import zxlt.com.zxlt.mvp.widget.gridview.drag.draggridview.DragGridView;

public class HomeFragment extends BaseFragment {

	@BindView(R.id.iv_home_all)
	ImageView iv_home_all;
	@BindView(R.id.tv_home_title)
	TextView tv_home_title;
	@BindView(R.id.tab_viewpager_indicato_home)
	SlidingTabLayout mTabViewpagerSlidingTabHead;
	@BindView(R.id.viewpager_home)
	ViewPager mViewpagerHead;

	/**
	 * Rebuilt on every setTabData call; showTagsSort hands it to the drag grid and reads its data
	 * back, so it is null until tabs have loaded.
	 */
	private MyOpenPagerAdapter mOpenPagerAdapter;
	/**
	 * Index i holds the page for tab i, matching dataList and title at the same index.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();
	/**
	 * Index of the current tab. Tab selection, content-tab page or reselect events and
	 * setCurrentPosition update it; go-top events and subject switching read it.
	 */
	private int mposition = 0;
	private List<HomeTitleBean> dataList = new ArrayList<>();
	/**
	 * Stays null until setTabData runs; onSubjectClick uses that emptiness to postpone a tab
	 * switch.
	 */
	private String[] title;

	/**
	 * Snapshot taken in init; onNetConnect ignores events while it is true.
	 */
	private boolean isNetWorkConnected;
	/**
	 * Set with mSubject when a subject event arrives before titles exist, so setTabData can apply
	 * the switch afterwards.
	 */
	private boolean isSwitch;
	private String mSubject;

	private PopupWindow popupWindow;
	/**
	 * 扫码请求码
	 */
	private static final int REQUEST_CODE_SCAN = 2000;

	@Override
	protected int getLayout() {
		// Registration happens when the layout is requested and is paired with the unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
		return R.layout.layout_fragment_home;
	}

	@Override
	protected void init() {
		isNetWorkConnected = NetworkUtils.isConnected();
		// Requests the tab list with no parameters; the result flows into the shared maps, items
		// and setTabData.
		ApiEngine.getInstance().getApiService().getHomeTabDataNew(new HashMap<>())
				.compose(RxTransformer.transform())
				.subscribe(new BaseObserver<HomeTabBean>() {
					@Override
					public void onSuccess(HomeTabBean homeTabBean) {
						String errnum = homeTabBean.getErrnum();
						String errmsg = homeTabBean.getErrmsg();
						// Only errnum E00000 counts as success; any other code shows errmsg as a
						// short toast and leaves the tabs unchanged.
						if (errnum.equals("E00000")) {
							List<HomeTitleBean> data = homeTabBean.getData();
							if (data != null && data.size() > 0) {
								// The three maps are cleared and rebuilt keyed by tab name, so a
								// repeated name keeps the last tab's values; tabs with nav_type 4
								// or -1 are left out.
								MyApplication.waterMap.clear();
								MyApplication.plateNameAndImg.clear();
								MyApplication.plateNameAndID.clear();
								for (HomeTitleBean bean : data) {
									if (!"4".equals(bean.getNav_type()) && !"-1".equals(bean.getNav_type())) {
										MyApplication.waterMap.put(bean.getName(), bean.getWater());
										MyApplication.plateNameAndImg.put(bean.getName(), bean.getApp_img());
										MyApplication.plateNameAndID.put(bean.getName(), bean.getFid());
									}
									// spHouseNew is true only when the tab named 房产 has nav_type
									// 2; spShopNew below likewise needs nav_type 3 on the 商铺 tab.
									if ("房产".equals(bean.getName())) {
										SPUtils.getInstance().put("spHouseNew", "2".equals(bean.getNav_type()));
									}

									if ("商铺".equals(bean.getName())) {
										SPUtils.getInstance().put("spShopNew", "3".equals(bean.getNav_type()));
									}

								}

								// items feeds the drag popup, and onNetConnect and onChangeBaseUrl
								// treat an empty items list as tabs never loaded.
								items.addAll(data);

								Log.w("devlog", "data=123==>" + data.toString());

							}
							if (data != null && data.size() > 0) {
								// The title bar uses the city code and name held in MainActivity's
								// static fields.
								setTabData(data, MainActivity.myCityNew, MainActivity.cityNameNew);
							}
						} else {
							ToastUtils.showShort(errmsg);

						}
					}

					// A failure leaves items empty, so a later network or base-URL event can call
					// init again.
					@Override
					public void onFailure(String e) {

					}
				});

		initJpushAlias();

		initRewardInfo();
	}

	/**
	 * A logged-in user resumes push and gets the uid as alias with sequence 1; otherwise push is
	 * stopped.
	 */
	private void initJpushAlias() {
		if (UidUtils.isLogin()) {
			Log.i("devtrace", "initJpushAlias: " + UidUtils.getUid());
			JPushInterface.resumePush(MyApplication.getAppContext());
			JPushInterface.setAlias(MyApplication.getAppContext(), 1, UidUtils.getUid());
		} else {
			JPushInterface.stopPush(MyApplication.getAppContext());
		}
	}

	private void initRewardInfo() {
		// Index 0 of the returned array is sent as token and index 1 as expre.
		String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("token", tokenAndExpreByCid[0]);
		paramsMap.put("expre", tokenAndExpreByCid[1]);
		ApiEngine.getInstance().getApiService().postRewardOpenAndInfo(paramsMap)
				.compose(RxTransformer.transform())
				.subscribe(new BaseObserver<RewardOpenAndInfoBean>() {
					@Override
					public void onSuccess(RewardOpenAndInfoBean bean) {
						// On success four preferences are written: spRewardOpen is true only when
						// shang is 1 and spGroupBuyingOpen only when purchase is 1, and both info
						// strings are stored as given. Other codes leave the preferences as they
						// were.
						if ("E00000".equals(bean.getErrnum())) {
							Log.i("devlog", "initRewardInfo: ");
							Log.i("devlog", "initRewardInfo: " + "1".equals(bean.getData().getShang()));
							SPUtils.getInstance().put("spRewardOpen", "1".equals(bean.getData().getShang()));
							SPUtils.getInstance().put("spRewardInfo", bean.getData().getInfo());
							SPUtils.getInstance().put("spGroupBuyingOpen", "1".equals(bean.getData().getPurchase()));
							SPUtils.getInstance().put("spGroupBuyingInfo", bean.getData().getPinfo());
						}
					}

					@Override
					public void onFailure(String e) {

					}
				});
	}

	/**
	 * Only a ShowContentFragment001 tab (nav_type empty, "1" or any value other than "2", "3", "4"
	 * and "-1") goes to the top and refreshes; other tabs ignore the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventGoTopAndRefresh(EventGoTopAndRefresh event) {
		if (fragmentList.get(mposition) instanceof ShowContentFragment001) {
			((ShowContentFragment001) fragmentList.get(mposition)).goTopAndRefresh();
		}
	}

	/**
	 * Expects a non-empty list, because tab 0 is read near the end; init only calls it when data
	 * has entries.
	 */
	public void setTabData(List<HomeTitleBean> data, String myCity, String mycityname) {
		// setCompoundDrawables draws with the bounds already set, so the arrow gets bounds equal
		// to its minimum size first.
		Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.home_down_arrow);
		int minimumWidth = drawable.getMinimumWidth();
		int minimumHeight = drawable.getMinimumHeight();
		drawable.setBounds(0, 0, minimumWidth, minimumHeight);
		// With no city, the title shows the project word with no arrow and is disabled, so tapping
		// it cannot open the city chooser.
		if (TextUtils.isEmpty(myCity)) {
			tv_home_title.setText(Configuration.PROJECT_WORD);
			tv_home_title.setCompoundDrawables(null, null, null, null);
			tv_home_title.setEnabled(false);
		} else {
			tv_home_title.setText(mycityname);
			tv_home_title.setCompoundDrawables(null, null, drawable, null);
			tv_home_title.setCompoundDrawablePadding(ConvertUtils.dp2px(3));
			tv_home_title.setEnabled(true);
		}

		fragmentList.clear();
		dataList.clear();
		dataList.addAll(data);
		title = new String[data.size()];
		// Reset to false on each rebuild and set true only when some tab has nav_type 4.
		SPUtils.getInstance().put("spYellowPageOpen", false);
		// nav_type 2 gives a house page, 3 a shop page, 4 a yellow page, -1 a hot page and
		// anything else a content page; for example types "", "2", "4" give content, house and
		// yellow page.
		for (int i = 0; i < data.size(); i++) {
			title[i] = data.get(i).getName();
			if ("2".equals(data.get(i).getNav_type())) {
				fragmentList.add(HouseMainFragment.newInstance("", ""));
			} else if ("3".equals(data.get(i).getNav_type())) {
				fragmentList.add(ShopContentFragment.newInstance("", ""));
			} else if ("4".equals(data.get(i).getNav_type())) {
				SPUtils.getInstance().put("spYellowPageOpen", true);
				fragmentList.add(YellowPageFragment.newInstance("", ""));
			} else if ("-1".equals(data.get(i).getNav_type())) {
				fragmentList.add(HotMainFragment.newInstance("", ""));
			} else {
				fragmentList.add(new ShowContentFragment001());
			}
		}
		mOpenPagerAdapter = new MyOpenPagerAdapter(getFragmentManager(), dataList, fragmentList);
		mViewpagerHead.setAdapter(mOpenPagerAdapter);
		// The tab strip gets one tab per title, so its tab count equals data.size().
		mTabViewpagerSlidingTabHead.setViewPager(mViewpagerHead, title);
		mTabViewpagerSlidingTabHead.setTabPadding(10);

		// onTabSelect records every tab; onTabReselect scrolls only tabs with nav_type empty or 1,
		// which the loop above built as ShowContentFragment001, and the cast relies on that.
		mTabViewpagerSlidingTabHead.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				Log.w("tablog", "第一次点击");
				mposition = position;

			}

			@Override
			public void onTabReselect(int position) {
				Log.w("tablog", "再次点击");
				if (StringUtils.isEmpty(dataList.get(position).getNav_type()) ||
						"1".equals(dataList.get(position).getNav_type())) {
					RecyclerView recycle = ((ShowContentFragment001) fragmentList.get(position)).getRecycle();
					if (recycle != null) {
						recycle.scrollToPosition(0);
					}
					mposition = position;
				}
			}
		});
		// A limit equal to the tab count keeps every page alive, so switching tabs does not
		// recreate fragments or lose their state.
		mViewpagerHead.setOffscreenPageLimit(title.length);
		mViewpagerHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {//当前页面的postion
				// Each page change publishes the selected title through the static
				// LocationBean.myLocationName.
				LocationBean.myLocationName = title[position];
				// Only nav_type empty or 1 gets setInitData with the tab name and fid and updates
				// mposition here; other tab types are not touched by this listener.
				if (StringUtils.isEmpty(dataList.get(position).getNav_type()) ||
						"1".equals(dataList.get(position).getNav_type())) {
					((ShowContentFragment001) fragmentList.get(position)).setInitData(dataList.get(position).getName(), dataList.get(position).getFid());
					mposition = position;
				}

				Log.w("tablog", "滑动切换");

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The first page is loaded directly because onPageSelected does not fire for the initial
		// page; only a ShowContentFragment001 at tab 0 is loaded this way.
		Log.w("tablog", "这个地方可以走几遍，如果说走两遍，那就跪了");

		if (fragmentList.get(0) instanceof ShowContentFragment001) {
			((ShowContentFragment001) fragmentList.get(0)).setInitData(dataList.get(0).getName(), dataList.get(0).getFid());
			((ShowContentFragment001) fragmentList.get(0)).reload();
		}

		// Applies a subject that arrived before the titles existed; if no title matches, the tab
		// stays where it is.
		if (isSwitch) {
			if (!mSubject.equals(title[mposition])) {
				for (int i = 0; i < title.length; i++) {
					if (mSubject.equals(title[i])) {
						Log.i("devlog", "setCurrentTab: " + i);
						mTabViewpagerSlidingTabHead.setCurrentTab(i, true);
					}
				}
			}
		}
	}

	/**
	 * 监听网络状态
	 *
	 * @param eventNetConnect
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNetConnect(EventNetConnect eventNetConnect) {
		// init reassigns isNetWorkConnected, so a reconnect reloads once only when no tabs have
		// arrived yet.
		if (isNetWorkConnected) {
			return;
		} else {
			if (items.size()==0){
				init();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeBaseUrl(EventChangeBaseUrl eventChangeBaseUrl) {
		// The tab list is requested again only when none was loaded before.
		if (items.size() == 0) {
			init();
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 3000);
	}

	/**
	 * Sticky delivery passes an event posted before registration on as soon as the fragment
	 * registers. Each title equal to the subject triggers setCurrentTab, so with repeated names
	 * the last match wins.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onSubjectClick(EventSubject eventSubject) {
		mSubject = eventSubject.getSubject();
		if (ObjectUtils.isEmpty(title)) {
			isSwitch = true;
			return;
		} else {
			if (!eventSubject.getSubject().equals(title[mposition])) {
				for (int i = 0; i < title.length; i++) {
					if (eventSubject.getSubject().equals(title[i])) {
						Log.i("devlog", "setCurrentTab: " + i);
						mTabViewpagerSlidingTabHead.setCurrentTab(i, true);
					}
				}
			}
		}
	}

	/**
	 * Holds the tab order shown in the drag popup; sortTopNavigation replaces it with the
	 * adapter's reordered list.
	 */
	private List<HomeTitleBean> items = new ArrayList<>();


	/**
	 * Created in showTagsSort and read back by sortTopNavigation after the popup closes.
	 */
	private DragAdapter dragAdapter;

	@OnClick({R.id.iv_home_all, R.id.iv_search, R.id.iv_scan_qr_code1, R.id.tv_home_title})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_home_all:
				showTagsSort();
				break;

			case R.id.iv_scan_qr_code1:
				// The scanner starts only from onGranted; the rationale asks again, and denial
				// leaves the scanner closed.
				PermissionUtils.permission("CAMERA").rationale((activity, request) -> {
					Log.i("devlog", "rationale: ");
					// The rationale path asks for the permission again; the scanner starts
					// from onGranted.
					request.again(true);
				}).callback(new PermissionUtils.FullCallback() {
					@Override
					public void onGranted(List<String> permissionsGranted) {
						startScanQRCode();
					}

					@Override
					public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
						permissionsDeniedForever.isEmpty();
					}
				}).request();
				break;

			case R.id.iv_search:
				startActivity(new Intent(mActivity, SearchActivityNew.class));
				break;

			case R.id.tv_home_title:
				// Opens the city chooser with the argument MC1; tv_home_title only reacts when
				// setTabData has enabled it.
				CityChoiceActivity.start(mActivity, "MC1");
				break;

			default:
				break;
		}
	}

	/**
	 * Set up for QR codes only, with bar-code decoding off, a beep, a vibration and a limited scan
	 * area; the result comes back under REQUEST_CODE_SCAN.
	 */
	private void startScanQRCode() {
		Intent intent = new Intent(getActivity(), CaptureActivity.class);
		ZxingConfig config = new ZxingConfig();
		config.setPlayBeep(true);
		config.setShake(true);
		config.setDecodeBarCode(false);
		config.setFullScreenScan(false);
		intent.putExtra("zxingConfig", config);
		startActivityForResult(intent, REQUEST_CODE_SCAN);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle bundle = new Bundle();
		// Only successful results of the scan request are handled; other results are ignored.
		if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String content = data.getStringExtra("codedContent");
				Log.i("devlog", "onActivityResult: " + content);

				// Merchant links pass on the text between the first and second "&id="; for
				// "…com/space?uid=5&id=42" the uid is "42".
				if (!StringUtils.isEmpty(content) && content.contains("com/space?uid") && content.contains("&id=")) {
					String[] split = content.split("&id=");
					String uid = split[1];
					Log.i("devlog", "onActivityResult: " + uid);
					Bundle uidBundle = new Bundle();
					uidBundle.putString("uid", uid);
					ActivityUtils.startActivity(uidBundle, MerchantHomePageActivity.class);
				} else if (RegexUtils.isURL(content)) {
					if (content.contains("scan/code/link?verifyToken=")) {
						if (UidUtils.isLogin()) {
							bundle.putString("verifyToken", content.split("verifyToken=")[1]);
							ActivityUtils.startActivity(bundle, ScanCodeLoginActivity.class);
						} else {
							ActivityUtils.startActivity(LoginActivity.class);
						}
					} else {
						bundle.putString("url", content);
						ActivityUtils.startActivity(bundle, WebActivity.class);
					}
				} else {
					ToastUtils.showLong(content);
				}
			}
		}
	}

	/**
	 * Writes names into the existing title array in place, so data must not be longer than title;
	 * only the tab strip is rebound, not the ViewPager adapter.
	 */
	public void setTagsData(List<HomeTitleBean> data) {
		dataList.clear();
		dataList.addAll(data);
		for (int i = 0; i < data.size(); i++) {
			title[i] = data.get(i).getName();
		}
		mTabViewpagerSlidingTabHead.setViewPager(mViewpagerHead, title);
	}


	/**
	 * Guards against the tab strip not yet being bound, but records the position either way.
	 */
	public void setCurrentPosition(int position) {
		if (mTabViewpagerSlidingTabHead != null)
			mTabViewpagerSlidingTabHead.setCurrentTab(position, true);
		mposition = position;
	}

	/**
	 * Shows a full-screen popup (-1 means match parent) that holds focus; the drag grid gets the
	 * pager adapter and fragmentList so it can reorder both.
	 */
	public void showTagsSort() {
		View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tags_drag, null);
		convertView.setFocusable(true);
		convertView.setFocusableInTouchMode(true);
		popupWindow = new PopupWindow(convertView, -1, -1);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		DragGridView dragGridView = convertView.findViewById(R.id.userGridView);
		dragGridView.setHomePageAdapter(mOpenPagerAdapter, fragmentList);
		ImageView mBtnClose = convertView.findViewById(R.id.btn_close);
		// Closing applies the new tab order, copies the grid's fragment order, then posts the fids
		// joined by commas; fids 3, 7, 9 build "3,7,9," which is sent as "3,7,9". The server reply
		// is ignored.
		mBtnClose.setOnClickListener(v -> {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			sortTopNavigation();
			fragmentList.clear();
			fragmentList.addAll(dragGridView.mFragments);

			List<HomeTitleBean> datas = mOpenPagerAdapter.getDatas();
			StringBuilder stringBuilder = new StringBuilder();
			for (HomeTitleBean data : datas) {
				stringBuilder.append(data.getFid() + ",");
			}
			// With no tabs the builder is empty and no request is sent.
			if (!StringUtils.isEmpty(stringBuilder.toString()) && stringBuilder.toString().contains(",")) {
				ApiEngine.getInstance().getApiService().postSaveNewForun(stringBuilder.toString()
						.substring(0, stringBuilder.length() - 1))
						.compose(RxTransformer.transform())
						.subscribe(new BaseObserver<BaseResponse>() {

							@Override
							public void onSuccess(BaseResponse baseResponse) {
							}

							@Override
							public void onFailure(String e) {

							}
						});
			}
		});
		// Tapping a tag applies the same reordering, then jumps to the tapped position.
		dragGridView.setOnTagClickListener(position -> {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			sortTopNavigation();
			setCurrentPosition(position);
			fragmentList.clear();
			fragmentList.addAll(dragGridView.mFragments);
		});
		dragAdapter = new DragAdapter(getActivity(), items);
		dragGridView.setAdapter(new DragAdapter(getActivity(), items));
		View parent = iv_home_all;
		// iv_home_all is the anchor that supplies the window for a centered popup.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * An empty or null list from the adapter leaves the tabs unchanged.
	 */
	private void sortTopNavigation() {
		items = dragAdapter.getChannelList();
		if (items != null && items.size() > 0) {
			setTagsData(items);
		}
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the register call in getLayout, so events stop reaching a destroyed fragment.
		EventBus.getDefault().unregister(this);
	}
}
