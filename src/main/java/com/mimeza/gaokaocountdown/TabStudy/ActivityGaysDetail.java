/*
 * Shows one post: a header with the author's avatar, nickname, time and like count, the post body
 * in a WebView, a reply list in a RecyclerView, and a bottom bar for back, share, like and reply.
 * The first field values come from Intent extras. sendGetDetail fetches the post and its replies
 * by qid. When it is called with isRefresh true, it overwrites those fields from the first
 * returned item and redraws the header through refreshUI. Each non-empty response also goes to the
 * adapter, which holds a reference back to this activity. onResume reloads page 1 each time the
 * screen comes back to the front.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.AskReplyDetailBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskReply;
import com.mimeza.gaokaocountdown.TabAsk.AskDetailAdapter;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.Tool.edit.BaseSelectPopupWindow;
import com.mimeza.gaokaocountdown.databinding.ActivityGasDetailBinding;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGaysDetail extends BaseActivity {
    protected ActivityGasDetailBinding _binding;
    private String content;
    private String createTime;
    private String Avator;
    private String NikeName;
    private String question;
    /**
     * Like count shown in the header. It is read from the "Like" extra (default 0) and replaced by
     * the server's likes value when a refresh runs.
     */
    private int Like;
    private String title;
    /**
     * Post id, read from the "qid" extra with default 0. It is sent with the detail, like and
     * share requests and passed to the reply screen.
     */
    private int qid;
    private int State;
    /**
     * Comment popup. It is created on the first showPop call and reused after that.
     */
    private BaseSelectPopupWindow popWiw;
    /**
     * Supplies the page size that sendGetDetail sends as the limit.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    AskDetailAdapter _adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(ActivityGaysDetail.this, R.layout.activity_gas_detail);
        // Missing int extras fall back to 0 and missing string extras are null. The header code
        // below uses them as they are.
        qid = getIntent().getIntExtra("qid", 0);
        content = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("title");
        question = getIntent().getStringExtra("question");
        createTime = getIntent().getStringExtra("createTime");
        Avator = getIntent().getStringExtra("Avator");
        NikeName = getIntent().getStringExtra("NikeName");
        State = getIntent().getIntExtra("State", 0);
        Like = getIntent().getIntExtra("Like", 0);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _binding.recyclerView.setLayoutManager(linearLayoutManager);
        _adapter = new AskDetailAdapter(ActivityGaysDetail.this, false);

        // Gives the adapter a back-reference to this activity.
        _adapter._gaysDetails = this;
        _binding.recyclerView.setNestedScrollingEnabled(false);
        _binding.recyclerView.setAdapter(_adapter);
        // When the "isHome" extra is 0 or missing, the header is drawn from the extras at once and
        // the request only loads replies and like state. Otherwise nothing is drawn until the
        // server's first item supplies the header fields.
        if (getIntent().getIntExtra("isHome", 0) == 0) {
            refreshUI();
            sendGetDetail(1, false);

        } else {

            sendGetDetail(1, true);
        }
    }

    private void refreshUI() {
        DataManager.getInstance().refreshOtherHead(this, _binding.headImage, Avator);
        _binding.headName.setText(Tool.getOkNick(NikeName));//昵称
        _binding.headTime.setText(createTime);
        // A count of 0 or less leaves likeNum with whatever text the layout gives it.
        if (this.Like > 0) {

            _binding.likeNum.setText(Like + "");
        }

        webSetting(content, title);
        // Runs on every refreshUI, so the bottom-bar listeners are set again on each header
        // refresh. Each set replaces the earlier listener on the same view.
        bottomClick(qid, question);
    }

    /**
     * The body is turned into plain text by Html.fromHtml and then escaped, so any tags in it show
     * as text, not markup. For example "a&lt;b" decodes to "a<b", which is escaped back to
     * "a&lt;b".
     */
    private void webSetting(final String html, final String pageTitle) {

        _binding.title.setText(pageTitle);

        Tool.showLoading(ActivityGaysDetail.this);
        // JavaScript must stay enabled for imgReset's javascript: URL to run.
        _binding.webView.getSettings().setJavaScriptEnabled(true);
        _binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        _binding.webView.getSettings().setUseWideViewPort(true);

        String result = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>"
                + TextUtils.htmlEncode(Html.fromHtml(html).toString()) + "</body></html>";
        // Newlines in the decoded text become <br/> so line breaks survive as HTML. For example,
        // "a\nb" becomes "a<br/>b".
        result = result.replaceAll("\n","<br/>");
        _binding.webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        _binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading indicator stays up until onPageFinished sees progress 100. A finish
                // reported below 100 leaves it showing.
                Tool.showLoading(ActivityGaysDetail.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


                if (_binding.webView.getProgress() == 100) {
                    // Image sizes can only be adjusted once the DOM has loaded, which is why this
                    // waits for full progress.
                    imgReset();

                    Tool.hideLoading();
                }
            }
        });
    }

    private void bottomClick(final int qid, final String question) {
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        _binding.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });


        _binding.shareViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.showShareTextExDlg(ActivityGaysDetail.this
                        , "只想与你分享有趣的内容"
                        , "ta们在谈论什么呢？语数外？物化生？"
                        , ConfigManager.getInstance().getFullUrl("System/Question/ShareStudyFriend?qid=" + qid
                        + "&appVersion=" + ConfigManager.getInstance().getAppType())
                        , new NewMeFragment.OnMe() {
                            @Override
                            public void onBack() {

                            }
                        });
            }
        });

        _binding.btnZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in get the registration prompt and no request is sent.
                if (DataManager.getInstance().isLogin()) {
                    Net.ReqAsk.ReqAskLikeQuestion req = new Net.ReqAsk.ReqAskLikeQuestion();
                    req.qid = qid;
                    NetManager.getInstance().sendLikeQuestion(req, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            // Only HTTP 200 is handled. Any other code or a network failure shows
                            // nothing and leaves the icon unchanged. On 200 the server's message
                            // is shown whether or not the like succeeded.
                            if (200 == response.code()) {
                                Net.back obj = response.body();
                                Tool.Tip(obj.ret_msg, ActivityGaysDetail.this);
                                if (obj.ret_success) {
                                    //点赞后，点赞变为选中状态
                                    _binding.ivZan.setBackgroundResource(R.drawable.bottom_like2);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {
                        }
                    });
                } else {
                    Tool.wantUserToRegist(ActivityGaysDetail.this);
                }
            }
        });
        // A tap opens ActivityAskReply with the post id, the question text passed through
        // Tool.getOkStr, and bReplyQuestion set to true. Because this is set after the earlier
        // listener on llComment, this is the one that runs.
        _binding.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityGaysDetail.this, ActivityAskReply.class);
                intent.putExtra("qid", qid);
                intent.putExtra("content", Tool.getOkStr(question));
                intent.putExtra("bReplyQuestion", true);
                startActivity(intent);

            }
        });
    }


    private void showPop() {

        // Built and configured only once; later calls reuse the same window and its content views.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.edit_data);
            popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        // Dims the activity behind the popup to half opacity. The dismiss listener below sets it
        // back to full opacity.
        popWiw.bgAlpha(ActivityGaysDetail.this, 0.5f);
        popWiw.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final Button send = popWiw.getContentView().findViewById(R.id.btn_send);
        final EditText edt = popWiw.getContentView().findViewById(R.id.edt_content);
        popWiw.openKeyboard();
        edt.setFocusable(true);
        edt.setFocusableInTouchMode(true);
        edt.requestFocus();
        edt.setHint("输入你想评论的内容");
        edt.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled for any non-empty text, including text of spaces only.
                // Both send paths trim, so "  " enables the button but a tap sends nothing.
                if (TextUtils.isEmpty(edt.getText()))
                    send.setEnabled(false);
                else send.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key. event can be null for
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        String replyContent = edt.getText().toString().trim();
                        replyDynamic("输入你想评论的内容", replyContent);
                        edt.setHint("输入你想评论的内容");
                        popWiw.dismiss();
                    }
                    // Returns true for send or Enter even when the trimmed text is empty. The key
                    // is consumed and the popup stays open.
                    return true;
                }
                return false;
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                    String replyContent = edt.getText().toString().trim();
                    replyDynamic("输入你想评论的内容", replyContent);
                    edt.setText("输入你想评论的内容");
                    popWiw.dismiss();
                }
            }
        });
        popWiw.setTitle("回复输入你想评论的内容");
        // btBack only supplies the window to attach to. The gravity puts the popup at the bottom
        // center.
        popWiw.showAtLocation(_binding.btBack, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWiw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWiw.bgAlpha(ActivityGaysDetail.this, 1f);
            }
        });

    }

    private void replyDynamic(final String dynamic, final String bb) {
    }

    public void refresh() {
    }

    /**
     * Requests the given page of the post's detail for qid, with the RefreshCount page size as the
     * limit. The loading indicator is hidden on any response or failure.
     */
    public void sendGetDetail(int page, boolean isRefresh) {
        Map<String, String> regMap = new HashMap<>();
        regMap.put("qid", qid + "");
        regMap.put(Net.ReqAsk.ReqAakMainList.limit, _refreshCount.getPageSize() + "");
        regMap.put(Net.ReqAsk.ReqAakMainList.page, page + "");
        Tool.showLoading(this);
        NetManager.getInstance().sendGetAskDetail(regMap, new Callback<AskReplyDetailBean>() {
            @Override
            public void onResponse(Call<AskReplyDetailBean> call, Response<AskReplyDetailBean> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    AskReplyDetailBean obj = response.body();

                    // A null or empty ret_data changes nothing. The first item carries the post
                    // itself and the current user's like state.
                    if (obj.getRet_data() != null && obj.getRet_data().size() > 0) {
                        if (isRefresh) {
                            title = obj.getRet_data().get(0).getTitle();
                            content = obj.getRet_data().get(0).getHtml();
                            question = obj.getRet_data().get(0).getQuestion();
                            Like = obj.getRet_data().get(0).getLikes();
                            createTime = obj.getRet_data().get(0).getCreateTime();
                            NikeName = obj.getRet_data().get(0).getNikeName();
                            Avator = obj.getRet_data().get(0).getAvator();
                            refreshUI();
                        }
                        // The adapter gets the whole response, replies included, on every
                        // non-empty result whether or not the header is refreshed.
                        _adapter.reresh(obj);
                        // State 0 shows the unliked icon bottom_like1. Any other value shows the
                        // liked icon bottom_like2.
                        if (obj.getRet_data().get(0).getState() == 0) {
                            _binding.ivZan.setBackgroundResource(R.drawable.bottom_like1);
                        } else {
                            _binding.ivZan.setBackgroundResource(R.drawable.bottom_like2);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AskReplyDetailBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 without refreshing the header, so the reply list and like icon pick up
        // changes made while this screen was in the background.
        sendGetDetail(1, false);
    }


    /**
     * Runs a script through a javascript: URL that caps each img element at 90% of its container's
     * width with auto height. Wide images then scale down and keep their aspect ratio.
     */
    private void imgReset() {
        _binding.webView.loadUrl(""
                + "javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '90%'; img.style.height = 'auto';  "
                + "}"
                + "})()");
    }
}
