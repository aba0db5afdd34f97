/*
 * Backs the list on the sign-in detail screen: row 0 shows the sign-in itself and each later row
 * shows one reply to it. reresh loads a GoalSignInfo, putting an empty placeholder at index 0 for
 * the header and the Commemt replies after it, and add appends further replies. onBindViewHolder
 * fills HolderHeader from _signInfo and each HolderItem from its own SignCommemtInfo. Like, watch
 * and report taps send requests through NetManager and change only the tapped views on success,
 * while reply taps are handed to _fatherNode.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.LoadingDlg;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.net.ExpandableTextViewOne;
import com.mimeza.gaokaocountdown.widget.ExpandableTextView;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;
import com.mimeza.gaokaocountdown.widget.TextViewEx;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//签到详情回复对方的adapter
public class AdapterGoalSignContent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder to choose between
     * the header layout and the reply layout.
     */
    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    /**
     * Position of the header row. It is -1 until reresh runs and 0 afterwards, so before the first
     * reresh every row is treated as a reply.
     */
    private int headerIndex = -1;
    private Context context;
    /**
     * Row models in display order. After reresh, index 0 holds an empty placeholder whose fields
     * are never read; it only keeps list indices equal to adapter positions.
     */
    private ArrayList<Net.ReqGoal.SignCommemtInfo> _data = new ArrayList<Net.ReqGoal.SignCommemtInfo>();
    /**
     * Screen that receives reply targets. It is set from outside, and every use checks it for
     * null, so reply taps do nothing while it is unset.
     */
    public ActivityGoalSignContent _fatherNode;

    /**
     * Sign-in shown in the header, set only by reresh. Header binding and reply likes both
     * dereference it, so they need reresh to have run first.
     */
    private Net.ReqGoal.GoalSignInfo _signInfo;


    /**
     * Java runs the field initializers before this body, including those declared further down for
     * geYanList, BGdrawables and drawables, so those lists exist when getSignTipList fills them.
     */
    public AdapterGoalSignContent(Context context) {
        super();
        this.context = context;
        getSignTipList();
    }

    /**
     * Motto texts used by the header when the sign-in has none of its own; empty until the request
     * from getSignTipList succeeds.
     */
    private List<GeYanListBean.RetDataBean> geYanList = new ArrayList<>();

    /**
     * Starts the asynchronous motto request and, without waiting for its answer, fills the mood
     * and background image lists. Each list is cleared first, so a repeat call refills the lists
     * rather than appending to them.
     */
    protected void getSignTipList() {

        NetManager.getInstance().AimsSignShareList(new Callback<GeYanListBean>() {
            @Override
            public void onResponse(Call<GeYanListBean> call, Response<GeYanListBean> response) {
                // The shared loading dialog is hidden on any HTTP answer. onFailure does nothing,
                // so after a failed request both the dialog and geYanList stay as they were.
                LoadingDlg.hideLoading();

                GeYanListBean signTipBean = response.body();
                if (signTipBean != null && signTipBean.isRet_success()) {
                    // The list is replaced rather than merged, and no change is signalled, so the
                    // new mottos appear only the next time the header is bound.
                    geYanList = signTipBean.getRet_data();
                }
            }

            @Override
            public void onFailure(Call<GeYanListBean> call, Throwable t) {

            }
        });


        // Order matters here: the header uses index Feel - 1, so Feel 1 shows biaoqing1, 2 shows
        // biaoqing4, 3 shows biaoqing2, 4 shows biaoqing5 and 5 shows biaoqing3.
        drawables.clear();
        drawables.add(R.drawable.biaoqing1);
        drawables.add(R.drawable.biaoqing4);
        drawables.add(R.drawable.biaoqing2);
        drawables.add(R.drawable.biaoqing5);
        drawables.add(R.drawable.biaoqing3);

        // There are 33 backgrounds, chosen by (Aid + Today) modulo the list size. For Aid 10 and
        // Today 30, 40 % 33 = 7, which selects aaabbb11.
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
     * Appends a page of replies after the current rows and signals only the inserted range, so
     * existing rows are not rebound. An empty page inserts nothing. data must be non-null, since
     * its size is read.
     */
    public void add(ArrayList<Net.ReqGoal.SignCommemtInfo> data) {
        int last = _data.size();
        _data.addAll(last, data);
        notifyItemRangeInserted(last, data.size());
    }

    /**
     * Replaces every row with one sign-in: the placeholder at index 0 becomes the header and the
     * Commemt replies follow. Three replies give four rows, with the first reply at position 1.
     * Commemt must be non-null for addAll, and the whole list is redrawn.
     */
    public void reresh(Net.ReqGoal.GoalSignInfo data) {
        _data.clear();
        headerIndex = -1;
        headerIndex = 0;
        _data.add(new Net.ReqGoal.SignCommemtInfo());
        _signInfo = data;
        _data.addAll(data.Commemt);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the header position inflates
        // item_goal_sign_head; any other value gets the reply layout.
        if (viewType == HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_goal_sign_head, parent, false);
            return new HolderHeader(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_goal_sign_reply, parent, false);
            return new HolderItem(v);
        }
    }


    @Override
    public int getItemCount() {

        // The count includes the header placeholder, so a loaded sign-in with no replies still has
        // one row.
        return _data.size();
    }


    @Override
    public int getItemViewType(int position) {
        return (position == headerIndex) ? HEADER : NORMAL;
    }

    /**
     * Background drawable ids filled by getSignTipList and read only when the header is bound.
     */
    private List<Integer> BGdrawables = new ArrayList<>();

    /**
     * Mood drawable ids: five entries, in the order set by getSignTipList.
     */
    private List<Integer> drawables = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        Net.ReqGoal.SignCommemtInfo data = _data.get(position);
        // A null model is skipped, and the reused row keeps showing its previous content. The
        // header placeholder itself is never null.
        if (data == null) return;

        //header
        if (getItemViewType(position) == HEADER) {
            final HolderHeader holder = (HolderHeader) _holder;
            // The avatar is loaded only for a non-empty address; otherwise no image call is made
            // and the view keeps whatever it showed last.
            String headUrl = Tool.getOkStr(_signInfo.Avator);
            if (headUrl != null && headUrl.length() > 0) {
                DataManager.getInstance().refreshOtherHead(context, holder._head, headUrl);
            }
            holder.btThankTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showThankTip(context);
                }
            });
            holder._head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(_signInfo.Uid, context);
                }
            });
            // Holders are reused, so both branches set visibility explicitly. The sex icon, like
            // state and watch button below are reset the same way on every bind.
            if (_signInfo.IsEnd) {
                holder._doneFlag.setVisibility(View.VISIBLE);
            } else {
                holder._doneFlag.setVisibility(View.GONE);
            }

            Net.ReqAsk.AskReplyContent _askData = new Net.ReqAsk.AskReplyContent();
            _askData.NikeName = _signInfo.NikeName;
            _askData.UserType = _signInfo.Type;
            holder._name.setName(_signInfo.NikeName);
            holder._name.setJob(_signInfo.Type);
            holder._grade.setText("");
            holder._grade.setText(Tool.getGrade(_signInfo.Grade, _signInfo.Year));
            holder._location.setText(Tool.getOkStr(_signInfo.Province));
            // The icon starts as sex_1 and switches to sex_0 only when Male is 2, so any other
            // value shows sex_1.
            holder._sex.setImageResource(R.drawable.sex_1);
            if (2 == _signInfo.Male) {
                holder._sex.setImageResource(R.drawable.sex_0);
            }
            holder._goal.setText(Tool.getOkStr(_signInfo.Title));
            holder._goal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalContent.class);
                    intent.putExtra("uid", _signInfo.Uid);
                    intent.putExtra("aid", _signInfo.Aid);
                    context.startActivity(intent);
                }
            });
            holder._time.setText(Tool.parseServerTimeToStr(_signInfo.SignTime));
            holder._content.setText(Tool.getOkStr(_signInfo.Content));
            holder.allPic.srcBig = _signInfo.Src;
            holder.allPic.refreshWithPic(Tool.parseSingPic(_signInfo.SrcMin));
            holder._cost.setText(_signInfo.Integral + "");
            // Shows the days kept out of the challenge length; for example, SignNum 5 and
            // ChallenDay 21 give 已坚持5/21天.
            holder._costDays.setText(String.format("已坚持%d/%d天", _signInfo.SignNum, _signInfo.ChallenDay));
            // A positive count is shown with a leading space; zero or less shows the word 评论
            // instead.
            if (_signInfo.CommentNum > 0) {
                holder._replyNum.setText(String.format(" %d", _signInfo.CommentNum));
            } else {
                holder._replyNum.setText("评论");
            }

            holder.goalCash.setText(String.format("挑战金￥%d", _signInfo.Overage));
            // The thank money is Overage times Proportion percent, formatted as a float with one
            // decimal. For example, Overage 50 and Proportion 20 give 1000 / 100.0 = 10.0, shown
            // as 感谢金￥10.0.
            holder.goalThankCash.setText(String.format("感谢金￥%.1f", _signInfo.Overage * _signInfo.Proportion / 100.0F));

            // The sign-in's own Motto is preferred. Otherwise a fetched motto is picked by
            // position modulo the list size, and since the header sits at position 0 this is the
            // first entry. With no mottos fetched, the text is left unchanged.
            if (Tool.isStrOk(_signInfo.Motto)) {
                holder.tvGeYanContent.setText(_signInfo.Motto);
            } else {
                if (geYanList.size() > 0) {
                    holder.tvGeYanContent.setText(geYanList.get(position % geYanList.size()).getTitle());
                }
            }
            // Feel 0 falls back to biaoqing4, the same image as Feel 2. Values 1 to 5 map to
            // indices 0 to 4 of drawables.
            if (_signInfo.Feel == 0) {
                holder.ivBiaoQing.setImageResource(R.drawable.biaoqing4);
            } else {
                holder.ivBiaoQing.setImageResource(drawables.get(_signInfo.Feel - 1));
            }

            holder.bigBg.setImageResource(BGdrawables.get((_signInfo.Aid + _signInfo.Today) % BGdrawables.size()));

            // The watch button is hidden when the viewer already watches this sign-in, or when the
            // viewer is logged in and their uid equals the sign-in's Uid.
            if (_signInfo.isOnLook || (DataManager.getInstance().isLogin() && _signInfo.Uid == DataManager.getInstance().getUserInfo().uid)) {
                holder._watchThisGoal.setVisibility(View.GONE);
            } else {
                holder._watchThisGoal.setVisibility(View.VISIBLE);
            }

            // Both this tap and the reply button target the sign-in itself, passing id 0 and the
            // author's nickname, rather than any reply.
            holder._content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_fatherNode != null) {
                        _fatherNode.setTalkToId(0, _signInfo.NikeName, "", true);
                    }
                }
            });
            holder.RlBtReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_fatherNode != null) {
                        _fatherNode.setTalkToId(0, _signInfo.NikeName, "", true);
                    }
                }
            });

            // Opens goal creation with autoCreate set and this sign-in's Title passed as goalName.
            holder._makeThisGoal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalCreateIndex.class);
                    intent.putExtra("autoCreate", true);
                    intent.putExtra("goalName", _signInfo.Title);
                    context.startActivity(intent);
                }
            });

            // Watching requires a login; without one the user is prompted to register and no
            // request is sent.
            holder._watchThisGoal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //关注
                    if (DataManager.getInstance().isLogin()) {

                        NetManager.getInstance().sendWatchGoal(_signInfo.Aid, _signInfo.Sid, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                // Only an HTTP 200 answer is acted on. In that case ret_msg is
                                // shown as a tip whether or not ret_success is set; network
                                // failures are dropped silently.
                                if (response.code() == 200) {
                                    Net.back _back = response.body();
                                    if (_back.ret_success) {
                                        //围观成功
                                        final View normal_dialog = LayoutInflater.from(context).inflate(R.layout.dlg_common2, null);
                                        // 0x00000000 is fully transparent, so only the inflated
                                        // layout's own drawing shows inside the dialog.
                                        normal_dialog.setBackgroundColor(0x00000000);

                                        TextView title = (TextView) normal_dialog.findViewById(R.id.title);
                                        title.setText("围观成功");

                                        TextView content = (TextView) normal_dialog.findViewById(R.id.content);
                                        content.setText(Tool.getOkStr("要记得来监督Ta有没有认真完成目标，每天鼓励Ta（点赞、评论），为Ta提供更多的动力。点赞评论越多获得的升学豆越多！"));

                                        // show() returns the dialog, which both button listeners
                                        // capture so they can dismiss it.
                                        final AlertDialog dialog = new AlertDialog.Builder(context).setView(normal_dialog).show();

                                        TextView btLeft = (TextView) normal_dialog.findViewById(R.id.btLeft);
                                        btLeft.setText("我知道啦");
                                        btLeft.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });

                                        TextView btRight = (TextView) normal_dialog.findViewById(R.id.btRight);
                                        btRight.setText("查看详情");
                                        btRight.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(context, ActivityGoalContent.class);
                                                intent.putExtra("uid", _signInfo.Uid);
                                                intent.putExtra("aid", _signInfo.Aid);
                                                context.startActivity(intent);
                                            }
                                        });

                                        dialog.setCancelable(true);
                                        // v is the tapped watch view itself, so it is hidden at
                                        // once without waiting for a rebind.
                                        v.setVisibility(View.GONE);
                                    }
                                    Tool.Tip(_back.ret_msg, context);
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
            //点赞数量
            holder._zanNum.setText("");
            // With zero likes the header count is left blank, whereas reply rows show 点赞 in that
            // case.
            if (_signInfo.Likes > 0) {
                holder._zanNum.setText("" + _signInfo.Likes);
            } else {
                holder._zanNum.setText("");
            }
            //点赞
            final RadioButton radioButton = holder._zan;
            final TextView zanNum = holder._zanNum;
            final int likeNum = _signInfo.Likes;
            final View btZan = holder._btZan;
            holder._btZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked button means the sign-in is already liked, so a further tap sends
                    // nothing.
                    if (radioButton.isChecked()) return;

                    if (DataManager.getInstance().isLogin()) {
                        Net.ReqGoal.ReqGoalLike _like = new Net.ReqGoal.ReqGoalLike();
                        _like.aid = _signInfo.Aid;
                        _like.sid = _signInfo.Sid;
                        // type 0 likes the sign-in itself, identified by Aid and Sid; reply likes
                        // below use type 1.
                        _like.type = 0;
                        NetManager.getInstance().goalLike(_like, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                if (200 == response.code()) {
                                    Net.back _back = response.body();
                                    Tool.Tip(_back.ret_msg, context);
                                    if (_back.ret_success) {
                                        radioButton.setChecked(true);
                                        // Besides checking the button, the tap target is made
                                        // unclickable so this view cannot send the like again.
                                        btZan.setClickable(false);
                                        zanNum.setText("" + (likeNum + 1));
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
            // The like state is set on every bind, because the holder may have shown another row
            // before.
            if (_signInfo.IsLike) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        } else
        //子节点
        {
            final HolderItem holder = (HolderItem) _holder;
            // Loads the reply author's avatar only when the address is non-empty, as the header
            // does.
            String headUrl = Tool.getOkStr(data.RAvator);
            if (headUrl != null && headUrl.length() > 0) {
                DataManager.getInstance().refreshOtherHead(context, holder._head, headUrl);
            }
            // Replying to a reply passes its Cid and author to _fatherNode and also calls
            // showTalk, which the header's reply taps do not.
            holder._btReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_fatherNode != null) {
                        _fatherNode.setTalkToId(data.Cid, data.RNikeName, "", true);
                        _fatherNode.showTalk(true);
                    }
                }
            });

            holder._head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(data.CUid, context);
                }
            });

            Net.ReqAsk.AskReplyContent _askData = new Net.ReqAsk.AskReplyContent();
            _askData.NikeName = data.RNikeName;
            _askData.UserType = data.RUType;
            holder._name.setName(Tool.getOkNick(data.RNikeName));
            holder._name.setJob(data.RUType);

            // The reason dialog opens for every user; the login check happens only once a reason
            // is sent, and then a type 2 report for the reply's Cid is posted.
            holder._btJb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showJbReasonDlg(new Tool.IJbReason() {
                        @Override
                        public void onSendJb(String reason) {
                            if (DataManager.getInstance().isLogin()) {
                                Net.ReqGoal.ReqReport _rep = new Net.ReqGoal.ReqReport();
                                _rep.oid = data.Cid;
                                _rep.type = 2;
                                _rep.reason = reason;
                                NetManager.getInstance().goalReport(_rep, new Callback<Net.back>() {
                                    @Override
                                    public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                        // A 200 answer shows ret_msg; failures and other codes
                                        // show nothing.
                                        if (200 == response.code()) {
                                            Net.back _back = response.body();
                                            Tool.Tip(_back.ret_msg, context);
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
                    }, context);
                }
            });

            // For Type 1 replies the quoted comment is appended after a blank line when both its
            // nickname and its content are non-null, for example 好, then a blank line, then @A:加油,
            // with the nickname passed through Tool.getOkNick. data.Comment must be non-null for
            // Type 1.
            String replyContent = Tool.getOkStr(data.Content);
            if (data.Type == 1) {
                if (data.Comment.NickName != null && data.Comment.Content != null) {
                    replyContent += String.format("\n\n@%s:%s", Tool.getOkNick(data.Comment.NickName), data.Comment.Content);
                }
            }
            holder._expandText.setText(replyContent);

            holder._zanNum.setText("");
            // With zero likes the count shows the word 点赞, unlike the header, which leaves it
            // blank.
            if (data.ReplyLikes > 0) {
                holder._zanNum.setText("" + data.ReplyLikes);
            } else {
                holder._zanNum.setText("点赞");
            }
            holder._time.setText(Tool.parseServerTimeToStr(data.CreateTime));
            //应该是说的单纯的点击事件
            holder._bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_fatherNode != null) {

                    }
                }
            });

            final RadioButton radioButton = holder._zan;
            final TextView zanNum = holder._zanNum;
            final int likeNum = data.ReplyLikes;
            final View btZan = holder._btZan;
            // Works like the header like, but with type 1, sid set to the reply's Cid, and aid
            // taken from the loaded sign-in, so reresh must have run first.
            holder._btZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (radioButton.isChecked()) return;

                    if (DataManager.getInstance().isLogin()) {
                        Net.ReqGoal.ReqGoalLike _like = new Net.ReqGoal.ReqGoalLike();
                        _like.aid = _signInfo.Aid;
                        _like.sid = data.Cid;
                        _like.type = 1;
                        NetManager.getInstance().goalLike(_like, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                if (200 == response.code()) {
                                    Net.back _back = response.body();
                                    Tool.Tip(_back.ret_msg, context);
                                    if (_back.ret_success) {
                                        radioButton.setChecked(true);
                                        btZan.setClickable(false);
                                        zanNum.setText("" + (likeNum + 1));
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

            // The like state is restored on every bind from RLike, since holders are reused.
            if (data.RLike) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }//end else
    }


    /**
     * Header row views. ButterKnife.bind in the constructor fills these fields through
     * AdapterGoalSignContent$HolderHeader_ViewBinding, which it finds by class name.
     */
    class HolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView _head;

        @BindView(R.id.btThankTip)
        TextViewEx btThankTip;

        @BindView(R.id.name)
        NameAndFlag _name;

        @BindView(R.id.sex)
        ImageView _sex;

        @BindView(R.id.grade)
        TextView _grade;

        @BindView(R.id.cost)
        TextView _cost;

        @BindView(R.id.goal)
        TextView _goal;

        @BindView(R.id.content)
        ExpandableTextViewOne _content;

        @BindView(R.id.btZan)
        View _btZan;

        @BindView(R.id.makeThisGoal)
        LinearLayout _makeThisGoal;

        @BindView(R.id.goalCash)
        TextView goalCash;

        @BindView(R.id.goalThankCash)
        TextView goalThankCash;

        @BindView(R.id.tvGeYanContent)
        TextView tvGeYanContent;

        @BindView(R.id.ivBiaoQing)
        ImageView ivBiaoQing;

        @BindView(R.id.bigBg)
        ImageView bigBg;

        @BindView(R.id.rlFocus)
        RelativeLayout _watchThisGoal;

        @BindView(R.id.btFocus)
        TextView btFocus;

        @BindView(R.id.btCancelFocus)
        TextView btCancelFocus;

        @BindView(R.id.time)
        TextView _time;

        @BindView(R.id.costDays)
        TextView _costDays;

        @BindView(R.id.replyText)
        TextView _replyNum;

        @BindView(R.id.zanNum)
        TextView _zanNum;

        @BindView(R.id.zan)
        RadioButton _zan;

        @BindView(R.id.allPic)
        NinePic allPic;

        @BindView(R.id.location)
        TextView _location;

        @BindView(R.id.btReply)
        RelativeLayout RlBtReply;

        @BindView(R.id.doneFlag)
        View _doneFlag;

        @BindView(R.id.bt)
        View _bt;

        public HolderHeader(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Reply row views, filled the same way through AdapterGoalSignContent$HolderItem_ViewBinding.
     * _content and _showAll are bound, but this adapter writes text only to _expandText.
     */
    class HolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView _head;

        @BindView(R.id.name)
        NameAndFlag _name;

        @BindView(R.id.time)
        TextView _time;

        @BindView(R.id.id_source_textview)
        TextView _content;

        @BindView(R.id.btZan)
        View _btZan;

        @BindView(R.id.zanNum)
        TextView _zanNum;

        @BindView(R.id.zan)
        RadioButton _zan;

        @BindView(R.id.bt)
        View _bt;

        @BindView(R.id.id_expand_textview)
        TextView _showAll;

        @BindView(R.id.expandText)
        ExpandableTextView _expandText;

        @BindView(R.id.btJb)
        View _btJb;

        @BindView(R.id.btReply)
        View _btReply;

        public HolderItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
