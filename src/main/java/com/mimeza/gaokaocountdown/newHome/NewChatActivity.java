/*
 * Shows a one-to-one chat with the user whose id arrives in the starting intent, loads the
 * conversation page by page into a list and sends new messages. getChatList fills the list. It
 * runs on start, on pull-to-refresh, on load-more and after a successful send, and it shares the
 * page state in _refreshCount with the load-more listener. Before a message is sent, its text goes
 * through Tool.baiDuCheckStr, and chat runs only when that check passes. A third request,
 * delFriend, closes the screen when the server reports success.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.NewChatActivityBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewChatActivity extends BaseActivity {
    protected NewChatActivityBinding _binding;
    /**
     * Holds the paging state: page size, current page and the total count reported by the server.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private List<ChattingBean.RetDataBean> mlist = new ArrayList<>();
    /**
     * Id of the other user; it stays 0 when the intent carries no "toUid" extra.
     */
    private int toUid;
    private String Name = "";
    private String otherPic = "";
    /**
     * Tags for the other user, copied onto every loaded message so the adapter can show them on
     * the other side's rows. getStringArrayListExtra replaces this initial list and gives null
     * when the extra is absent.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private NewChatListAdapter chatListAdapter;
    private ChattingBean chattingBean;
    private List<ChattingBean.RetDataBean> list = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_chat_activity);

        Intent intent = getIntent();
        toUid = intent.getIntExtra("toUid", 0);
        Name = intent.getStringExtra("Name");
        otherPic = intent.getStringExtra("otherPic");
        tagList = intent.getStringArrayListExtra("tagList");

        // The title keeps its layout text unless the name passes Tool.isStrOk.
        if (Tool.isStrOk(Name)) {
            _binding.btTitle.setText(Name);
        }

        // Tapping the refresh area or any message row hides the keyboard.
        _binding.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTalk(false);
            }
        });

        // 刷新事件
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getChatList(1);
            }
        });

        // 加载更多事件
        _binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is one past the current page. getChatList records that page
                // before its request and puts the previous one back if the request fails.
                getChatList(_refreshCount.getCurrentPage() + 1);
            }
        });
        showTalk(false);
        _binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length test uses the untrimmed text, while the check gets the trimmed text,
                // so input made only of spaces still goes to the check.
                if (_binding.write.getText().toString().length() > 0) {
                    checkMsg(_binding.write.getText().toString().trim());
                }
            }
        });
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with no data; getChatList fills it.
        chatListAdapter = new NewChatListAdapter(R.layout.item_chat2, null);
        // Direction 1 is LinearLayoutManager.VERTICAL, so messages stack from top to bottom.
        initRecyclerView(_binding.rvInfo, chatListAdapter, 1);
        getChatList(1);
        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showTalk(false);
            }
        });
        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delFriend();
            }
        });
    }

    public void checkMsg(String str) {
        // chat() runs only when the check reports true, and it reads the input field again rather
        // than using str.
        Tool.baiDuCheckStr(str, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean checkRet) {
                if (checkRet) {
                    chat();
                }
            }
        });
    }

    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int direction) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(direction);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
    }

    private void getChatList(final int page) {
        Net.Msg.ReqChatting reqWx = new Net.Msg.ReqChatting();
        reqWx.page = page;
        reqWx.limit = _refreshCount.getPageSize();
        // Here the other user is fromUid and the current user is toUid, the reverse of the ids
        // that chat() and delFriend() set.
        reqWx.fromUid = toUid;
        reqWx.toUid = DataManager.getInstance().getUserInfo().uid;
        // The page is recorded before the request so loadOver ends the right indicator, and put
        // back after a failure. The response handler uses the requested page to tell page 1 from
        // later pages.
        final int previousPage = _refreshCount.getCurrentPage();
        _refreshCount.setCurrentPage(page);
        NetManager.getInstance().ChatToSb(reqWx, new retrofit2.Callback<ChattingBean>() {
            @Override
            public void onFailure(Call<ChattingBean> call, Throwable t) {
                _refreshCount.loadOver(false, _binding.refreshLayout);
                _refreshCount.setCurrentPage(previousPage);
            }

            @Override
            public void onResponse(Call<ChattingBean> call, Response<ChattingBean> response) {
                chattingBean = response.body();
                if (chattingBean != null && chattingBean.isRet_success()) {
                    // The server's total count is passed to _refreshCount together with the
                    // layout, before loadOver ends the loading state.
                    _refreshCount.setMaxCount(chattingBean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    list.clear();
                    list = chattingBean.getRet_data();
                    // Every message on the page gets the other user's picture, tags and nickname;
                    // the adapter uses these on rows not sent by the current user.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOtherPic(otherPic);
                        list.get(i).setMlist(tagList);
                        list.get(i).setOtherNick(Name);
                    }
                    // Page 1 replaces the adapter's contents, and later pages are appended. For
                    // example, with page 2 shown, a load-more asks for page 3, and its items go
                    // after the existing ones; a failure sets the current page back to 2.
                    if (1 == page) {
                        chatListAdapter.getData().clear();
                        chatListAdapter.addData(list);
                    } else {
                        chatListAdapter.addData(list);
                    }
                    chatListAdapter.notifyDataSetChanged();
                } else {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    _refreshCount.setCurrentPage(previousPage);
                }
            }
        });
    }

    private void chat() {
        Net.Msg.ReqChatting reqWx = new Net.Msg.ReqChatting();
        // The current user is the sender here, and toUid is the other user.
        reqWx.fromUid = DataManager.getInstance().getUserInfo().uid;
        reqWx.toUid = toUid;
        reqWx.content = _binding.write.getText().toString().trim();
        NetManager.getInstance().Chat(reqWx, new retrofit2.Callback<CommonRetBean>() {
            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean ret = response.body();
                if (ret == null) {
                    return;
                }
                if (ret.isRet_success()) {
                    // After a successful send, the input is cleared and page 1 is loaded again,
                    // which replaces the adapter's data.
                    _binding.write.setText("");
                    getChatList(1);
                } else {
                    // A server rejection shows its message; a missing body or a network failure
                    // shows nothing.
                    Toast.makeText(NewChatActivity.this, ret.getRet_msg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * true shows the keyboard for the input field and false hides it; this class itself only
     * passes false.
     */
    public void showTalk(boolean showTalk) {
        if (showTalk) {
            Tool.showInput(_binding.write, this);
        } else {
           Tool.hideKeyboard(this);
        }
    }

    private void delFriend() {
        Net.Msg.ReqChatting reqWx = new Net.Msg.ReqChatting();
        reqWx.fromUid = DataManager.getInstance().getUserInfo().uid;
        reqWx.toUid = toUid;
        // The request goes to BlackList with isDel set. The server's message is shown whatever the
        // outcome, and the screen closes only on success.
        reqWx.isDel = true;
        NetManager.getInstance().BlackList(reqWx, new retrofit2.Callback<CommonRetBean>() {
            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean ret = response.body();
                if (ret == null) {
                    return;
                }
                Tool.Tip(ret.getRet_msg(), NewChatActivity.this);
                if (ret.isRet_success()) {
                    finish();
                }
            }
        });
    }

}
