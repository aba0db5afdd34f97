/*
 * Shows one list of messages whose kind is fixed for the whole list by _msgType. Types 1 and 2 use
 * reply rows, type 5 uses goal-watch rows, type 4 a cash variant of the system row, and type 3 or
 * any other value the system row. refreshMsg sets the type and replaces the data, putting in a
 * blank placeholder item marked by nodataIndex when the result is empty, and addMsg appends
 * further items. onBindViewHolder fills each row from an AskReplyMsgItem and attaches click
 * listeners that start the matching detail or reply activity with ids taken from that item.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskDetail;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskReply;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalContent;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSignContent;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyMsgDetail extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int NORMAL = 0x01;//第一种布局
    public final static int NODATA = 0x02;//第二种布局

    /**
     * Starts at 3, so a list shown before any refreshMsg uses the system row.
     */
    private int _msgType = 3;
    /**
     * Position of the blank placeholder item, or -1 when every item is a real message.
     */
    private int nodataIndex = -1;

    private List<Net.ReqMsg.AskReplyMsgItem> _data = new ArrayList<Net.ReqMsg.AskReplyMsgItem>();

    private Context context;

    public AdapterMyMsgDetail(Context context) {
        this.context = context;
    }

    /**
     * Appends after the items already present and leaves nodataIndex as it is; an empty arr
     * inserts nothing.
     */
    public void addMsg(List<Net.ReqMsg.AskReplyMsgItem> arr) {
        int start = _data.size();
        _data.addAll(arr);
        notifyItemRangeInserted(start, arr.size());
    }

    public void refreshMsg(List<Net.ReqMsg.AskReplyMsgItem> arr, int msgType) {
        // The type must be stored before notifyDataSetChanged because view creation, view types
        // and binding all read it, so switching types makes the rows be rebuilt with the matching
        // holder class.
        _msgType = msgType;

        _data.clear();
        nodataIndex = -1;
        if (arr.size() > 0) {
            _data.addAll(arr);
        } else {
            // A blank item fills the single placeholder slot, so getItemCount is 1 and position 0
            // maps to the no-data row.
            _data.add(new Net.ReqMsg.AskReplyMsgItem());
            nodataIndex = 0;
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NODATA) {
            MyHolderNoData myholder = new MyHolderNoData(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false));
            return myholder;
        } else{
            if(_msgType == 3){
                MyHolderSystem myHolder = new MyHolderSystem(LayoutInflater.from(context).inflate(R.layout.item_msg_type_system, parent, false));
                return myHolder;
            }

            if(_msgType == 2 || _msgType == 1) {
                MyHolderReply myHolder = new MyHolderReply(LayoutInflater.from(context).inflate(R.layout.item_msg_type_ask_reply, parent, false));
                return myHolder;
            }

            if(_msgType == 4) {
                MyHolderSystem myHolder = new MyHolderSystem(LayoutInflater.from(context).inflate(R.layout.item_msg_type_goal_watch_cash, parent, false));
                return myHolder;
            }

            if(_msgType == 5) {
                HolderGoalWatch myHolder = new HolderGoalWatch(LayoutInflater.from(context).inflate(R.layout.item_msg_type_goal_watch, parent, false));
                return myHolder;
            }

            // Any type outside 1 to 5 falls back to the system layout.
            MyHolderSystem myHolder = new MyHolderSystem(LayoutInflater.from(context).inflate(R.layout.item_msg_type_system, parent, false));
            return myHolder;
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the placeholder position yields NODATA (2); message rows get the type-tagged value,
        // for example type 5 gives (5 << 2) | 1 = 21.
        if(position == nodataIndex){
            return NODATA;
        }else{
            // The list-wide message type is part of the view type, so holders built for another
            // type are never rebound. The low bits stay NORMAL and can never equal NODATA.
            return (_msgType << 2) | NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        final Net.ReqMsg.AskReplyMsgItem info = _data.get(position);

        // A null entry is skipped, leaving the row's views as they were.
        if (info == null) return;

        if(viewType != NODATA) {
            if (_msgType == 3) {
                MyHolderSystem myHolderSystem = (MyHolderSystem) holder;
                // System rows carry no action, so any listener left from an earlier binding of
                // this recycled holder is removed.
                myHolderSystem._bt.setOnClickListener(null);
                myHolderSystem._content.setText(info.Content);
                myHolderSystem._time.setText(Tool.parserServerTime(info.CreateTime));
                if(info.isNew){
                    myHolderSystem._newFlag.setVisibility(View.VISIBLE);
                }else{
                    myHolderSystem._newFlag.setVisibility(View.GONE);
                }
            } else if(_msgType == 5) {
                HolderGoalWatch holderGoalWatch = (HolderGoalWatch)holder;

                // The nickname and title go into an HTML template rendered by Html.fromHtml, so
                // the title appears in the green font color.
                String txt = String.format("%s围观了你的目标【<font color='#43c118'>%s</font>】!", Tool.getOkNick(info.NikeName), Tool.getOkStr(info.Title));
                holderGoalWatch._content.setText(Html.fromHtml(txt));

                // Head, name, grade, sex, time and the new flag are shared with reply rows and are
                // set by refreshBaseInfo.
                holderGoalWatch.refreshBaseInfo(info);

                // Tapping the row opens the goal named by the message's Uid and Aid.
                holderGoalWatch._bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ActivityGoalContent.class);
                        intent.putExtra("uid", info.Uid);
                        intent.putExtra("aid", info.Aid);
                        context.startActivity(intent);
                    }
                });
            } else if(_msgType == 4) {
                MyHolderSystem myHolderSystem = (MyHolderSystem) holder;
                // %.2f prints Balance with exactly two decimals, so 3.5 shows as 3.50.
                String txt = String.format("围观目标【<font color='#43c118'>%s</font>】，得到了%.2f元！", info.Title, info.Balance);
                myHolderSystem._content.setText(Html.fromHtml(txt));
                // Cash rows show the full date and time instead of the Tool.parserServerTime form
                // used for the other types.
                myHolderSystem._time.setText(Tool.parserServerTimeWithFormat(info.CreateTime, "yyyy-MM-dd HH:mm:ss"));
                if(info.isNew){
                    myHolderSystem._newFlag.setVisibility(View.VISIBLE);
                }else{
                    myHolderSystem._newFlag.setVisibility(View.GONE);
                }

                myHolderSystem._bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ActivityGoalContent.class);
                        intent.putExtra("uid", info.Uid);
                        intent.putExtra("aid", info.Aid);
                        context.startActivity(intent);
                    }
                });
            } else if(_msgType == 2) {
                MyHolderReply myHolderReply = (MyHolderReply) holder;
                String txt = String.format("回复了你的问题<font color='#43c118'>%s</font>", Tool.getOkStr(info.Question));
                myHolderReply._content.setText(Html.fromHtml(txt));
                myHolderReply._atUser.setText(Tool.getOkStr(info.Content));

                // One listener on both text views opens the question detail with its Qid and the
                // reply content, while the write button instead opens the reply editor and also
                // passes the Qrid.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ActivityAskDetail.class);
                        intent.putExtra("qid", info.Qid);
                        intent.putExtra("content", info.Content);
                        context.startActivity(intent);
                    }
                };

                myHolderReply._content.setOnClickListener(listener);
                myHolderReply._atUser.setOnClickListener(listener);

                myHolderReply._btWrite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ActivityAskReply.class);
                        intent.putExtra("qid", info.Qid);
                        intent.putExtra("qrid", info.Qrid);
                        intent.putExtra("content", info.Content);
                        context.startActivity(intent);
                    }
                });

                myHolderReply.refreshBaseInfo(info);
            } else if(_msgType == 1) {
                MyHolderReply myHolderReply = (MyHolderReply) holder;
                // Today fills the day number of the sign-in, so a Today of 7 produces 第7天.
                String txt = String.format("对你的目标<font color='#43c118'>%s</font>的第%d天签到进行了评论", Tool.getOkStr(info.Title), info.Today);
                myHolderReply._content.setText(Html.fromHtml(txt));
                myHolderReply._atUser.setText(Tool.getOkStr(info.Content));

                // For sign-in comments the two text views and the write button all share this
                // listener and open the sign-in entry by Sid and Aid.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ActivityGoalSignContent.class);
                        intent.putExtra("sid", info.Sid);
                        intent.putExtra("aid", info.Aid);
                        context.startActivity(intent);
                    }
                };

                myHolderReply._content.setOnClickListener(listener);
                myHolderReply._atUser.setOnClickListener(listener);

                myHolderReply._btWrite.setOnClickListener(listener);

                myHolderReply.refreshBaseInfo(info);
            }
        }
    }

    class MyHolderNoData extends RecyclerView.ViewHolder {
        public MyHolderNoData(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for system rows (type 3) and cash rows (type 4); both layouts supply the same four
     * ids.
     */
    class MyHolderSystem extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView _content;
        @BindView(R.id.time)
        TextView _time;
        @BindView(R.id.newFlag)
        TextView _newFlag;
        @BindView(R.id.bt)
        View _bt;

        public MyHolderSystem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for reply rows of types 1 and 2, which adds the avatar, author details, quoted text
     * and write button.
     */
    class MyHolderReply extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView _head;

        @BindView(R.id.name)
        TextView _name;

        @BindView(R.id.grade)
        TextView _grade;

        @BindView(R.id.sex)
        ImageView _sex;

        @BindView(R.id.content)
        TextView _content;
        @BindView(R.id.atUser)
        TextView _atUser;
        @BindView(R.id.time)
        TextView _time;
        @BindView(R.id.btWrite)
        View _btWrite;
        @BindView(R.id.newFlag)
        View _newFlag;

        public MyHolderReply(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the author block common to reply rows; the listener captures info, so each rebind
         * replaces it with one for the new item.
         */
        public void refreshBaseInfo(final Net.ReqMsg.AskReplyMsgItem info){
            DataManager.getInstance().refreshOtherHead(context, _head, info.Avator, false);
            _head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.Uid, context);
                }
            });

            // Tool.getNameAndJob takes an AskReplyContent, so one is built carrying only the
            // nickname and user type.
            Net.ReqAsk.AskReplyContent replyContent = new Net.ReqAsk.AskReplyContent();
            replyContent.NikeName = info.NikeName;
            replyContent.Type = info.UType;
            _name.setText(Tool.getNameAndJob(replyContent));
            _grade.setText(Tool.getGrade(info.Grade, info.Year));

            // The default icon is set first so that a recycled holder never keeps the other icon;
            // a Male of 2 switches to sex_0 and any other value keeps sex_1.
            _sex.setImageResource(R.drawable.sex_1);
            if(2 == info.Male){
                _sex.setImageResource(R.drawable.sex_0);
            }

            _time.setText(Tool.parserServerTime(info.CreateTime));

            if(info.isNew){
                _newFlag.setVisibility(View.VISIBLE);
            }else{
                _newFlag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for goal-watch rows (type 5): the same author block as reply rows plus a button that
     * opens the watched goal.
     */
    class HolderGoalWatch extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView _head;

        @BindView(R.id.name)
        TextView _name;

        @BindView(R.id.grade)
        TextView _grade;

        @BindView(R.id.sex)
        ImageView _sex;

        @BindView(R.id.content)
        TextView _content;
        @BindView(R.id.time)
        TextView _time;
        @BindView(R.id.newFlag)
        View _newFlag;
        @BindView(R.id.bt)
        View _bt;

        public HolderGoalWatch(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Mirrors MyHolderReply.refreshBaseInfo field for field, since the two holders are
         * separate classes with their own views; a change to one usually belongs in both.
         */
        public void refreshBaseInfo(final Net.ReqMsg.AskReplyMsgItem info){
            DataManager.getInstance().refreshOtherHead(context, _head, info.Avator, false);
            _head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.Uid, context);
                }
            });

            Net.ReqAsk.AskReplyContent replyContent = new Net.ReqAsk.AskReplyContent();
            replyContent.NikeName = info.NikeName;
            replyContent.Type = info.UType;
            _name.setText(Tool.getNameAndJob(replyContent));
            _grade.setText(Tool.getGrade(info.Grade, info.Year));

            _sex.setImageResource(R.drawable.sex_1);
            if(2 == info.Male){
                _sex.setImageResource(R.drawable.sex_0);
            }

            _time.setText(Tool.parserServerTime(info.CreateTime));

            if(info.isNew){
                _newFlag.setVisibility(View.VISIBLE);
            }else{
                _newFlag.setVisibility(View.GONE);
            }
        }
    }
}
