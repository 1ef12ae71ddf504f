/*
 * Presenter for publishing a resold house listing and editing one. It loads form options and
 * existing listing data, submits listings through the model, and shows results on the view
 * according to the server's errnum code. The two upload methods put local image files into an OSS
 * bucket in the background. A map built per call and locked during updates gathers the object keys
 * for each image category. An EventHouseUploadPictureParam event carries that map once every input
 * category has an entry. The upload methods never call the publish methods themselves; they only
 * post that event.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.resold;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ThreadUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.event.EventHouseUploadPictureParam;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldPublishEditBean;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

public class ResoldPublishPresenter
		extends BasePresenter<ResoldPublishContract.ResoldPublishView, ResoldPublishContract.ResoldPublishModel> {

	/**
	 * Package-private; builds its own ResoldPublishModel, so callers supply only the view.
	 */
	ResoldPublishPresenter(ResoldPublishContract.ResoldPublishView resoldPublishView) {
		super(new ResoldPublishModel(), resoldPublishView);
	}

	public void getResoldOptionData() {
		mModel.getResoldOptionData()
				.compose(RxTransformer.transform(mView))
				.subscribe(new BaseObserver<ResoldOptionBean>() {
					@Override
					public void onSuccess(ResoldOptionBean object) {
						// E00000 is the success code; any other code shows the server's message
						// instead of binding data.
						if (object.getErrnum().equals("E00000")) {
							mView.bindPublishOptionData(object);
						} else {
							mView.showMessage(object.getErrmsg());
						}
					}

					@Override
					public void onFailure(String msg) {
						mView.showMessage(msg);
					}
				});
	}

	/**
	 * Forwards tag ids, seven image lists and form params to the model unchanged.
	 */
	public void publishResoldHouse(List<String> tagIds,
								   List<String> roomImgs,
								   List<String> hallImgs,
								   List<String> kitchenImgs,
								   List<String> toiletImgs,
								   List<String> appearanceImgs,
								   List<String> peripheryImgs,
								   List<String> planImgs,
								   Map<String, String> params) {
		mModel.publishResoldHouse(tagIds,
				roomImgs,
				hallImgs,
				kitchenImgs,
				toiletImgs,
				appearanceImgs,
				peripheryImgs,
				planImgs,
				params)
				.compose(RxTransformer.transform(mView))
				.subscribe(new BaseObserver<PublishHouseBean>() {
					@Override
					public void onSuccess(PublishHouseBean object) {
						// Runs before the code is checked, so local publish images are deleted
						// whatever code returns, but not when the request fails in onFailure.
						FileUtil.deletePublishImage();
						if (object.getErrnum().equals("E00000")) {
							mView.bindPublishResult(object);
							mView.showMessage(object.getErrmsg());
						} else if ("E00999".equals(object.getErrnum())) {
							mView.needPayDialog(object.getErrmsg());
						} else if ("E10000".equals(object.getErrnum())) {
							mView.showMessage(object.getErrmsg());
							mView.finishPublish();
						} else {
							mView.showMessage(object.getErrmsg());
							mView.onUploadError();
						}
					}

					@Override
					public void onFailure(String msg) {
						// Transport failures also call onUploadError so the view can leave its
						// uploading state.
						mView.showMessage(msg);
						mView.onUploadError();
					}
				});
	}

	/**
	 * For each category key, uploads every local path under a new random object key, then posts
	 * the event once the map holds an entry for every input key.
	 */
	public void uploadPicture(Map<String, List<String>> aliLocalImgUrlsParam) {
		Map<String, List<String>> aliImgUrlsParam = new HashMap<>();
		for (Map.Entry<String, List<String>> entry : aliLocalImgUrlsParam.entrySet()) {
			String key = entry.getKey();
			List<String> value = entry.getValue();
			if (value != null && value.size() != 0) {
				List<String> aliImgUrls = new ArrayList<>();
				for (String s : value) {
					// Produces keys shaped like house/yyyyMM/dd/<uuid><yyyyMMddssSSS>.jpg.
					String serverImageUrl = "house/" + getImageObjectKey(UUID.randomUUID().toString());
					PutObjectRequest put = new PutObjectRequest("toutiaoforum", serverImageUrl, s);
					put.setProgressCallback((request, currentSize, totalSize) -> {
					});
					// asyncPutObject is itself asynchronous, so the background task only starts
					// the upload and returns null; the task callbacks are left empty.
					ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
						@Override
						public Object doInBackground() {
							MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
								@Override
								public void onSuccess(PutObjectRequest request, PutObjectResult result) {
									// Upload callbacks can finish on different threads, so the
									// category list and the shared map are only changed under this
									// lock.
									synchronized (aliImgUrlsParam) {
										// Keys are added in completion order, which need not match
										// the order of the input paths.
										aliImgUrls.add(serverImageUrl);
										String objectKey = request.getObjectKey();

										// Example: with 7 input keys, 2 of them empty, the 2 empty
										// ones are stored at once and each of the other 5 is
										// stored when its last upload succeeds; the event fires
										// when the map reaches 7.
										if (aliImgUrls.size() == value.size()) {
											aliImgUrlsParam.put(key, aliImgUrls);
											Log.i("picupload", "aliImgUrls.size(): " + aliImgUrlsParam.size());
											if (aliImgUrlsParam.size() == aliLocalImgUrlsParam.size()) {
												EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrlsParam));
											}
										}
									}
								}

								@Override
								public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
									// A failed upload leaves its category short of value.size(),
									// so this call never posts the event.
									mView.onUploadError();
								}
							});
							return null;
						}

						@Override
						public void onSuccess(Object result) {

						}

						@Override
						public void onFail(Throwable t) {

						}

						@Override
						public void onCancel() {

						}
					});
				}
			} else {
				// Null or empty lists are stored as they are so they still count toward the
				// completion size.
				synchronized (aliImgUrlsParam) {
					aliImgUrlsParam.put(key, value);
				}
			}
		}
	}

	/**
	 * Loads an existing listing by house id to fill the edit form.
	 */
	public void getResendPublishEditData(String houseId) {
		mModel.getResendPublishEditData(houseId)
				.compose(RxTransformer.transform(mView))
				.subscribe(new BaseObserver<ResoldPublishEditBean>() {
					@Override
					public void onSuccess(ResoldPublishEditBean object) {
						if (object.getErrnum().equals("E00000")) {
							mView.bindResoldPublishEditData(object);
						} else {
							mView.showMessage(object.getErrmsg());
						}
					}

					@Override
					public void onFailure(String msg) {
						mView.showMessage(msg);
					}
				});
	}

	/**
	 * Same submission and response handling as publishResoldHouse, but updates the listing
	 * identified by houseId.
	 */
	public void publishEditResendHouse(String houseId,
									   List<String> tagIds,
									   List<String> roomImgs,
									   List<String> hallImgs,
									   List<String> kitchenImgs,
									   List<String> toiletImgs,
									   List<String> appearanceImgs,
									   List<String> peripheryImgs,
									   List<String> planImgs,
									   Map<String, String> params) {
		mModel.publishEditResoldHouse(houseId,
				tagIds,
				roomImgs,
				hallImgs,
				kitchenImgs,
				toiletImgs,
				appearanceImgs,
				peripheryImgs,
				planImgs,
				params)
				.compose(RxTransformer.transform(mView))
				.subscribe(new BaseObserver<PublishHouseBean>() {
					@Override
					public void onSuccess(PublishHouseBean object) {
						FileUtil.deletePublishImage();
						if (object.getErrnum().equals("E00000")) {
							mView.bindPublishResult(object);
							mView.showMessage(object.getErrmsg());
						} else if ("E00999".equals(object.getErrnum())) {
							mView.needPayDialog(object.getErrmsg());
						} else if ("E10000".equals(object.getErrnum())) {
							mView.showMessage(object.getErrmsg());
							mView.finishPublish();
						} else {
							mView.showMessage(object.getErrmsg());
							mView.onUploadError();
						}
					}

					@Override
					public void onFailure(String msg) {
						mView.showMessage(msg);
						mView.onUploadError();
					}
				});
	}

	public void uploadEditPicture(Map<String, List<String>> aliLocalImgUrlsParam) {
		// When nothing needs uploading, the event is posted at the end instead of from an upload callback
		boolean isAllNetworkUrl = true;
		Map<String, List<String>> aliImgUrlsParam = new HashMap<>();
		// The whole loop holds the lock, so an upload finishing early waits until every category,
		// including remote-only ones, has been placed before it checks the map size.
		synchronized (aliImgUrlsParam) {
		for (Map.Entry<String, List<String>> entry : aliLocalImgUrlsParam.entrySet()) {
			String key = entry.getKey();
			List<String> value = entry.getValue();
			if (value != null && value.size() != 0) {
				List<String> aliImgUrls = new ArrayList<>();
				for (String s : value) {
					if (s.startsWith("http://") || s.startsWith("https://")) {
						// Strips the image base URL and the style suffix to recover the stored
						// key, e.g. BASE_IMAGE_URL + "house/a.jpg?x-oss-process=style/sl_01"
						// becomes "house/a.jpg".
						String url = s.replace(Configuration.BASE_IMAGE_URL, "");
						url = url.replace("?x-oss-process=style/sl_01", "");
						aliImgUrls.add(url);
						// A category made only of remote URLs is completed here; a mixed one
						// completes in the upload callback.
						if (aliImgUrls.size() == value.size()) {
							aliImgUrlsParam.put(key, aliImgUrls);
						}
					} else {
						// Any local path means the event must come from an upload callback, not
						// from the end of the method.
						isAllNetworkUrl = false;
						String serverImageUrl = "house/" + getImageObjectKey(UUID.randomUUID().toString());
						PutObjectRequest put = new PutObjectRequest("toutiaoforum", serverImageUrl, s);
						put.setProgressCallback((request, currentSize, totalSize) -> {
						});
						ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
							@Override
							public Object doInBackground() {
								MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
									@Override
									public void onSuccess(PutObjectRequest request, PutObjectResult result) {
										String objectKey = request.getObjectKey();
										synchronized (aliImgUrlsParam) {
											aliImgUrls.add(serverImageUrl);
											// Remote keys added in the loop and uploaded keys
											// count together against the category's size.
											if (aliImgUrls.size() == value.size()) {
												aliImgUrlsParam.put(key, aliImgUrls);
												Log.i("picupload", "aliImgUrls.size(): " + aliImgUrlsParam.size());
												if (aliImgUrlsParam.size() == aliLocalImgUrlsParam.size()) {
													EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrlsParam));
												}
											}
										}
									}

									@Override
									public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
										mView.onUploadError();
									}
								});
								return null;
							}

							@Override
							public void onSuccess(Object result) {

							}

							@Override
							public void onFail(Throwable t) {

							}

							@Override
							public void onCancel() {

							}
						});
					}

				}
			} else {
				// Logged sizes show progress toward the input map's size.
				aliImgUrlsParam.put(key, value);
				Log.i("picupload", "aliImgUrls.size(): " + aliImgUrlsParam.size());
				Log.i("picupload", "pictureList.size(): " + aliLocalImgUrlsParam.size());
			}
		}
		}
		// Posted on the calling thread, since no upload callback will post it.
		if (isAllNetworkUrl) {
			EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrlsParam));
		}
	}


	/**
	 * Builds a dated object key from one Date so the folder and the suffix agree; a new formatter
	 * is created on each call and uses the default time zone.
	 */
	private String getImageObjectKey(String name) {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM/dd");
		String dateStr = sdf.format(d);
		// The suffix has seconds and milliseconds but no hour or minute, so uniqueness rests
		// mainly on the UUID passed in.
		return dateStr + "/" + name + new SimpleDateFormat("yyyyMMddssSSS").format(d) + ".jpg";
	}
}
