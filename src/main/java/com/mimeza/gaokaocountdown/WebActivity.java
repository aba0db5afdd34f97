/*
 * Hosts a WebView whose content is chosen by intent extras. A given url is either loaded or
 * posted; without one, a settings page with id 1 or 2 is loaded and a JavaScript bridge named
 * gaokao is attached. A positive classId fetches goods detail into _info, and the purchase button
 * passes that data to a StudyCenterBuyTool shown in a bottom sheet. A result with request code
 * 9928 and RESULT_OK then calls sendBuy on that tool. When showTalk is set, a comment bar provides
 * share, like and reply actions, and like and reply need a logged-in user.
 */
package com.mimeza.gaokaocountdown;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.TabStudy.LikeViewsBean;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.WebActivityBinding;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.test.TestResultActivity;
import com.mimeza.gaokaocountdown.widget.StudyCenterBuyTool;

import org.apache.http.util.EncodingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebActivity extends BaseActivity
{
	/**
	 * Created in initView, and every view access in this activity goes through it.
	 */
	WebActivityBinding _bind;
	private String orderId;
	private String title;
	/**
	 * Starts as an empty item so the purchase sheet can open before the detail request returns.
	 * getInfo replaces it with the first item the server returns.
	 */
	private Net.ReqStudyCenter.StudyCenterGoodsDetailItem _info = new Net.ReqStudyCenter.StudyCenterGoodsDetailItem();
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		// With penaltyLog only, disk and network access on the main thread is logged and does not
		// crash the app.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()   // or .detectAll() for all detectable problems
				.penaltyLog()
				.build());

		_bind = DataBindingUtil.setContentView(this,R.layout.web_activity);

		Intent it = getIntent();
		
		// An isShowB of 1 hides the talk bar here. A true showTalk extra later makes it visible
		// again, because that check runs afterwards.
		if(1==getIntent().getIntExtra("isShowB", 0)){
			_bind.talkNode.setVisibility(View.GONE);
		}
		
		orderId = it.getStringExtra("orderId");

		_bind.btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// The indicator is shown before any page is requested. onPageStarted shows it again for
		// each new navigation.
		Tool.showLoading(this);
		_bind.webView.getSettings().setJavaScriptEnabled(true);
		_bind.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		_bind.webView.getSettings().setUseWideViewPort(true);

		int classid = getIntent().getIntExtra("classId",0);

		// When classId is 0 (the default) or negative, the write button is shown instead of the
		// purchase row, and no detail request is made.
		if(classid>0){
			_bind.llPurchase.setVisibility(View.VISIBLE);
			_bind.write.setVisibility(View.GONE);
			getInfo(classid);
		}else{
			_bind.llPurchase.setVisibility(View.GONE);
			_bind.write.setVisibility(View.VISIBLE);
		}
		_bind.llPurchase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new tool is created on every click and stored in the field, so
				// onActivityResult always acts on the sheet that was opened most recently.
				final BottomSheetDialog b = new BottomSheetDialog(WebActivity.this,R.style.BottomSheetDialog);
				studyCenterBuyTool= new StudyCenterBuyTool(WebActivity.this,true);
				studyCenterBuyTool.isBuy(true);
				studyCenterBuyTool.setTagGoods(_info.list);
				studyCenterBuyTool.setClassId(_info.ClassId);
				studyCenterBuyTool.setActivity(WebActivity.this);
				studyCenterBuyTool.setDialog(b);
				b.setContentView(studyCenterBuyTool);
				b.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				b.setCancelable(true);
				b.setCanceledOnTouchOutside(true);
				b.show();
				// The sheet's parent container exists only after show(). Its background is made
				// transparent, and any failure here is only logged.
				try {
					ViewGroup parent = (ViewGroup) studyCenterBuyTool.getParent();
					parent.setBackgroundResource(android.R.color.transparent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		String url = getIntent().getStringExtra("url");
		if(Tool.isStrOk(url))
		{
			// An isPost of 1 sends the bytes of the url extra as the body of a POST to a fixed
			// endpoint instead of loading the url. It also exposes the bridge as justTest so the
			// page can call onEnd.
			int ip = getIntent().getIntExtra("isPost", 0);
			if(1==ip){

				_bind.webView.addJavascriptInterface(new InJavaScriptLocalObj(), "justTest");
				_bind.webView.postUrl("http://test.example/Evaluation/Test",EncodingUtils.getBytes(url, "BASE64"));
			}else{
				_bind.webView.loadUrl(url);
			}
		}
		else
		{
			_bind.webView.addJavascriptInterface(new InJavaScriptLocalObj(), "gaokao");
			// A type of 1 selects id=1. Any other value, including the default -1, selects id=2.
			int type = getIntent().getIntExtra("type",-1);
			if(1==type) {
				_bind.webView.loadUrl(ConfigManager.getInstance().getFullUrl("setting/index/?id=1"));
			}
			else{
				_bind.webView.loadUrl(ConfigManager.getInstance().getFullUrl("setting/index/?id=2"));
			}
		}
		title = getIntent().getStringExtra("title");
		_bind.title.setText(title);
		_bind.webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Tool.showLoading(WebActivity.this);

			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// onPageFinished can fire for intermediate loads. Hiding only at progress 100
				// keeps the indicator up until the page has fully loaded.
				if(_bind.webView.getProgress() == 100)
					Tool.hideLoading();
			}


		});

		final String adUrl = getIntent().getStringExtra("adUrl");
		if(Tool.isStrOk(adUrl)){
			// This loads after any url chosen above. The package name is appended with '&' as a
			// pkgname parameter to the existing query string.
			_bind.webView.loadUrl(adUrl+"&pkgname="+getPackageName());
		}
		
		if(getIntent().getBooleanExtra("showTalk",false)){
			
			// Identifies the item for like and reply requests. It stays 0 when the extra is
			// absent.
			_nid = getIntent().getIntExtra("nid", 0);
			_bind.talkNode.setVisibility(View.VISIBLE);
			
			_bind.write.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					_bind.inputNode.setVisibility(View.VISIBLE);
				}
			});
			
			_bind.btClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					_bind.inputNode.setVisibility(View.GONE);
				}
			});
			
			_bind.btShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					DataManager.getInstance()._currentShareType = "ShareNews";
					// Shares the current title text, the intro extra and adUrl as the link. The
					// completion callback does nothing.
					Tool.showShareTextExDlg(WebActivity.this,_bind.title.getText().toString(), getIntent().getStringExtra("intro"), adUrl, new NewMeFragment.OnMe() {
						@Override
						public void onBack() {

						}
					});
				}
			});
			
			_bind.btLike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Without a login, the user is prompted to register and no request is sent.
					// The reply button follows the same rule.
					if(!DataManager.getInstance().isLogin())
					{
						Tool.wantUserToRegist(WebActivity.this);
						return;
					}
					Net.ReqGoal.ReqLikeViewsBean rb = new Net.ReqGoal.ReqLikeViewsBean();
					rb.uid= ""+ DataManager.getInstance().getUserInfo().uid;
					rb.nid = ""+_nid;
					NetManager.getInstance().Like(rb, new Callback<LikeViewsBean>() {
						@Override
						public void onResponse(Call<LikeViewsBean> call, Response<LikeViewsBean> response) {
							// Only the server's message is shown. A null body or a failed call
							// gives no feedback.
							if(response.body() != null)
								Tool.Tip(response.body().getRet_msg(), WebActivity.this);
						}
						@Override
						public void onFailure(Call<LikeViewsBean> call, Throwable t) {
						}
					});
				}
			});
			_bind.btSend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!DataManager.getInstance().isLogin())
					{
						Tool.wantUserToRegist(WebActivity.this);
						return;
					}
					
					String c = _bind.content.getText().toString();
					// Empty content shows a tip and sends no request.
					if(Tool.isStrOk(c))
					{
						Net.ReqAsk.ReqNewsReply rb = new Net.ReqAsk.ReqNewsReply();
						rb.uid = ""+DataManager.getInstance().getUserInfo().uid;
						rb.content = c;
						rb.nid = _nid;
						NetManager.getInstance().GetNewsReply(rb,new Callback<CommonRetBean>(){
										@Override
										public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
											CommonRetBean rb = response.body();
											// The review notice appears on any HTTP response, even
											// an error or a null body. The input bar closes and
											// the keyboard hides only when the body reports
											// success.
											Tool.Tip("评论正在审核中。",WebActivity.this);
											if(rb != null && rb.isRet_success()){
												_bind.inputNode.setVisibility(View.GONE);
												Tool.closeKeyboard(WebActivity.this);
											}
										}

										@Override
										public void onFailure(Call<CommonRetBean> call, Throwable t) {
											
										}
									});
						
					} else {
						Tool.Tip("留言内容不能为空！",WebActivity.this);
					}
				}
			});
			
			
			
		}

		_bind.title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	private void getInfo(int classId) {

		Net.ReqStudyCenter.ReqStudyCenterGoodsDetail m = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
		m.ClassId = classId;
		if(DataManager.getInstance().isLogin()){
			// The uid is set only when logged in; otherwise the field keeps its default value.
			m.uid = DataManager.getInstance().getUserInfo().uid;
		}
		NetManager.getInstance().getStudyCenterGoodsDetail(m, new Callback<Net.ReqStudyCenter.BackStudyCenterGoodsDetail>() {
			@Override
			public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Response<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> response) {
				// Only an HTTP 200 with a non-empty ret_data list updates _info, and only the
				// first item is kept. In every other case _info keeps its previous value.
				if(200==response.code()){
					Net.ReqStudyCenter.BackStudyCenterGoodsDetail b = response.body();
					if(null!=b.ret_data && b.ret_data.size()>0){
						Net.ReqStudyCenter.StudyCenterGoodsDetailItem item = b.ret_data.get(0);
						_info = item;
					}
				}
			}

			@Override
			public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> call, Throwable t) {

			}
		});
	}

	private StudyCenterBuyTool studyCenterBuyTool=null;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Resumes the purchase on the most recently opened buy tool. If no sheet has been opened
		// yet, the field is null and nothing happens.
		if (requestCode == 9928 && resultCode == Activity.RESULT_OK)
		{
			if(studyCenterBuyTool!=null) {
				studyCenterBuyTool.sendBuy();
			}
		}

	}
	
	protected int _nid = 0;
	private int times=0;

	/**
	 * Methods marked with JavascriptInterface can be called by page scripts under the name passed
	 * to addJavascriptInterface. They run on a WebView background thread, not the main thread.
	 */
	final class InJavaScriptLocalObj {
		@JavascriptInterface		
		public void onEnd() {
			Intent intent = new Intent(WebActivity.this,TestResultActivity.class);
			intent.putExtra("orderId",orderId);
			intent.putExtra("title",title);
			startActivity(intent);	
			finish();
		}
	}




}
