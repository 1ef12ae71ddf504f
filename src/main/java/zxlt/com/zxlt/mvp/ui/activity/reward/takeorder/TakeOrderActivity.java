/*
 * Lets the user write a message of up to 1000 characters and attach up to nine images, then
 * submits it as a new entry for tid or, in edit mode, as an update of entry id. Intent extras
 * choose the mode and seed the text and images, and picker results are appended to selectList,
 * which backs the grid adapter. On confirm, doPublish maps each image's grid position to an upload
 * path, watermarked when allowed, and the presenter uploads them; onUploadPicture reads the
 * uploaded paths back by position and sends the message. Success or audit posts
 * EventRewardDetailRefresh and closes the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import zxlt.com.zxlt.mvp.uitls.pictureselector.LocalMediaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.ui.activity.releases.FullyGridLayoutManager;
import zxlt.com.zxlt.mvp.ui.activity.releases.GridImageAdapter;
import zxlt.com.zxlt.mvp.ui.activity.releases.helper.SimpleItemTouchHelperCallback;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.pictureselector.GlideEngine;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class TakeOrderActivity extends BaseMvpActivity<TakeOrderPrenster> implements
	TakeOrderContract.TakeOrderView, GridImageAdapter.OnAddViewClickListener, GridImageAdapter.OnItemClickListener, GridImageAdapter.OnDeleteViewClickListener {
	@BindView(R.id.et_content_take_order_activity)
	EditText mEtContent;
	@BindView(R.id.rv_take_order_activity)
	RecyclerView mRecyclerView;
	private GridImageAdapter selectListAdapter;
	private ItemTouchHelper mItemTouchHelper;
	/**
	 * Passed to the adapter and read by doPublish and onUploadPicture; its order defines the
	 * position keys used for uploading.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();
	/**
	 * Target of a new submission; id is used instead when isEdit is true.
	 */
	private String tid;
	private String id;
	/**
	 * Read from the "isEdit" extra, default false; chooses whether initImageData seeds the form
	 * and which presenter call onUploadPicture makes.
	 */
	private boolean isEdit;
	private String message = "";
	/**
	 * False until bindWatermark reports otherwise; checked per image in doPublish.
	 */
	private boolean addWatermark;
	/**
	 * Replaced by the "img" extra in getArgs and only read in edit mode.
	 */
	private ArrayList<String> imgs = new ArrayList<>();
	// index of each selected image -> path to upload
	private Map<Integer, String> imagePublishMap = new HashMap<>();

	@Override
	protected TakeOrderPrenster createPresenter() {
		return new TakeOrderPrenster(this);
	}

	@Override
	public void showLoading() {
		// A new dialog is built on each call and stored in the inherited loadingDialog, the one
		// hideLoading closes.
		loadingDialog = new LoadingDialog(this, "发布中,请稍后...");
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.close();
		}
	}


	@Override
	public void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
			.titleBarMarginTop(R.id.layout_title)
			.init();

		// Order matters: getArgs sets isEdit and imgs and initImageList creates selectListAdapter,
		// both of which initImageData needs.
		getArgs();
		initImageList();
		initImageData();
		initListener();
	}

	private void initImageData() {
		if (isEdit) {
			selectList.clear();
			for (String img : imgs) {
				String localPath = img;
				// The MIME type comes from the path's extension, lowercased, so a path ending in
				// "a.PNG" gives "image/png".
				String pictureType = MimeTypeMap.getFileExtensionFromUrl(localPath).toLowerCase();
				LocalMedia localMedia = LocalMediaUtils.create(img, 0, 0, "image/" + pictureType);
				selectList.add(localMedia);

			}
			selectListAdapter.setList(selectList);
			selectListAdapter.notifyDataSetChanged();
			mEtContent.setText(message);
		}
	}

	private void initListener() {

		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				Log.i("yitu", "onTextChanged: " + s.toString());
				// Each rule below rewrites the whole text and moves the cursor to the end; setText
				// re-enters this watcher, so the rewriting repeats until no rule matches.
				if (s.toString().contains("\ufffc")) {
					mEtContent.setText(mEtContent.getText().toString().replace("\ufffc", ""));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
				if (s.toString().contains("\u00a0\n")) {
					mEtContent.setText(mEtContent.getText().toString().replace("\u00a0\n", ""));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
				// This matches a space, a backslash and the letter n literally, not a newline.
				if (s.toString().contains(" \\n")) {
					mEtContent.setText(mEtContent.getText().toString().replace(" \\n", ""));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
				//删除字体
				if (s.toString().contains("\ue600")) {
					mEtContent.setText(mEtContent.getText().toString().replace("\ue600", ""));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
				// A leading run of nine or more spaces is cut to eight, and trim also drops
				// trailing whitespace, e.g. twelve spaces + "ab  " becomes eight spaces + "ab".
				if (s.toString().startsWith("         ")) {
					String replace = mEtContent.getText().toString().trim();
					mEtContent.setText("        " + replace);
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
				//删除多余enter
				if (s.toString().contains("\n\n\n")) {
					// deleteBr collapses any run of three or more newlines to two.
					mEtContent.setText(deleteBr(mEtContent.getText().toString()));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}

				// Leading newlines are removed; later ones stay.
				if (s.toString().startsWith("\n")) {
					mEtContent.setText(mEtContent.getText().toString().replaceFirst("^\n+", ""));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
				// Although only the end is tested, every " \n" in the text is removed.
				if (s.toString().endsWith(" \n")) {
					mEtContent.setText(mEtContent.getText().toString().replace(" \n", ""));
					mEtContent.setSelection(mEtContent.getText().toString().length());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initImageList() {
		// Three images per row.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3);
		selectListAdapter = new GridImageAdapter(this);
		selectListAdapter.setOnAddViewClickListener(this);
		selectListAdapter.setOnItemClickListener(this);
		selectListAdapter.setOnDeleteViewClickListener(this);
		selectListAdapter.setList(selectList);
		//设置最多9张照片
		selectListAdapter.setSelectMax(9);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(selectListAdapter);

		// Drag gestures on the grid are handled by SimpleItemTouchHelperCallback over the same
		// adapter.
		ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(selectListAdapter);
		mItemTouchHelper = new ItemTouchHelper(callback);
		mItemTouchHelper.attachToRecyclerView(mRecyclerView);
	}

	/**
	 * Missing string extras become null; in edit mode imgs is iterated, so the "img" extra must be
	 * present then.
	 */
	private void getArgs() {
		Intent intent = getIntent();

		tid = intent.getStringExtra("tid");
		isEdit = intent.getBooleanExtra("isEdit", false);
		id = intent.getStringExtra("id");
		message = intent.getStringExtra("message");
		imgs = intent.getStringArrayListExtra("img");

		Log.i("wingyitu", "getArgs: " + tid);
	}

	@Override
	public void showMessage(String message) {
		// Also ends the loading state before showing the toast.
		hideLoading();
		ToastUtils.showLong(message);
	}

	@Override
	public void onUploadError() {
		hideLoading();
	}

	@Override
	public void bindTakeOrderSuccess() {
		// Both outcomes, success and audit, act the same: post a refresh event and close the
		// screen.
		EventBus.getDefault().post(new EventRewardDetailRefresh());
		finish();
	}

	@Override
	public void bindTakeOrderAudit() {
		EventBus.getDefault().post(new EventRewardDetailRefresh());
		finish();
	}

	@Override
	public void bindWatermark(boolean addWatermark) {
		this.addWatermark = addWatermark;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUploadPicture(EventUploadPicture eventUploadPicture) {
		hideLoading();
		// Paths are read back by position 0..size-1, so the list follows grid order; e.g. three
		// images give [path 0, path 1, path 2].
		List<String> imageList = new ArrayList<>();
		for (int i = 0; i < selectList.size(); i++) {
			imageList.add(eventUploadPicture.getUploadPictureMap().get(i));
		}

		// Edit mode updates entry id; otherwise a new entry is posted for tid.
		if (isEdit) {
			mPresenter.postRewardTakeOrderEdit(id, mEtContent.getText().toString(), imageList);
		} else {
			mPresenter.postRewardTakeOrder(tid, mEtContent.getText().toString(), imageList);
		}
	}

	@OnClick({R.id.tv_cancel_take_order_activity, R.id.tv_confirm_take_order_activity})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel_take_order_activity:
				backDialog();
				break;
			case R.id.tv_confirm_take_order_activity:
				// Rejected only when both the text is empty and no image is chosen; text alone or
				// images alone may be published.
				if (StringUtils.isEmpty(mEtContent.getText().toString()) && selectList.size() == 0) {
					ToastUtils.showShort("请输入内容后发布");
					return;
				}
				// The limit counts String.length() chars: 1001 is refused, 1000 passes.
				if (mEtContent.getText().toString().length() > 1000) {
					ToastUtils.showShort("留言不能超过1000字");
					return;
				}

				doPublish();
				break;
			default:
				break;
		}
	}

	/**
	 * Map key i is the image's position in selectList, which onUploadPicture relies on. A watermark
	 * is added only if the server enabled it, the path has no http, https or "toutiaoforum"
	 * prefix, it is not a gif, and both sides exceed 300 px.
	 */
	private void doPublish() {
		showLoading();

		imagePublishMap.clear();
		for (int i = 0; i < selectList.size(); i++) {
			LocalMedia localMedia = selectList.get(i);
			// The compressed path is preferred; when it is empty the original path is sent without
			// a watermark.
			if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
				if (addWatermark && !localMedia.getCompressPath().startsWith("http://") && !localMedia.getCompressPath().startsWith("https://") && !localMedia.getCompressPath().startsWith("toutiaoforum") &&
					!localMedia.getCompressPath().endsWith(".gif") && localMedia.getWidth() > 300 && localMedia.getHeight() > 300) {

					// The watermark text is "@" followed by the stored userName preference.
					String name = "@" + SharedPrefsUtil.getStringPreference(this, "userName");
					imagePublishMap.put(i, ImageWatermarkUtil.getAddWatermarkImagePath(this, localMedia.getCompressPath(), name));
				} else {
					imagePublishMap.put(i, localMedia.getCompressPath());
				}
			} else {
				imagePublishMap.put(i, localMedia.getPath());
			}
		}

		mPresenter.uploadPicture(imagePublishMap);
	}


	private void backDialog() {
		// Confirmation before leaving: onLeftClick finishes the screen, onRightClick does nothing
		// here.
		JavaBean bean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
		CustomDialog dialog = new CustomDialog(this, bean);
		dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
			@Override
			public void onLeftClick(String string) {
				TakeOrderActivity.this.finish();
			}

			@Override
			public void onRightClick(String string) {
			}
		});

		dialog.show();
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_take_order;
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back press asks for confirmation instead of finishing at once.
		backDialog();
	}


	@Override
	public void OnAddViewClick() {

		// Blocks at nine images; otherwise opens the picker through granted(10) directly, without
		// a permission request.
		if (judgeListContentType()) {
			return;
		}
		granted(10);
	}

	@Override
	public void OnDeleteViewClick() {
	}

	@Override
	public void onItemClick(int position, View v) {
		// Only images open a preview, starting at the tapped position over the whole selectList;
		// video and audio taps do nothing.
		if (selectList.size() > 0) {
			LocalMedia media = selectList.get(position);
			String pictureType = media.getMimeType();

			int mediaType = PictureMimeType.getMimeType(pictureType);
			switch (mediaType) {
				case PictureConfig.TYPE_IMAGE:
					PictureSelector.create(this)
						.themeStyle(R.style.picture_default_style)
						.isNotPreviewDownload(true)
						.imageEngine(GlideEngine.createGlideEngine())
						.openExternalPreview(position, selectList);
					break;
				case PictureConfig.TYPE_VIDEO:
					break;
				case PictureConfig.TYPE_AUDIO:
					break;
				default:
					break;
			}
		}
	}

	private boolean judgeListContentType() {
		// Returns true, after a warning toast, when nine or more images are already chosen, so
		// callers stop.
		if (selectList.size() >= 9) {
			ToastUtilNew.showTextToast(this, "照片最多选择9张");
			return true;
		}

		return false;
	}


	private void getPhotoPermissions() {
		// Requests storage write access under code 10, which the permissions proxy routes back to
		// granted(10).
		Permissions4M.get(this).requestForce(true).requestPageType(1)
			.requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE").requestCodes(10).request();
	}

	public void granted(int requestCode) {

		if (requestCode == 10) {
			// The picker allows only the remaining slots: with 4 images chosen, maxSelectNum is 9
			// - 4 = 5, keeping the total at nine or less; results return to onActivityResult under
			// request code 10.
			PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.isWeChatStyle(true)
				.imageEngine(GlideEngine.createGlideEngine())
				.isMaxSelectEnabledMask(true)
				.isPageStrategy(true)
				// 最大图片选择数量
				.maxSelectNum(9 - selectList.size())
				// 最小选择数量
				.minSelectNum(1)
				// 每行显示个数
				.imageSpanCount(4)
				// 多选 or 单选
				.selectionMode(PictureConfig.MULTIPLE)
				// 是否可预览图片
				.isPreviewImage(true)
				.isCamera(true)
				.isZoomAnim(true)
				// 是否压缩
				.isCompress(true)
				// 是否可以使用gif动图
				.isGif(true)
				.isPreviewEggs(true)
				.minimumCompressSize(1)
				.synOrAsy(false)
				//结果回调
				.forResult(10);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks leave the selection unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		//图片选择结果回调
		if (requestCode == 10) {
			// The picker result is appended to the list, so earlier selections, including
			// edit-mode images, are kept.
			selectList.addAll(PictureSelector.obtainMultipleResult(data));
			for (LocalMedia localMedia : selectList) {
				Log.i("wingyitu", "getCompressPath: " + localMedia.getCompressPath());
				Log.i("wingyitu", "getPath: " + localMedia.getPath());
			}
			// The adapter is given the list again and fully refreshed after each pick.
			selectListAdapter.setList(selectList);
			selectListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Recursion repeats the replacement until no triple newline remains; e.g. four newlines become
	 * three, then two.
	 */
	private String deleteBr(String content) {
		String c = content;
		if (content.contains("\n\n\n")) {
			c = deleteBr(content.replace("\n\n\n", "\n\n"));
		}
		return c;
	}
}
