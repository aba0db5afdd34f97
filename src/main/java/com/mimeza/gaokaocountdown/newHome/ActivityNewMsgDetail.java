package com.mimeza.gaokaocountdown.newHome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskDetail;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalContent;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyPoint;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceActivity;
import com.mimeza.gaokaocountdown.TabStudy.ActivityGaysDetail;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityNewMsgDetailBinding;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Message detail screen for the message category passed in the "type" extra. For "reply" it shows
 * two tabs: the message list (refreshLayout, rvInfoDetail) and the chat list (refreshLayout2,
 * rvInfoDetail2).
 */
public class ActivityNewMsgDetail extends BaseActivity {
    protected ActivityNewMsgDetailBinding _binding;
    /**
     * Paging state for the message list only. _refreshCount2 pages the chat list, so loading more
     * in one tab never moves the other tab's page.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private ActivityDaKaRank.RefreshCount _refreshCount2 = new ActivityDaKaRank.RefreshCount();

    private AdapterMsgDetail adapterMsgDetail;
    private ChatInfoListAdapter chatInfoListAdapter;
    /**
     * Starts from the "unReadNum" extra. Every successful chat-list response overwrites it with
     * the server's ret_ticket.
     */
    private int Count = 0;
    /**
     * Reused tag list for the chat screen. It is cleared before each fill, so tags from an earlier
     * row never carry over.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_new_msg_detail);

        this.adapterMsgDetail = new AdapterMsgDetail(R.layout.item_new_msg_type_system, null);
        this.chatInfoListAdapter = new ChatInfoListAdapter(R.layout.item_new_chat_my_msg, null);

        this.initRecyclerView(this._binding.rvInfoDetail, this.adapterMsgDetail, LinearLayoutManager.VERTICAL);
        this.initRecyclerView(this._binding.rvInfoDetail2, this.chatInfoListAdapter, LinearLayoutManager.VERTICAL);

        this._binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        this._binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the page after the last one requested. getData stores the
                // page before sending, so this stays in step with the latest request.
                getData(_refreshCount.getCurrentPage() + 1);
            }
        });

        this._binding.refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getChatList(1);
            }
        });
        this._binding.refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getChatList(_refreshCount2.getCurrentPage() + 1);
            }
        });

        this._binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.Count = getIntent().getIntExtra("unReadNum", 0);

        // Only "reply" shows the tab switcher. Opening the chat tab reloads page 1 each time,
        // while the message tab only switches visibility.
        if ("reply".equals(getIntent().getStringExtra("type"))) {
            this._binding.llInfo.setVisibility(View.VISIBLE);
            this._binding.llChatInfo.setVisibility(View.VISIBLE);
            this._binding.llwechatInfo.setVisibility(View.VISIBLE);
            this._binding.llChatInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBg(false);
                    getChatList(1);
                }
            });
            this._binding.llwechatInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBg(true);
                }
            });
        } else {
            this._binding.llInfo.setVisibility(View.GONE);
            this._binding.llChatInfo.setVisibility(View.GONE);
            this._binding.llwechatInfo.setVisibility(View.GONE);
        }

        // The message list loads here. The chat list loads in onResume, which runs for every type
        // and keeps the unread badges current.
        this.getData(1);
        this.adapterMsgDetail.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                MsgDetailBean.RetDataBean itemBean = ActivityNewMsgDetail.this.adapterMsgDetail.getData().get(position);
                Intent intent;
                // Routing by message type. Types 1, 5 and 7, and any type not listed, open
                // nothing.
                switch (itemBean.getMsgType()) {
                    case 1:
                    case 5:
                    case 7:
                        break;
                    case 2:
                        intent = new Intent(ActivityNewMsgDetail.this, ActivityGoalContent.class);
                        intent.putExtra("uid", adapterMsgDetail.getData().get(position).getToUid());
                        intent.putExtra("aid", adapterMsgDetail.getData().get(position).getTargetId());
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(ActivityNewMsgDetail.this, ActivityAskDetail.class);
                        intent.putExtra("qid", ActivityNewMsgDetail.this.adapterMsgDetail.getData().get(position).getTargetId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(ActivityNewMsgDetail.this, MyBalanceActivity.class);
                        startActivity(intent);
                        break;
                    case 8:

                        intent = new Intent(ActivityNewMsgDetail.this, ActivityMyPoint.class);
                        startActivity(intent);
                        break;
                    case 9:


                        intent = new Intent(ActivityNewMsgDetail.this, ActivityGaysDetail.class);
                        intent.putExtra("qid", ActivityNewMsgDetail.this.adapterMsgDetail.getData().get(position).getTargetId());
                        // The detail screen receives createTime already formatted as "yyyy-MM-dd",
                        // not the raw server time.
                        intent.putExtra("createTime", Tool.parseServerTime(ActivityNewMsgDetail.this.adapterMsgDetail.getData().get(position).getCreateTime(), "yyyy-MM-dd"));
                        intent.putExtra("Avator",  ActivityNewMsgDetail.this.adapterMsgDetail.getData().get(position).getAvator());
                        intent.putExtra("NikeName",  ActivityNewMsgDetail.this.adapterMsgDetail.getData().get(position).getNikeName());
                        intent.putExtra("isHome",1);
                        startActivity(intent);
                        break;
                }

            }


        });
        this.chatInfoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.btShare:
                        // The popup's button leads to the blacklist confirmation for this row.
                        delF(view, position);
                        break;
                    case R.id.longClick:
                        // Tag order is gender first, then province and grade when non-empty.
                        // getMale() == 1 picks the first label; any other value picks the second.
                        list.clear();
                        if (((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getMale() == 1) {
                            list.add("男生");
                        } else {
                            list.add("女生");
                        }
                        if (Tool.isStrOk(((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getProvince())) {
                            list.add(((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getProvince());
                        }

                        if (Tool.isStrOk(((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getGrade())) {
                            list.add(((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getGrade());
                        }


                        Intent intent = new Intent(ActivityNewMsgDetail.this, NewChatActivity.class);
                        intent.putExtra("toUid", ((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getFromUid());
                        intent.putExtra("Name", ((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getNickName());
                        intent.putExtra("otherPic", ((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getAvator());
                        intent.putExtra("tagList", list);
                        startActivity(intent);
                        break;
                }

            }


        });
        this.chatInfoListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override

            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.longClick:
                        Click();

                }
                // Returning true consumes the long press, so the same view's click (opening the
                // chat) does not also fire.
                return true;
            }
        });

    }

    private void Click() {


    }

    /**
     * Anchors a popup under the tapped view, shifted left by the view's width less the x100
     * dimension. For example, a 300px view with x100 at 100px gives an x offset of -200.
     */
    private void delF(View view, final int position) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.square_pop_dlg2, null);
        // Focusable (last argument true), so a touch outside the popup dismisses it instead of
        // reaching the list.
        final PopupWindow popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // A background drawable is needed for outside-touch dismissal on older platform versions.
        // Transparent keeps the popup layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popupWindow在指定的位置显示
        popupWindow.showAsDropDown(view, (int) (-view.getWidth() + getResources().getDimension(R.dimen.x100)), 0);
        //设置点击popupWindow之外屏幕PoPuWindow消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupView.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first so the popup does not stay on top of the confirmation dialog.
                popupWindow.dismiss();
                BackDialog(position);

            }
        });

    }

    /**
     * true selects the message tab, false the chat tab. The branches mirror each other, so exactly
     * one refresh layout is visible at a time.
     */
    private void setBg(boolean ischat) {
        if (ischat) {
            this._binding.llwechatInfo.setBackgroundResource(R.drawable.info_bg_green);
            this._binding.llChatInfo.setBackgroundResource(R.drawable.info_bg_white);
            this._binding.tv1.setTextColor(getResources().getColor(R.color.white));
            this._binding.tv2.setTextColor(getResources().getColor(R.color.green));
            this._binding.iv1.setBackgroundResource(R.drawable.info_wechat_bg_white);
            this._binding.iv2.setBackgroundResource(R.drawable.info_chat_bg_green);
            this._binding.refreshLayout.setVisibility(View.VISIBLE);
            this._binding.refreshLayout2.setVisibility(View.GONE);

        } else {
            this._binding.llwechatInfo.setBackgroundResource(R.drawable.info_bg_white);
            this._binding.llChatInfo.setBackgroundResource(R.drawable.info_bg_green);
            this._binding.tv1.setTextColor(getResources().getColor(R.color.green));
            this._binding.tv2.setTextColor(getResources().getColor(R.color.white));
            this._binding.iv1.setBackgroundResource(R.drawable.info_wechat_bg_green);
            this._binding.iv2.setBackgroundResource(R.drawable.info_chat_bg_white);
            this._binding.refreshLayout2.setVisibility(View.VISIBLE);
            this._binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Blacklists toUid for the current user (isDel = true). The server message is shown whether or
     * not the call succeeds. Only on success is the chat list reloaded from page 1, so the contact
     * drops out. Network failure or a reply without a body shows nothing.
     */
    private void delFriend(int toUid) {
        Net.Msg.ReqChatting reqChatting = new Net.Msg.ReqChatting();
        reqChatting.fromUid = DataManager.getInstance().getUserInfo().uid;
        reqChatting.toUid = toUid;
        reqChatting.isDel = true;
        NetManager.getInstance().BlackList(reqChatting, new Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean commonRetBean = response.body();
                if (commonRetBean == null) return;
                Tool.Tip(commonRetBean.getRet_msg(), ActivityNewMsgDetail.this);
                if (commonRetBean.isRet_success()) {
                    getChatList(1);
                }

            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }
        });
    }


    /**
     * A GridLayoutManager with span count 1 lays items out as a single-column list.
     */
    private void initRecyclerView(RecyclerView recycleView, BaseQuickAdapter adapter, int orientation) {
        recycleView.setHasFixedSize(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(orientation);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
    }

    /**
     * Does nothing when logged out, so the list and its refresh indicator stay as they are.
     */
    private void getData(final int page) {
        if (DataManager.getInstance().isLogin()) {
            Net.Msg.GetMsgList getMsgList = new Net.Msg.GetMsgList();
            getMsgList.page = page;
            getMsgList.type = getIntent().getStringExtra("type");
            getMsgList.limit = this._refreshCount.getPageSize();
            // Record the page before sending. The callback reads it back to decide between
            // replacing and appending.
            this._refreshCount.setCurrentPage(page);
            NetManager.getInstance().GetMsgList(getMsgList, new Callback<MsgDetailBean>() {
                @Override
                public void onResponse(Call<MsgDetailBean> call, Response<MsgDetailBean> response) {
                    MsgDetailBean baseRetBean = response.body();
                    if (baseRetBean.isRet_success()) {
                        // Passes the server's total count so the counter can tell whether more
                        // pages remain.
                        _refreshCount.setMaxCount(
                                baseRetBean.getRet_count(), _binding.refreshLayout);
                        _refreshCount.loadOver(true, _binding.refreshLayout);


                        // Page 1 replaces the list; later pages append.
                        if (1 == _refreshCount.getCurrentPage()) {
                            if (baseRetBean.getRet_data().size() > 0) {

                                adapterMsgDetail.getData().clear();
                                adapterMsgDetail.addData(baseRetBean.getRet_data());

                            } else {
                                // An empty page 1 shows the no-data view filling the list area.
                                View v = getLayoutInflater().inflate(R.layout.item_my_goal_school_no_data, null);
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                v.setLayoutParams(params);
                                adapterMsgDetail.notifyDataSetChanged();
                                adapterMsgDetail.setEmptyView(v);
                            }
                        } else {
                            adapterMsgDetail.addData(baseRetBean.getRet_data());
                        }


                        adapterMsgDetail.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<MsgDetailBean> call, Throwable t) {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                }
            });
        }

    }

    /**
     * Always reloads with the current user's uid and needs no login check, unlike getData.
     */
    private void getChatList(final int page) {
        Net.Msg.ReqChatting getChatList = new Net.Msg.ReqChatting();
        getChatList.page = page;
        getChatList.limit = this._refreshCount2.getPageSize();
        getChatList.uid = DataManager.getInstance().getUserInfo().uid;
        this._refreshCount2.setCurrentPage(page);
        NetManager.getInstance().GetChatList(getChatList, new Callback<ChatListBean>() {
            @Override
            public void onResponse(Call<ChatListBean> call, Response<ChatListBean> response) {
                final ChatListBean baseRetBean = response.body();
                if (baseRetBean.isRet_success()) {
                    _refreshCount2.setMaxCount(
                            baseRetBean.getRet_count(), _binding.refreshLayout2);
                    _refreshCount2.loadOver(true, _binding.refreshLayout2);
                    // ret_ticket must be a decimal integer string, because parseInt throws
                    // otherwise. It is read as the total unread count, and ret_object as the chat
                    // tab's share.
                    Count = Integer.parseInt(baseRetBean.getRet_ticket());
                    // Chat badge shows ret_object, and the message badge shows the rest. Counts
                    // above 99 show "···". For example, ticket "150" with object 30 gives a chat
                    // badge of 30 and a message badge of "···" (120).
                    if (Count > 0) {
                        if (baseRetBean.getRet_object() > 0) {
                            _binding.rvUnread2.setVisibility(View.VISIBLE);
                            if (baseRetBean.getRet_object() > 99) {
                                _binding.unReadInfo2.setText("···");
                            } else {
                                _binding.unReadInfo2.setText(baseRetBean.getRet_object() + "");
                            }
                        } else {
                            _binding.rvUnread2.setVisibility(View.GONE);
                        }
                        if (Count - baseRetBean.getRet_object() > 0) {
                            _binding.rvUnread.setVisibility(View.VISIBLE);
                            if (Count - baseRetBean.getRet_object() > 99) {
                                _binding.unReadInfo.setText("···");
                            } else {
                                _binding.unReadInfo.setText(Count - baseRetBean.getRet_object() + "");
                            }
                        } else {
                            _binding.rvUnread.setVisibility(View.GONE);
                        }
                    } else {
                        _binding.rvUnread.setVisibility(View.GONE);
                        _binding.rvUnread2.setVisibility(View.GONE);
                    }

                    if (1 == _refreshCount2.getCurrentPage()) {
                        if (baseRetBean.getRet_data().size() > 0) {
                            chatInfoListAdapter.getData().clear();
                            chatInfoListAdapter.addData(baseRetBean.getRet_data());

                        } else {
                            // Clear before showing the empty view, so a list whose last contact
                            // was removed shows no stale rows.
                            chatInfoListAdapter.getData().clear();
                            View v = getLayoutInflater().inflate(R.layout.item_my_goal_school_no_data, null);
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            v.setLayoutParams(params);
                            chatInfoListAdapter.notifyDataSetChanged();
                            chatInfoListAdapter.setEmptyView(v);
                        }
                    } else {
                        chatInfoListAdapter.addData(baseRetBean.getRet_data());
                    }


                    chatInfoListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<ChatListBean> call, Throwable t) {
                _refreshCount2.loadOver(false, _binding.refreshLayout2);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume refreshes the badges and list after returning from a
        // chat.
        getChatList(1);
    }

    /**
     * Confirmation before blacklisting. Only OK and cancel get listeners; the three timer and
     * modify callbacks return null.
     */
    private void BackDialog(final int position) {
        final CreateTimerDialog createTimerDialog = new CreateTimerDialog(this);
        createTimerDialog.show();
        createTimerDialog.setData(false, false, null, 0);
        createTimerDialog.setFinishToast("加入黑名单后您将不再收到对方的留言。", "确定", "取消");
        createTimerDialog.setGray();
        createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {
            @Override
            public View.OnClickListener OnSaveOk() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTimerDialog.dismiss();
                        // The row is looked up by position when OK is pressed, not when the dialog
                        // opened.
                        delFriend(((ChatListBean.RetDataBean) chatInfoListAdapter.getData().get(position)).getFromUid());

                    }
                };
            }

            @Override
            public View.OnClickListener OnSaveCancel() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTimerDialog.dismiss();
                    }
                };
            }

            @Override
            public View.OnClickListener OnTimerCancel() {
                return null;
            }

            @Override
            public View.OnClickListener OnTimerOk() {
                return null;
            }

            @Override
            public View.OnClickListener OnModifyOk() {
                return null;
            }

        });
    }
}
