/*
 * RecyclerView adapter for one goal's detail list: a header row built from _detailInfo (owner,
 * stake, reward tips, progress), followed by one row per sign-in record. reresh replaces
 * everything, puts a placeholder at index 0 for the header and sets headerIndex to 0. add appends
 * more records at the end. The constructor starts an asynchronous motto fetch and fills the emoji
 * and background tables that item binding indexes into. Header binding reads _detailInfo without a
 * null check, so reresh must run before any header is shown. The like button sends a request and,
 * on success, updates both the row's views and its record.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.LoadingDlg;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.ImageShow;
import com.mimeza.gaokaocountdown.newGoal.net.ExpandableTextViewOne;
import com.mimeza.gaokaocountdown.widget.ExpandableTextView;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterGoalContent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position treated as the header; -1 means no header row, so every position is a normal item
     * until reresh sets it to 0.
     */
    private int headerIndex = -1;
    /**
     * Position i is bound from _data.get(i); after reresh, index 0 holds an empty placeholder for
     * the header and records start at index 1.
     */
    private ArrayList<Net.ReqGoal.SignSimpleInfo> _data = new ArrayList<>();
    private Context context;
    /**
     * Set only by reresh; every header binding dereferences it.
     */
    private Net.ReqGoal.GoalDetailInfo _detailInfo;
    /**
     * Replaced as a whole by the motto callback, and empty until that response succeeds; items
     * fall back to it only when their own Motto is not usable.
     */
    private List<GeYanListBean.RetDataBean> geYanList = new ArrayList<>();
    /**
     * 心情表情，按 Feel - 1 取用
     */
    private List<Integer> drawables = new ArrayList<>();
    /**
     * Row backgrounds, picked by (Aid + position) modulo the list size.
     */
    private List<Integer> BGdrawables = new ArrayList<>();


    /**
     * isSelf switches the header to the owner's loss wording. The field initializer further down
     * runs before this constructor body, so the assignment here is the value that holds.
     * getSignTipList fills the drawable tables synchronously, so they are ready before the first
     * bind.
     */
    public AdapterGoalContent(Context context, boolean isSelf) {
        this.context = context;
        this.isSelf = isSelf;
        getSignTipList();
    }

    private boolean isSelf = false;

    /**
     * Appends after the current end and notifies only the new range. For example, with 11 rows and
     * 5 new records, it notifies positions 11 to 15. An empty list notifies a range of 0, and a
     * null list throws in addAll.
     */
    public void add(ArrayList<Net.ReqGoal.SignSimpleInfo> data) {
        int current_size = _data.size();
        _data.addAll(current_size, data);
        notifyItemRangeInserted(current_size, data.size());
    }

    /**
     * Queues the motto request and then fills both drawable tables at once without waiting for the
     * reply. On success the callback swaps in the returned list. A failure is ignored, which
     * leaves geYanList as it was.
     */
    protected void getSignTipList() {
        NetManager.getInstance().AimsSignShareList(new Callback<GeYanListBean>() {
            @Override
            public void onResponse(Call<GeYanListBean> call, Response<GeYanListBean> response) {
                // The loading dialog is hidden only on the response path, not in onFailure.
                LoadingDlg.hideLoading();
                GeYanListBean mBean = response.body();
                if (mBean != null && mBean.isRet_success()) {
                    geYanList = mBean.getRet_data();
                }
            }

            @Override
            public void onFailure(Call<GeYanListBean> call, Throwable t) {
            }
        });
        // Cleared first so that repeated calls do not duplicate entries. The five emoji entries
        // cover Feel 1 to 5 as indices 0 to 4, and index 1 (Feel 2) is the same image that Feel 0
        // uses in onBindViewHolder.
        drawables.clear();
        drawables.add(R.drawable.biaoqing1);
        drawables.add(R.drawable.biaoqing4);
        drawables.add(R.drawable.biaoqing2);
        drawables.add(R.drawable.biaoqing5);
        drawables.add(R.drawable.biaoqing3);

        // Cleared and refilled with 33 backgrounds; the count is the modulus used in item binding.
        BGdrawables.clear();
        BGdrawables.add(R.drawable.aaabbb1);
        BGdrawables.add(R.drawable.aaabbb2);
        BGdrawables.add(R.drawable.aaabbb3);
        BGdrawables.add(R.drawable.aaabbb5);
        BGdrawables.add(R.drawable.aaabbb7);
        BGdrawables.add(R.drawable.aaabbb8);
        BGdrawables.add(R.drawable.aaabbb9);
        BGdrawables.add(R.drawable.aaabbb11);
        BGdrawables.add(R.drawable.aaabbb12);
        BGdrawables.add(R.drawable.aaabbb14);
        BGdrawables.add(R.drawable.aaabbb15);
        BGdrawables.add(R.drawable.aaabbb17);
        BGdrawables.add(R.drawable.aaabbb19);
        BGdrawables.add(R.drawable.aaabbb23);
        BGdrawables.add(R.drawable.aaabbb24);
        BGdrawables.add(R.drawable.aaabbb25);
        BGdrawables.add(R.drawable.aaabbb28);
        BGdrawables.add(R.drawable.aaabbb29);
        BGdrawables.add(R.drawable.aaabbb30);
        BGdrawables.add(R.drawable.aaabbb32);
        BGdrawables.add(R.drawable.aaabbb34);
        BGdrawables.add(R.drawable.aaabbb35);
        BGdrawables.add(R.drawable.aaabbb36);
        BGdrawables.add(R.drawable.aaabbb37);
        BGdrawables.add(R.drawable.aaabbb38);
        BGdrawables.add(R.drawable.aaabbb39);
        BGdrawables.add(R.drawable.aaabbb40);
        BGdrawables.add(R.drawable.aaabbb43);
        BGdrawables.add(R.drawable.aaabbb45);
        BGdrawables.add(R.drawable.aaabbb48);
        BGdrawables.add(R.drawable.aaabbb49);
        BGdrawables.add(R.drawable.aaabbb50);
        BGdrawables.add(R.drawable.aaabbb51);
    }

    /**
     * Replaces all rows with one placeholder plus data.signInfo, so getItemCount becomes the
     * record count plus one. data.signInfo must not be null, because addAll would throw.
     * notifyDataSetChanged is used because every position may have changed.
     */
    public void reresh(Net.ReqGoal.GoalDetailInfo data) {
        _data.clear();
        headerIndex = 0;
        _detailInfo = data;
        // The empty record only gives the header a slot; onBindViewHolder reads header content
        // from _detailInfo, not from this entry.
        _data.add(new Net.ReqGoal.SignSimpleInfo());
        _data.addAll(data.signInfo);
        notifyDataSetChanged();
    }

    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int HEADER = 0;
    public static final int NORMAL = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type other than HEADER inflates the sign-in row layout.
        if (i == HEADER) {
            return new HolderHeader(LayoutInflater.from(context).inflate(R.layout.item_goal_content_header, viewGroup, false));
        }

        return new HolderItem(LayoutInflater.from(context).inflate(R.layout.item_goal_content, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one position can be the header; with headerIndex -1, none is.
        if (position == headerIndex) {
            return HEADER;
        }
        return NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry, which add can insert because addAll copies nulls, leaves the holder
        // unbound.
        final Net.ReqGoal.SignSimpleInfo data = _data.get(i);
        if (data == null) {
            return;
        }
        if (getItemViewType(i) == HEADER) {
            final HolderHeader holderHeader = (HolderHeader) viewHolder;
            String avatar = Tool.getOkStr(_detailInfo.Avator);
            if (avatar != null && avatar.length() > 0) {
                DataManager.getInstance().refreshOtherHead(context, holderHeader._head, avatar);
            }
            // Tapping the avatar opens the owner's profile by Uid.
            holderHeader._head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(_detailInfo.Uid, context);
                }
            });

            // Opens the onlooker list for this goal's Aid with type 4.
            holderHeader._btWatchUserList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityNiceUnivercityUserList.class);
                    intent.putExtra("id", _detailInfo.Aid);
                    intent.putExtra("type", 4);
                    context.startActivity(intent);
                }
            });
            {
                Net.ReqAsk.AskReplyContent askReplyContent = new Net.ReqAsk.AskReplyContent();
                askReplyContent.NikeName = _detailInfo.NikeName;
                askReplyContent.UserType = _detailInfo.Type;

                // The name widget gets both the nickname and the user type.
                holderHeader._name.setName(_detailInfo.NikeName);
                holderHeader._name.setJob(_detailInfo.Type);
            }
            holderHeader._grade.setText(Tool.getGrade(_detailInfo.Grade, _detailInfo.Year));
            holderHeader._location.setText(Tool.getOkStr(_detailInfo.Province));
            // sex_1 is the default, and only Male == 2 switches the image to sex_0.
            holderHeader._sex.setImageResource(R.drawable.sex_1);
            if (2 == _detailInfo.Male) {
                holderHeader._sex.setImageResource(R.drawable.sex_0);
            }
            // Hidden first and shown again only where Proportion > 0, so a recycled header does
            // not keep it visible from an earlier bind.
            holderHeader._redBagNode.setVisibility(View.GONE);
            String tip;
            // A positive Overage selects the money wording, with one decimal; otherwise the
            // Integral (bean) wording with whole numbers is used.
            if (_detailInfo.Overage > 0) {
                // huoB is 60% of the stake and huoB2 is the Proportion percentage of it, each
                // raised to at least 0.1. Example: Overage 10 and Proportion 20 give 6.0 and 2.0,
                // while Overage 0.1 gives 0.06, shown as 0.1.
                double huoB = _detailInfo.Overage * 0.6;

                double huoB2 = _detailInfo.Overage * _detailInfo.Proportion / 100;
                if (huoB < 0.1) {
                    huoB = 0.1;
                }
                if (huoB2 < 0.1) {
                    huoB2 = 0.1;
                }
                // isOnLook only changes the wording of the main tip; the extra reward text is the
                // same in both branches.
                if (_detailInfo.isOnLook) {
                    tip = String.format("每日评论给予鼓励，如果目标挑战失败，您将有机会获得<font><big><big>%.1f</big></big></font>元。", huoB);

                    if (_detailInfo.Proportion > 0) {
                        holderHeader._redBagNode.setVisibility(View.VISIBLE);
                        holderHeader._redBagText.setText(Html.fromHtml(String.format("感谢金是给围观并鼓励的人额外奖励，如果目标挑战成功，您有机会获得<font><big><big>%.1f</big></big></font>元感谢金。", huoB2)));
                    }
                } else {
                    tip= String.format("您还未围观，围观后每日评论给予鼓励，如果目标挑战失败，您将有机会获得<font><big><big>%.1f</big></big></font>元。", huoB);

                    if (_detailInfo.Proportion > 0) {
                        holderHeader._redBagNode.setVisibility(View.VISIBLE);
                        holderHeader._redBagText.setText(Html.fromHtml(String.format("感谢金是给围观并鼓励的人额外奖励，如果目标挑战成功，您有机会获得<font><big><big>%.1f</big></big></font>元感谢金。", huoB2)));
                    }
                }

            } else {
                // Integer arithmetic truncates here. Integral 15 gives (int) 9.0 = 9, and with
                // Proportion 20 gives 15*20/100 = 3. Integral 1 gives 0, and with Proportion 5,
                // 15*5/100 gives 0.
                int xuexDou = (int) (_detailInfo.Integral * 0.6);
                int xuexDou2 = _detailInfo.Integral * _detailInfo.Proportion / 100;
                if (_detailInfo.isOnLook) {
                    tip = String.format("每日评论给予鼓励，如果目标挑战失败，您将有机会获得<font><big><big>%d</big></big></font>升学豆。", xuexDou);

                    if (_detailInfo.Proportion > 0) {
                        holderHeader._redBagNode.setVisibility(View.VISIBLE);
                        holderHeader._redBagText.setText(Html.fromHtml(String.format("感谢金是给围观并鼓励的人额外奖励，如果目标挑战成功，您有机会获得<font><big><big>%d</big></big></font>升学豆。", xuexDou2)));
                    }
                } else {
                    tip= String.format("您还未围观，围观后每日评论给予鼓励，如果目标挑战失败，您将有机会获得<font><big><big>%d</big></big></font>升学豆。", xuexDou);

                    if (_detailInfo.Proportion > 0) {
                        holderHeader._redBagNode.setVisibility(View.VISIBLE);
                        holderHeader._redBagText.setText(Html.fromHtml(String.format("感谢金是给围观并鼓励的人额外奖励，如果目标挑战成功，您有机会获得<font><big><big>%d</big></big></font>升学豆。", xuexDou2)));
                    }
                }
            }
            // This tip may be overwritten just below when the viewer is the owner.
            holderHeader._gainTip.setText(Html.fromHtml(tip));

            // The owner sees the loss wording instead, and the extra reward node is hidden
            // whatever Proportion is. The second node with its link to the balance screen appears
            // only when completion is 1.
            if (isSelf) {
                String tip2 = String.format("如果目标挑战失败，您将损失<font><big><big>%.1f</big></big></font>元，要坚持完成目标哦。", _detailInfo.Overage);
                // Any Overage that is not positive falls back to showing Integral.
                if (!(_detailInfo.Overage > 0)) {
                    tip2 = String.format("如果目标挑战失败，您将损失<font><big><big>%d</big></big></font>升学豆，要坚持完成目标哦。", _detailInfo.Integral);
                }
                holderHeader._gainTip.setText(Html.fromHtml(tip2));
                holderHeader._redBagNode.setVisibility(View.GONE);
                if (1 == _detailInfo.completion) {
                    holderHeader._redBagNode2.setVisibility(View.VISIBLE);
                    String tip3 = String.format("目标成功后，挑战金（如有感谢金，则已减去感谢金）将返还到“我的余额”里。&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color=\"#333333\" > 去查看&nbsp;>>></font>");
                    holderHeader.showSuccessTip.setText(Html.fromHtml(tip3));

                    holderHeader._redBagNode2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyBalanceActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }

            }

            // Visibility is decided last and depends only on whether either stake is positive,
            // whatever text was set above.
            if (_detailInfo.Overage > 0 || _detailInfo.Integral > 0) {
                holderHeader._gainTip.setVisibility(View.VISIBLE);
            } else {
                holderHeader._gainTip.setVisibility(View.GONE);
            }
            holderHeader._goal.setText(String.format("%s", Tool.getOkStr(_detailInfo.Title)));
            {
                String reason = Tool.getOkStr(_detailInfo.Intro);
                // With an empty intro, both the reason row and the expandable text are hidden; the
                // click listener is still set either way.
                if (reason.length() > 0) {
                    holderHeader._goalReason.setText(reason);
                    holderHeader._goalReasonNode.setVisibility(View.VISIBLE);
                    holderHeader._content.setText(reason);
                    holderHeader._content.setVisibility(View.VISIBLE);

                } else {
                    holderHeader._goalReasonNode.setVisibility(View.GONE);
                    holderHeader._content.setVisibility(View.GONE);
                }

                holderHeader._goalReasonNode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ActivityGoalReason.class);
                        intent.putExtra("uid", _detailInfo.Uid);
                        intent.putExtra("aid", _detailInfo.Aid);
                        intent.putExtra("content", _detailInfo.Intro);
                        context.startActivity(intent);
                    }
                });
            }
            // completion 1 means success and -1 means failure; any other value keeps the default
            // in-progress image and label that are set first.
            holderHeader._goalState.setBackgroundResource(R.drawable.chanlenging);
            if (1 == _detailInfo.completion) {
                holderHeader._goalState.setBackgroundResource(R.drawable.chalenge_success);
            } else if (-1 == _detailInfo.completion) {
                holderHeader._goalState.setBackgroundResource(R.drawable.chalenge_faile);
            }
            holderHeader._state.setText("[进行中]");
            if (1 == _detailInfo.completion) {
                holderHeader._state.setText("[已完成]");
            } else if (-1 == _detailInfo.completion) {
                holderHeader._state.setText("[失败]");
            }

            // The cost label and value follow the same Overage > 0 test as the tips: ￥ with one
            // decimal, or else the bean count.
            if (_detailInfo.Overage > 0) {
                holderHeader._costName.setText("挑战金");
                holderHeader._cost.setText(String.format("￥%.1f",
                        _detailInfo.Overage));
            } else {
                holderHeader._costName.setText("升学豆");
                holderHeader._cost.setText(""+_detailInfo.Integral);
            }
            // Example: adhereDay 12 and challenDay 30 show "12/30".
            holderHeader._passedDays.setText(String.format("%d/%d", _detailInfo.adhereDay, _detailInfo.challenDay));
            holderHeader._goalDay.setText(String.format("挑战天数：%d/%d天", _detailInfo.adhereDay, _detailInfo.challenDay));
            holderHeader._watchNum.setText(""+_detailInfo.onlookNum);
        } else {
            final HolderItem holderItem = (HolderItem) viewHolder;
            // Nearby rows get consecutive backgrounds. Example: Aid 7 at position 3 gives 10 % 33
            // = 10, which is aaabbb15.
            holderItem.bigBg.setImageResource(BGdrawables.get((data.Aid + i) % BGdrawables.size()));
            // A row's own Motto wins; otherwise the fetched list is cycled by position, e.g.
            // position 6 with 4 mottos uses index 2. With neither available, no text is set.
            if (Tool.isStrOk(data.Motto)) {
                holderItem.tvGeYanContent.setText(data.Motto);
            } else if (geYanList.size() > 0) {
                holderItem.tvGeYanContent.setText(geYanList.get(i % geYanList.size()).getTitle());
            }
            // Feel 0 is handled apart because Feel - 1 would be -1; Feel values from 1 to 5 index
            // the emoji table directly.
            if (data.Feel == 0) {
                holderItem.ivBiaoQing.setImageResource(R.drawable.biaoqing4);
            } else {
                holderItem.ivBiaoQing.setImageResource(drawables.get(data.Feel - 1));
            }
            // The image strip is cleared before refilling because holders are reused, and at most
            // the first 5 pictures are added.
            if (Tool.parseSignPic(data.Src).size() == 0) {
                holderItem.llImages.setVisibility(View.GONE);
            } else {
                holderItem.llImages.setVisibility(View.VISIBLE);
                holderItem.llImages.removeAllViews();
                for (int j = 0; j < Tool.parseSignPic(data.Src).size(); j++) {
                    if (j < 5) {
                        ImageShow imageShow = new ImageShow(context);
                        imageShow.init((String) Tool.parseSignPic(data.Src).get(j));
                        holderItem.llImages.addView(imageShow);
                    }
                }
            }

            if (data.getSignType() == 1) {//signType 0 休假  1 正常
                holderItem.tvSomeDay.setText(Html.fromHtml(String.format("第%d天签到", data.Today)));
                holderItem.tvSomeTime.setText(String.format("%s", Tool.parseServerTimeToStr(data.SignTime)));
                holderItem._time.setText(String.format("%s (第%d天签到)", Tool.parseServerTimeToStr(data.SignTime), data.Today));
            } else {
                // Any sign type other than 1 shows the red rest-day label with no day number.
                holderItem.tvSomeDay.setText(Html.fromHtml("<font color='#bb0000'>休假</font>"));
                holderItem.tvSomeTime.setText(String.format("%s", Tool.parseServerTimeToStr(data.SignTime)));
                holderItem._time.setText(String.format("%s (休假)", Tool.parseServerTimeToStr(data.SignTime)));
            }


            // A count of zero or below shows "0"; larger counts go through getNumToK.
            if (data.ReplyNum <= 0) {
                holderItem._replyText.setText("0");
            } else {
                holderItem._replyText.setText(Tool.getNumToK(data.ReplyNum));
            }

            holderItem._zanNum.setText("");
            if (data.Likes > 0) {
                holderItem._zanNum.setText("" + data.Likes);
            } else {
                holderItem._zanNum.setText("0");
            }
            // One listener serves both the reply button and the content text, and opens the
            // sign-in detail for this record's Sid and Aid.
            View.OnClickListener goAllComment = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalSignContent.class);
                    intent.putExtra("sid", data.Sid);
                    intent.putExtra("aid", data.Aid);
                    context.startActivity(intent);
                }
            };
            holderItem.btReply.setOnClickListener(goAllComment);
            holderItem._content.setOnClickListener(goAllComment);
            // These finals capture this bind's views and like count for use in the asynchronous
            // callback.
            final RadioButton radioButton = holderItem._zan;
            final TextView zanNum = holderItem._zanNum;
            final int likeNum = data.Likes;
            final View btZan = holderItem._btZan;
            holderItem._btZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is already liked sends no second request.
                    if (radioButton.isChecked()) {
                        return;
                    }
                    // Logged-out users are sent to registration instead of making the request.
                    if (DataManager.getInstance().isLogin()) {
                        Net.ReqGoal.ReqGoalLike reqGoalLike = new Net.ReqGoal.ReqGoalLike();
                        reqGoalLike.aid = data.Aid;
                        reqGoalLike.sid = data.Sid;
                        reqGoalLike.type = 0;
                        NetManager.getInstance().goalLike(reqGoalLike, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                // Only HTTP 200 is handled; the server message is shown whether or
                                // not ret_success is set.
                                if (200 == response.code()) {
                                    Net.back body = response.body();
                                    Tool.Tip(body.ret_msg, context);
                                    if (body.ret_success) {
                                        // On success the count becomes the bind-time count plus
                                        // one (4 becomes 5), and the record is updated as well, so
                                        // a later rebind shows the same state.
                                        radioButton.setChecked(true);
                                        btZan.setClickable(false);
                                        zanNum.setText("" + (likeNum + 1));
                                        data.isLike = true;
                                        data.Likes = likeNum + 1;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Net.back> call, Throwable t) {

                            }
                        });

                    } else {
                        Tool.wantUserToRegist(context);
                    }
                }
            });

            // Like state is restored from data on every bind; a successful click also records it
            // in data.
            if (data.isLike) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            holderItem._content.setText(Tool.getOkStr(data.Content));
            // srcBig receives the raw Src value, while the thumbnails shown come from parsing
            // SrcMin.
            holderItem.allPic.srcBig = data.Src;
            holderItem.allPic.refreshWithPic(Tool.parseSingPic(data.SrcMin));
        }
    }


    /**
     * Sign-in row holder. Its fields are package-visible so that
     * AdapterGoalContent$HolderItem_ViewBinding can assign them during ButterKnife.bind in the
     * constructor.
     */
    class HolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView _time;
        @BindView(R.id.bigBg)
        ImageView bigBg;
        @BindView(R.id.ivBiaoQing)
        ImageView ivBiaoQing;
        @BindView(R.id.tvGeYanContent)
        TextView tvGeYanContent;
        @BindView(R.id.btReply)
        View btReply;
        @BindView(R.id.tvSomeDay)
        TextView tvSomeDay;
        @BindView(R.id.replyText)
        TextView _replyText;
        @BindView(R.id.tvSomeTime)
        TextView tvSomeTime;
        @BindView(R.id.llImages)
        LinearLayout llImages;
        @BindView(R.id.btZan)
        View _btZan;
        @BindView(R.id.zanNum)
        TextView _zanNum;
        @BindView(R.id.zan)
        RadioButton _zan;
        @BindView(R.id.content)
        ExpandableTextViewOne _content;
        @BindView(R.id.allPic)
        NinePic allPic;

        public HolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder, filled the same way by AdapterGoalContent$HolderHeader_ViewBinding when
     * its constructor calls ButterKnife.bind.
     */
    class HolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView _head;
        @BindView(R.id.name)
        NameAndFlag _name;
        @BindView(R.id.gainTip)
        TextView _gainTip;
        @BindView(R.id.location)
        TextView _location;
        @BindView(R.id.grade)
        TextView _grade;
        @BindView(R.id.sex)
        ImageView _sex;
        @BindView(R.id.goal)
        TextView _goal;
        @BindView(R.id.state)
        TextView _state;
        @BindView(R.id.goalTime)
        TextView _goalTime;
        @BindView(R.id.goalState)
        ImageView _goalState;
        @BindView(R.id.cost)
        TextView _cost;
        @BindView(R.id.costName)
        TextView _costName;
        @BindView(R.id.passedDays)
        TextView _passedDays;
        @BindView(R.id.goalDay)
        TextView _goalDay;
        @BindView(R.id.watchNum)
        TextView _watchNum;
        @BindView(R.id.goalReason)
        TextView _goalReason;
        @BindView(R.id.content)
        ExpandableTextView _content;
        @BindView(R.id.goalReasonNode)
        View _goalReasonNode;
        @BindView(R.id.redBagNode)
        View _redBagNode;
        @BindView(R.id.redBagNode2)
        View _redBagNode2;
        @BindView(R.id.redBagText)
        TextView _redBagText;
        @BindView(R.id.showSuccessTip)
        TextView showSuccessTip;
        @BindView(R.id.btWatchUserList)
        View _btWatchUserList;

        public HolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
