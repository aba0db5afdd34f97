/*
 * Shows one conversation with another user and sends new messages to them. initView reads the
 * partner's id, name and picture from the intent, wires the views, opens the keyboard and loads
 * page 1. Pulling the list down loads the next page of older messages, which getChatList puts into
 * mlist before copying mlist into the adapter. Sending runs the text through checkMsg, then chat
 * posts it and reloads page 1 so the new message appears. RefreshCount keeps the page number that
 * the pull-down listener builds on, and decides from the server's total whether more pages remain.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ChatActivityBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends BaseActivity {
    protected ChatActivityBinding _binding;

    /**
     * Paging state for the message list: the page last requested, the page size sent as the
     * request limit, and the total message count reported by the server.
     */
    public static class RefreshCount {
        private int _currentPage = 1;
        private int _pageSize = 10;
        private int _maxCount = 0;

        /**
         * True while the pages up to the current one hold fewer messages than the total. With size
         * 10 and a total of 25, page 2 gives 20 < 25 (more to load) and page 3 gives 30 < 25 (no
         * more); a total of 0 gives false for page 1.
         */
        public boolean haveMore() {
            return _currentPage * _pageSize < _maxCount;
        }

        public void checkHaveMore(SmartRefreshLayout refreshLayout) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(haveMore());
            }
        }

        /**
         * Stores the server total, then enables pull-down only while haveMore is true for the page
         * just recorded, since pull-down is what loads older pages here.
         */
        public void setMaxCount(int count, SmartRefreshLayout refreshLayout) {
            _maxCount = count;
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(haveMore());
            }
        }

        /**
         * Ends both the pull-down and the load-more animation with the same result, so callers
         * need not track which gesture started the load.
         */
        public void loadOver(boolean success, SmartRefreshLayout refreshLayout) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(success);
                refreshLayout.finishLoadMore(success);
            }
        }

        public void setCurrentPage(int page) {
            _currentPage = page;
        }

        public int getCurrentPage() {
            return _currentPage;
        }

        public int getPageSize() {
            return _pageSize;
        }

        public void setPageSize(int size) {
            _pageSize = size;
        }
    }

    /**
     * Shared by the pull-down listener and getChatList: getChatList records each requested page
     * here, and the listener asks for the page after it.
     */
    private RefreshCount _refreshCount = new RefreshCount();
    private ChattingBean chattingBean;
    /**
     * Messages in display order; the adapter's own list is rebuilt from this one after each load.
     */
    private List<ChattingBean.RetDataBean> mlist = new ArrayList<>();
    private ChatListAdapter chatListAdapter;
    private int toUid;
    private String otherPic = "";
    private String Name = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.chat_activity);
        // If an extra is missing, toUid stays 0 and Name and otherPic are null. Only Name is
        // checked before use; otherPic is copied onto every loaded message as it is.
        toUid = getIntent().getIntExtra("toUid", 0);
        Name = getIntent().getStringExtra("Name");
        otherPic = getIntent().getStringExtra("otherPic");
        if (Tool.isStrOk(Name))
            _binding.btTitle.setText(Name);
        // Tapping the list area, or any message (see the item listener below), hides the keyboard.
        _binding.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTalk(false);
            }
        });
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down fetches older history rather than reloading: it asks for the page
                // after the current one and passes false so the list is not scrolled to the
                // bottom.
                getChatList(_refreshCount.getCurrentPage() + 1, false);
            }
        });
        // Load-more from the bottom stays off; paging runs only through pull-down.
        _binding.refreshLayout.setEnableLoadMore(false);
        _binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length test is on the untrimmed text, so whitespace-only input passes it and
                // reaches checkMsg as an empty string.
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
        // Opens the keyboard on the input field as soon as the screen is built.
        showTalk(true);
        // The adapter starts with no data; getChatList fills it from mlist.
        chatListAdapter = new ChatListAdapter(R.layout.item_chat, null);
        initRecyclerView(_binding.rvInfo, chatListAdapter, LinearLayoutManager.VERTICAL);
        getChatList(1, true);
        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showTalk(false);
            }
        });
    }

    /**
     * Runs the text through Tool's check and sends only when the callback reports success; chat
     * reads the input field again instead of using msg.
     */
    public void checkMsg(String msg) {
        Tool.baiDuCheckStr(msg, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean success) {
                if (success) {
                    chat();
                }
            }
        });
    }

    private void initRecyclerView(RecyclerView recycleView, BaseQuickAdapter adapter, int orientation) {
        recycleView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        // Stacking from the end keeps a short conversation anchored to the bottom of the list,
        // next to the input field.
        layoutManager.setStackFromEnd(true);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
    }

    /**
     * Requests one page of the conversation and merges it into mlist, sending the other user as
     * fromUid and the current user as toUid. Passing isRefesh as true scrolls to the newest
     * message; false is used when loading older pages.
     */
    private void getChatList(int pageNum, boolean isRefesh) {
        Net.Msg.ReqChatting reqChatting = new Net.Msg.ReqChatting();
        reqChatting.page = pageNum;
        reqChatting.limit = _refreshCount.getPageSize();
        reqChatting.fromUid = toUid;
        reqChatting.toUid = DataManager.getInstance().getUserInfo().uid;
        // The page is recorded before the call returns, so the next pull-down asks for pageNum + 1
        // whatever the outcome of this request.
        _refreshCount.setCurrentPage(pageNum);
        NetManager.getInstance().ChatToSb(reqChatting, new Callback<ChattingBean>() {
            @Override
            public void onResponse(Call<ChattingBean> call, Response<ChattingBean> response) {
                chattingBean = response.body();
                if (chattingBean != null && chattingBean.isRet_success()) {
                    // ret_count is the total message count that haveMore compares against.
                    _refreshCount.setMaxCount(chattingBean.getRet_count(), _binding.refreshLayout);
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    List<ChattingBean.RetDataBean> tempList = chattingBean.getRet_data();
                    // Each message gets the partner's picture, which ChatListAdapter shows beside
                    // incoming messages.
                    for (ChattingBean.RetDataBean retDataBean : tempList) {
                        retDataBean.setOtherPic(otherPic);
                    }
                    // Older pages are put in front of the messages already shown
                    Collections.reverse(tempList);
                    // Page 1 replaces everything, which is how both the first load and a send
                    // reset the list; later pages go in front. With 10 messages shown, loading
                    // page 2 with 10 more moves the former first message to index 10.
                    if (1 == pageNum) {
                        mlist.clear();
                        mlist.addAll(tempList);
                    } else {
                        mlist.addAll(0, tempList);
                    }
                    // The adapter's list is cleared and refilled from mlist rather than shared
                    // with it, and is then fully redrawn.
                    chatListAdapter.getData().clear();
                    chatListAdapter.addData(mlist);
                    chatListAdapter.notifyDataSetChanged();
                    if (isRefesh) {
                        // Scrolls to the end so the newest message is in view after the first load
                        // or a send.
                        _binding.rvInfo.scrollToPosition(mlist.size());
                    } else {
                        _binding.rvInfo.scrollToPosition(tempList.size() + 9);
                    }
                } else {
                    // A response with no body, or with ret_success false, only stops the
                    // indicators; mlist and the adapter keep their contents.
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                }
            }

            @Override
            public void onFailure(Call<ChattingBean> call, Throwable t) {
                _refreshCount.loadOver(false, _binding.refreshLayout);
            }
        });
    }

    /**
     * Posts the trimmed input text from the current user to toUid. On success the field is cleared
     * and page 1 is reloaded so the sent message shows; a failed call or an unsuccessful response
     * leaves the text in the field.
     */
    private void chat() {
        Net.Msg.ReqChatting reqChatting = new Net.Msg.ReqChatting();
        reqChatting.fromUid = DataManager.getInstance().getUserInfo().uid;
        reqChatting.toUid = toUid;
        reqChatting.content = _binding.write.getText().toString().trim();
        NetManager.getInstance().Chat(reqChatting, new Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean retBean = response.body();
                if (retBean != null && retBean.isRet_success()) {
                    _binding.write.setText("");
                    getChatList(1, true);
                }
            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }
        });
    }

    /**
     * Passing true focuses the input and shows the keyboard; passing false hides it.
     */
    public void showTalk(boolean isShow) {
        if (isShow) {
            Tool.showInput(_binding.write, this);
        } else {
            Tool.hideKeyboard(this);
        }
    }

    private void scollListener() {
        _binding.rvInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
