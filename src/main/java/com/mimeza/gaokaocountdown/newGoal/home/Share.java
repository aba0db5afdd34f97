/*
 * Shows a share-target dialog and sends text, a snapshot of a view, or a downloaded picture to
 * WeChat (chat or timeline) or QQ (friend or Qzone) through the Tencent SDKs. Dialog buttons map
 * to a friendCircle flag plus a SHARE_TYPE constant and hand off to shareTextEx, shareWithType or
 * shareWithTypeUrl. The image paths check the client is installed, record the share way, report a
 * share count and then build and send the bitmap. All state is static and process-wide: the two
 * app ids, the overlay flag and the current share category and way. Callers set the app ids first,
 * and set a share category if the count report should go out.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.LoadingDlg;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabCountDown.HomeSetPhoneBgActivity;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Share {

	/**
	 * Stores the WeChat app id that every WXAPIFactory.createWXAPI call in this class reads
	 * through getWxId; it stays empty until set.
	 */
	public static void setWxId(String aid)
	{
		sWxAppId=aid;
	}
	public static String getWxId()
	{
		return sWxAppId;
	}

	/**
	 * Stores the QQ app id read by every Tencent.createInstance call here.
	 */
	public static  void setQQId(String aid){sQQId=aid;}

	public static  String getQQId(){return sQQId;}


	/**
	 * Decides in shareWithType whether the captured view gets the R.drawable.share_er overlay via
	 * getSharePic (true, the default) or is sent as a plain copy.
	 */
	private static boolean sAddErPic = true;

	private static String sWxAppId = "";

	private static  String sQQId = "";

	/**
	 * Category sent by onShareOkEx; while it is empty or otherwise fails Tool.isStrOk, no count
	 * request is made.
	 */
	private static String sCurrentShareType = "";

	public static void setAddErPic(boolean add) {
		sAddErPic = add;
	}

	public static void setCurrentShareType(String type) {
		sCurrentShareType = type;
	}

	public static String getCurrentShareType() {
		return sCurrentShareType;
	}

	/**
	 * Brackets the capture in shareWithType: begin runs at once, before the 500 ms delayed
	 * capture, and end runs 200 ms after sending, or right away when capture gives null. The
	 * caller can change the view for the snapshot and restore it in end.
	 */
	public static interface ICreateSharePic {
		public void begin();

		public void end();
	}

	/**
	 * Only these two values lead to a send; any other int passes checkInstall and then matches
	 * neither branch, while parseShareWay labels it as WeChat.
	 */
	public static final int SHARE_TYPE_QQ = 1;
	public static final int SHARE_TYPE_WX = 2;

	/*自带二级 type 有图片的设置*/
	public static void showSharePicDlg(final Context context, final View viewShare, final ICreateSharePic call) {
		// Buttons 1 and 2 are WeChat chat and timeline, 3 and 4 are QQ friend and Qzone; the
		// second of each pair sets friendCircle true.
		final View viewDlg = LayoutInflater.from(context).inflate(R.layout.dlg_chose_share_type, null);

		viewDlg.setBackgroundColor(Color.TRANSPARENT);
		// show() already displays the dialog; the listeners attached afterwards still work because
		// clicks arrive later on the same thread.
		final AlertDialog dlg = new AlertDialog.Builder(context).setView(viewDlg).show();
		viewDlg.findViewById(R.id.btShareType1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareWithType(context, viewShare, call, false, SHARE_TYPE_WX);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareWithType(context, viewShare, call, true, SHARE_TYPE_WX);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareWithType(context, viewShare, call, false, SHARE_TYPE_QQ);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareWithType(context, viewShare, call, true, SHARE_TYPE_QQ);
				dlg.dismiss();
			}
		});
	}

	/**
	 * 自带4个分享 type 并有图片url的情况
	 * @param context
	 * @param viewShare
	 * @param picUrl -- 这里会处理没有url的情况
	 */
	public static void showSharePicDlgEx(final Context context, final View viewShare, final ICreateSharePic call,final String picUrl) {
		// Same four buttons, but a picUrl accepted by Tool.isStrOk sends the downloaded picture,
		// otherwise the view is captured as in showSharePicDlg.
		View viewDlg = LayoutInflater.from(context).inflate(R.layout.dlg_chose_share_type, null);
		viewDlg.setBackgroundColor(Color.TRANSPARENT);
		final AlertDialog dlg = new AlertDialog.Builder(context).setView(viewDlg).show();
		viewDlg.findViewById(R.id.btShareType1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if(Tool.isStrOk(picUrl))
					shareWithTypeUrl(context, picUrl,false, SHARE_TYPE_WX);
				else
					shareWithType(context, viewShare, call, false, SHARE_TYPE_WX);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Tool.isStrOk(picUrl))
					shareWithTypeUrl(context, picUrl,true, SHARE_TYPE_WX);
				else
					shareWithType(context, viewShare, call, true, SHARE_TYPE_WX);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Tool.isStrOk(picUrl))
					shareWithTypeUrl(context, picUrl,false, SHARE_TYPE_QQ);
				else
					shareWithType(context, viewShare, call, false, SHARE_TYPE_QQ);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Tool.isStrOk(picUrl))
					shareWithTypeUrl(context, picUrl,true, SHARE_TYPE_QQ);
				else
					shareWithType(context, viewShare, call, true, SHARE_TYPE_QQ);
				dlg.dismiss();
			}
		});

		// Only this variant makes the phone-background button visible; it hands an image file path
		// to HomeSetPhoneBgActivity under the extra "path".
		View view = viewDlg.findViewById(R.id.btSetPhoneBg);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Tool.Tip("正在下载图片...", context);
				LoadingDlg.showLoading(context);
				if (Tool.isStrOk(picUrl)) {
					// The download runs off the main thread; the loading dialog is shown before it
					// starts.
					new Thread(new Runnable() {
						@Override
						public void run() {
							String path = Tool.downloadPicture(picUrl, (Activity) context);
							Intent intent = new Intent(context, HomeSetPhoneBgActivity.class);
							intent.putExtra("path", path);
							context.startActivity(intent);
						}
					}).start();

				}else{
					// Without a URL the view is snapshotted to a PNG file; any exception, such as
					// a null drawing cache reaching createBitmap, ends here silently and the
					// activity is not started.
					try {

						File file = Tool.CreateFile((Activity)context, "temp");
						// Removes an older file at the same path so the PNG written below is the
						// only content.
						if (file.exists()) file.delete();

						FileOutputStream out = new FileOutputStream(file);
						try {
							viewShare.setDrawingCacheEnabled(false);
							viewShare.buildDrawingCache();
							// createBitmap copies the cache, so the copy stays valid after
							// destroyDrawingCache.
							Bitmap bitmap = Bitmap.createBitmap(viewShare.getDrawingCache());
							viewShare.setDrawingCacheEnabled(false);
							viewShare.destroyDrawingCache();
							// flush only follows a successful compress, while close in finally
							// runs either way.
							if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
								out.flush();
							}
						} finally {
							out.close();
						}
						Intent intent = new Intent(context, HomeSetPhoneBgActivity.class);
						intent.putExtra("path", file.getAbsolutePath());
						context.startActivity(intent);
					}
					catch (Exception e)
					{

					}

				}

			}
		});


	}

	/**
	 * Scales to exactly newWidth by newHeight with separate x and y factors, so the aspect ratio
	 * is not kept: 300x200 to 150x150 gives factors 0.5 and 0.75.
	 */
	public static Bitmap sBitmap(Bitmap bm,int newWidth, int newHeight)
	{
		//获得图片的宽，高
		int width = bm.getWidth();
		int height = bm.getHeight();
		//计算变量宽高
		float sWidth = ((float) newWidth) / width;
		float sHeight = ((float) newHeight) / height;
		//创建操作图片用的 matrix 对象
		Matrix matrix = new Matrix();
		//缩放图片动作
		matrix.postScale(sWidth, sHeight);
		Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);
		return bitmap;
	}


	/**
	 * Text variant of the dialog; unlike the picture dialogs it also wires the cancel button, and
	 * each share button calls shareText with the app defaults.
	 */
	public static void showShareTextDlg(final Context context) {
		final View viewDlg = LayoutInflater.from(context).inflate(R.layout.dlg_chose_share_type, null);
		viewDlg.setBackgroundColor(Color.TRANSPARENT);
		final AlertDialog dlg = new AlertDialog.Builder(context).setView(viewDlg).show();
		viewDlg.findViewById(R.id.btCancleShare).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareText(context, false, SHARE_TYPE_WX);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareText(context, true, SHARE_TYPE_WX);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareText(context, false, SHARE_TYPE_QQ);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareText(context, true, SHARE_TYPE_QQ);
				dlg.dismiss();
			}
		});
	}

	/**
	 * Same as showShareTextDlg but forwards the caller's title, text and link to shareTextEx.
	 */
	public static void showShareTextExDlg(final Context context, final String title, final String shareTip, final String url) {
		final View viewDlg = LayoutInflater.from(context).inflate(R.layout.dlg_chose_share_type, null);
		viewDlg.setBackgroundColor(Color.TRANSPARENT);
		final AlertDialog dlg = new AlertDialog.Builder(context).setView(viewDlg).show();
		viewDlg.findViewById(R.id.btCancleShare).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTextEx(context, false, SHARE_TYPE_WX, title, shareTip, url);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTextEx(context, true, SHARE_TYPE_WX, title, shareTip, url);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTextEx(context, false, SHARE_TYPE_QQ, title, shareTip, url);
				dlg.dismiss();
			}
		});
		viewDlg.findViewById(R.id.btShareType4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareTextEx(context, true, SHARE_TYPE_QQ, title, shareTip, url);
				dlg.dismiss();
			}
		});
	}

	/**
	 * The configured share tip becomes the body text and the app download URL the link, while the
	 * app name is the title.
	 */
	public static void shareText(Context context,boolean friendCircle,int type){
		String title = ConfigManager.getInstance().getShareTip();
		String desc = ConfigManager.getInstance().getAppDownUrl();
		shareTextEx(context,friendCircle,type,context.getResources().getString(R.string.app_name),title,desc);
	}

	/**
	 * 分享 文字
	 * @param context
	 * @param friendCircle
	 * @param type
	 * @param title  标题
	 * @param text  文本正文
	 * @param webpage  文本链接
	 */
	public static void shareTextEx(final Context context, boolean friendCircle, int type, String title, String text,
								   String webpage)
	{
		// A missing client shows a tip and returns; text shares never call parseShareWay or
		// onShareOkEx, so they send no count report.
		if ( !checkInstall(context,type)) {
			return;
		}
		if (SHARE_TYPE_QQ == type) {
			// All three callbacks are empty, so QQ results, errors and cancels are ignored.
			IUiListener shareListener = new IUiListener() {
				@Override
				public void onError(UiError arg0) {

				}
				@Override
				public void onComplete(Object arg0) {
				}
				@Override
				public void onCancel() {
				}
			};
			Tencent mTencent = Tencent.createInstance(getQQId(), context);
			Bundle params1 = new Bundle();
			// The launcher icon is written to a cache PNG because QQ takes an image file path; if
			// writing fails, fileB stays empty and is still passed on.
			Bitmap appIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
			String fileB = "";
			try {
				File file = createFile(context, "temp");
				FileOutputStream out;
				out = new FileOutputStream(file);
				try {
					appIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
				fileB = file.getCanonicalPath();
			} catch (Exception e) {
				e.printStackTrace();
			}

			ArrayList<String> list = new ArrayList<String>();
			list.add(fileB);

			// Qzone takes the image as a list under "imageUrl", while a QQ friend share takes a
			// single "imageLocalUrl"; both get the same title, summary and link.
			if(friendCircle)
			{
				/* QZONE分享 */
				params1.putInt("req_type", 1);
				params1.putString("title", title);
				params1.putString("summary",text);
				params1.putString("targetUrl", webpage);
				params1.putStringArrayList("imageUrl", list);
				mTencent.shareToQzone((Activity) context, params1, shareListener);
			}
			else{
				Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", title);
				params.putString("targetUrl", webpage);
				params.putString("summary",text);
				params.putString("imageLocalUrl", fileB);
				mTencent.shareToQQ((Activity) context, params, shareListener);
			}
		} else if (SHARE_TYPE_WX == type) {
			IWXAPI api = WXAPIFactory.createWXAPI(context, getWxId());
			WXWebpageObject webpage1 = new WXWebpageObject();
			webpage1.webpageUrl = webpage;
			WXMediaMessage msg = new WXMediaMessage(webpage1);
			msg.title = title;
			msg.description = text;
			// On the timeline the body text replaces the title.
			if (friendCircle)
				msg.title = text;
			Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
			// The icon is scaled to a THUMB_SIZE square and then recycled; bmpToByteArray recycles
			// the scaled copy.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
			thumb.recycle();
			msg.thumbData = bmpToByteArray(thumbBmp, true);

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction is "webpage" followed by the current millisecond time, which makes
			// each request id distinct.
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = friendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
		}
	}

	/**
	 * Creates an SDK instance on each call to query installation; unknown types fall through and
	 * return true.
	 */
	protected static boolean checkInstall(Context context,int type)
	{
		if(type==SHARE_TYPE_QQ)
		{
			Tencent mTencent = Tencent.createInstance(getQQId(), context);
			if(!mTencent.isQQInstalled(context)){
				Tool.Tip("您还未安装QQ客户端", context);
				return false;
			}
		}
		else if(type==SHARE_TYPE_WX)
		{
			IWXAPI api = WXAPIFactory.createWXAPI(context, getWxId(), true);
			if (api.isWXAppInstalled()) {
			} else {
				Tool.Tip("您还未安装微信客户端", context);
				return false;
			}
		}
		return true;
	}

	/**
	 * Reports one share to the server: uid only when logged in, category from sCurrentShareType
	 * and way from sCurrentShareWays. It is called before the share is sent, so it counts
	 * attempts, and both callbacks ignore the result.
	 */
	public static void onShareOkEx()
	{// 被分享的东西
		Net.Req.ReqShareCount req = new Net.Req.ReqShareCount();

		if (DataManager.getInstance().isLogin()) {
			req.uid = "" + DataManager.getInstance().getUserInfo().uid;
		}
		req.category = getCurrentShareType();
		req.type = sCurrentShareWays;
		if (Tool.isStrOk(req.category)) {
			NetManager.getInstance().create(Net.Req.class)
					.shareCount(Net.java2Map(req)).enqueue(new NetManager.CallbackEx<CommonRetBean>() {
				@Override
				public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {

				}

				@Override
				public void onFailed() {

				}
			});
		}

	}

	/**
	 * Human-readable share way set by parseShareWay and read by onShareOkEx.
	 */
	private static String sCurrentShareWays = "";
	/**
	 * The QQ type maps to the QQ friend or Qzone label; every other type gets a WeChat chat or
	 * timeline label.
	 */
	protected static void parseShareWay(boolean friendCircle, int type){
		if(type == SHARE_TYPE_QQ)
			if(friendCircle)
				sCurrentShareWays ="QQ空间";
			else
				sCurrentShareWays = "QQ好友";
		else {
			if(friendCircle)
				sCurrentShareWays ="微信朋友圈";
			else
				sCurrentShareWays = "微信好友";
		}
	}


	/**
	 * 主 分享 方法
	 * @param ban
	 * @param picUrl
	 * @param friendCircle
	 * @param type
	 */
	public static void shareWithTypeUrl(final Context ban, final String picUrl, final boolean friendCircle,
										final int type) {

		// new Handler() binds to the calling thread's Looper, so this must run on a Looper thread;
		// the 5 s points prompt is posted before the install check, so it appears even when the
		// method returns early.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (DataManager.getInstance().getConfig().shareGetPoint > 0) {
					shareToast(ban);
				}
			}
		},5000);

		if ( !checkInstall(ban,type))
		{
			return;
		}
		// parseShareWay must run before onShareOkEx so the report carries this share's way instead
		// of the previous one.
		parseShareWay(friendCircle,type);
		onShareOkEx();

		Tool.Tip("正在下载图片...", ban);
		LoadingDlg.showLoading(ban);

		// Download and decode happen off the main thread; any exception, such as a failed download
		// path, is swallowed and nothing is sent.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = Tool.downloadPicture(picUrl, (Activity) ban);
				try {
					FileInputStream in = new FileInputStream(path);
					Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
					// QQ gets the downloaded file path directly; the decoded bitmap is used only
					// by the WeChat branch.
					if (SHARE_TYPE_QQ == type) {
						IUiListener shareListener = new IUiListener() {
							@Override
							public void onError(UiError arg0) {

							}
							@Override
							public void onComplete(Object arg0) {
							}
							@Override
							public void onCancel() {
							}
						};
						Tencent mTencent = Tencent.createInstance(getQQId(), ban);
						Bundle params1 = new Bundle();
						if (friendCircle) {
							ArrayList<String> list = new ArrayList<String>();
							list.add(path);
							params1.putInt("req_type", 3);
							// Qzone is sent through publishToQzone with a fixed summary string and
							// the single image path in a list.
							params1.putString("summary", "说说正文");
							params1.putStringArrayList("imageUrl", list);
							mTencent.publishToQzone((Activity) ban, params1, shareListener);
						} else {
							params1.putInt("req_type", 5);
							params1.putString("imageLocalUrl", path);
							params1.putString("appName", ban.getResources().getString(R.string.app_name));
							mTencent.shareToQQ((Activity) ban, params1, shareListener);
						}
					} else if (type == SHARE_TYPE_WX) {
						IWXAPI api = WXAPIFactory.createWXAPI(ban, getWxId(), true);
						WXImageObject imgObj = new WXImageObject(bitmap);
						WXMediaMessage msg = new WXMediaMessage();
						msg.mediaObject = imgObj;
						// The thumbnail is a THUMB_SIZE square scaled from the full image, then
						// JPEG-encoded by bmpToByteArray.
						Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
						msg.thumbData = bmpToByteArray(thumbBmp, true);
						msg.description = "";
						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.transaction = buildTransaction("img");
						req.message = msg;
						req.scene = friendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
						api.sendReq(req);
					}
				}
				catch (Exception e)
				{

				}
			}
		}).start();
	}

	/**
	 * Builds <external cache>/<extDir>/<millis>.png and creates the parent directories; the file
	 * itself is left for the caller's FileOutputStream to create.
	 */
	protected static File createFile(Context context, String extDir) {
		File rootDir = new File(context.getExternalCacheDir().getAbsolutePath(), "/" + extDir + "/" + System.currentTimeMillis() + ".png");
		if (!rootDir.getParentFile().exists()) {
			rootDir.getParentFile().mkdirs();
		}
		return rootDir;
	}

	/**
	 * Crops rather than scales: it keeps the top-left square whose side is the shorter edge, so a
	 * 150x100 bitmap keeps its 100x100 left part. It redraws into RGB_565, dropping alpha, and
	 * encodes as JPEG at quality 80; callers pass square thumbnails, so the whole image is kept.
	 */
	protected static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		int w = 0;
		int h = 0;
		if (bmp.getHeight() > bmp.getWidth()) {
			w = bmp.getWidth();
			h = bmp.getWidth();
		} else {
			w = bmp.getHeight();
			h = bmp.getHeight();
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(bmp, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
		// The source is recycled only when needRecycle is set, because the caller may still use
		// it.
		if (needRecycle) {
			bmp.recycle();
		}
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
		bitmap.recycle();
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			w = bmp.getHeight();
			h = bmp.getHeight();
		}
		return result;
	}

	/**
	 * A null type yields only the millisecond time; otherwise the type is prefixed, such as "img"
	 * followed by the millis.
	 */
	protected static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * 主 分享 方法
	 * @param ban
	 * @param viewShare
	 * @param call  可以在调用 view上添加额外处理
	 * @param friendCircle
	 * @param type
	 */
	public static void shareWithType(final Context ban, final View viewShare, final ICreateSharePic call, final boolean friendCircle,
									 final int type) {
		// Same 5 s points prompt as in shareWithTypeUrl, posted before the install check, on the
		// calling thread's Looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (DataManager.getInstance().getConfig().shareGetPoint > 0) {
					shareToast(ban);
				}
			}
		},5000);

		if ( !checkInstall(ban,type))
		{
			return;
		}
		parseShareWay(friendCircle,type);
		onShareOkEx();

		// begin runs before the 500 ms delay so view changes it makes can be drawn before the
		// snapshot is taken.
		if (call != null) {
			call.begin();
		}
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap;
				// sAddErPic true overlays R.drawable.share_er through getSharePic, which returns
				// null if that fails. False copies the plain drawing cache. A null bitmap ends the
				// share without sending.
				if (sAddErPic) {
					bitmap = getSharePic(ban, viewShare);
				} else {
					// The cache is copied before destroyDrawingCache, so the shared bitmap does
					// not depend on the view's cache.
					viewShare.setDrawingCacheEnabled(false);
					viewShare.buildDrawingCache();
					Bitmap cache = viewShare.getDrawingCache();
					bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
					viewShare.setDrawingCacheEnabled(false);
					viewShare.destroyDrawingCache();
				}
				if (bitmap == null) {
					if (call != null) {
						call.end();
					}
					return;
				}
				String fileB = "";
				// QQ needs a file path, so the snapshot is written as a PNG; if that fails, fileB
				// stays empty and is still sent.
				if (SHARE_TYPE_QQ == type) {
					try {
						File file = createFile(ban, "temp");
						FileOutputStream out;
						out = new FileOutputStream(file);
						try {
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.flush();
						} finally {
							out.close();
						}
						fileB = file.getCanonicalPath();
					} catch (Exception e) {
						e.printStackTrace();
					}

					IUiListener shareListener = new IUiListener() {
						@Override
						public void onError(UiError arg0) {

						}
						@Override
						public void onComplete(Object arg0) {
						}
						@Override
						public void onCancel() {
						}
					};
					Tencent mTencent = Tencent.createInstance(getQQId(), ban);
					Bundle params1 = new Bundle();
					// friendCircle chooses Qzone through publishToQzone with a fixed summary,
					// otherwise an image share to a QQ friend under the app name.
					if (friendCircle) {
						ArrayList<String> list = new ArrayList<String>();
						list.add(fileB);// 发送单张图片
						params1.putInt("req_type", 3);
						params1.putString("summary", "说说正文");
						params1.putStringArrayList("imageUrl", list);
						mTencent.publishToQzone((Activity) ban, params1, shareListener);
					} else {
						params1.putInt("req_type", 5);
						params1.putString("imageLocalUrl", fileB);
						params1.putString("appName", ban.getResources().getString(R.string.app_name));
						mTencent.shareToQQ((Activity) ban, params1, shareListener);
					}
				} else if (type == SHARE_TYPE_WX) {
					// WeChat receives the bitmap itself plus a THUMB_SIZE square thumbnail encoded
					// by bmpToByteArray.
					IWXAPI api = WXAPIFactory.createWXAPI(ban, getWxId(), true);
					WXImageObject imgObj = new WXImageObject(bitmap);
					WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imgObj;
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
					msg.thumbData = bmpToByteArray(thumbBmp, true);
					msg.description = "";
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = buildTransaction("img");
					req.message = msg;
					req.scene = friendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
					api.sendReq(req);
				}
				// end is delayed 200 ms after the send request, on the same handler, so it runs
				// after the send call has been made.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (call != null) {
							call.end();
						}
					}
				}, 200);
			}
		}, 500);
	}

	/**
	 * Side length in pixels of every WeChat thumbnail built here.
	 */
	private static final int THUMB_SIZE = 150;

	/**
	 * Toggling the cache off and on forces a rebuild before copying the view. The overlay goes in
	 * the bottom-right corner with a 10 px margin: a 1080x1920 view with a 200x200 overlay draws
	 * it at (870, 1710). Any exception or a null cache returns null.
	 */
	protected static Bitmap getSharePic(Context context, View viewShare) {

		viewShare.setDrawingCacheEnabled(false);
		viewShare.setDrawingCacheEnabled(true);
		viewShare.buildDrawingCache();
		Bitmap cache = viewShare.getDrawingCache();
		Bitmap bitmap1 = cache != null ? Bitmap.createBitmap(cache) : null;

		Bitmap bitmap = null;
		if (bitmap1 != null) {
			try {
				int wdthOr = bitmap1.getWidth();
				int heightOr = bitmap1.getHeight();
				Bitmap bmpEr = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_er);
				bitmap = Bitmap.createBitmap(wdthOr, heightOr, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawBitmap(bitmap1, 0, 0, null);
				canvas.drawBitmap(bmpEr, wdthOr - bmpEr.getWidth() - 10, heightOr - bmpEr.getHeight() - 10, null);
				canvas.save();
				canvas.restore();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	/**
	 * Asks whether the share worked and, on yes, calls DataManager.onShareOK to credit the
	 * configured points. shareGetPoint is checked again at click time, so a value of 0 by then
	 * skips the credit.
	 */
	public static void shareToast(final Context ban) {
		if (ban == null)
			return;
		View view = LayoutInflater.from(ban).inflate(R.layout.dlg_common2, null);
		view.setBackgroundColor(Color.TRANSPARENT);
		((TextView) view.findViewById(R.id.title)).setText(R.string.app_name);
		((TextView) view.findViewById(R.id.content))
				.setText("每天首次分享成功后可得" + DataManager.getInstance().getConfig().shareGetPoint + "个升学豆，您是否分享成功？");
		((TextView) view.findViewById(R.id.btLeft)).setText("是");
		((TextView) view.findViewById(R.id.btRight)).setText("否");
		final AlertDialog dlg = new AlertDialog.Builder(ban).setView(view).create();
		// An Activity context shows the dialog only while it is not destroyed; any other context
		// shows it directly.
		if (ban instanceof Activity) {
			if (!((Activity) ban).isDestroyed()) {
				dlg.show();
			}
		} else {
			dlg.show();
		}
		view.findViewById(R.id.btLeft).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				if (DataManager.getInstance().getConfig().shareGetPoint == 0) {
					return;
				}
				DataManager.getInstance().onShareOK(ban, new NewMeFragment.OnMe() {
					@Override
					public void onBack() {
					}
				});
			}
		});
		view.findViewById(R.id.btRight).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		// Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
		// it.
		dlg.setCancelable(false);
	}

}
