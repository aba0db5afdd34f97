/*
 * Shows one question and its replies in a RecyclerView, and wires the like, reply, report and
 * delete actions on each row. reresh rebuilds the row list from an AskReplyDetailBean. When a
 * header is wanted, it copies the question into a made-up ReplyBeanX at position 0, then adds the
 * replies, then adds an empty placeholder entry if there are none. add appends later pages of
 * replies. getItemViewType maps a position to HEADER, NODATA or NORMAL using headerIndex and
 * nodataIndex as reresh left them; onCreateViewHolder picks the layout and onBindViewHolder fills
 * it and attaches listeners that send requests through NetManager. A successful delete finishes or
 * refreshes whichever owner activity is set in _detail or _gaysDetails, and _qid and _content are
 * only meaningful after reresh has run.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.Bean.AskReplyDetailBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabStudy.ActivityGaysDetail;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.CommentList;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Position of the question header row; reresh keeps it at 0, and getItemViewType only honours
     * it when isHaveHeader is true.
     */
    private int headerIndex = 0;
    /**
     * Position of the "no replies" placeholder row, or -1 when there is none; -1 never equals a
     * real position, so no row is typed NODATA. Example: header on and zero replies gives 1;
     * header off and zero replies gives 0.
     */
    private int nodataIndex = -1;
    /**
     * Chosen in the constructor; decides whether reresh puts the question in row 0 and whether any
     * row can be a HEADER.
     */
    private boolean isHaveHeader=true;


    /**
     * Id of the question from the last reresh, -1 before that; used by the question like, report
     * and delete requests and by every reply intent.
     */
    private int _qid = -1;
    /**
     * Question text from the last reresh, passed to the reply screen when the placeholder row is
     * tapped.
     */
    private String _content;

    public AskDetailAdapter(Context c,boolean isHaveHeader) {
        context = c;
        this.isHaveHeader = isHaveHeader;
    }

    /**
     * Owner screens; after a successful delete, each one that is non-null is acted on, so setting
     * both makes both finish or refresh.
     */
    public ActivityAskDetail _detail;
    public ActivityGaysDetail _gaysDetails;

    /**
     * One entry per row, all ReplyBeanX so every row type binds through getReply(); with a header
     * the order is question, replies, then the placeholder if there were no replies.
     */
    private ArrayList<AskReplyDetailBean.RetDataBean.ReplyBeanX> _data = new ArrayList<>();


    //举报
   public void reportQuestion(String str)
    {
     // Sends a report on the current question with the user's reason text, keyed by _qid.
     Net.ReqAsk.ReqAskReportQuestion req=new Net.ReqAsk.ReqAskReportQuestion();
     req.qid=_qid;
     req.content=str;

        NetManager.getInstance().sendReportQuestion(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                // Only an HTTP 200 response shows the server message; other status codes and
                // network failures in onFailure show nothing to the user.
                if(200==response.code())
                {
                    Tool.Tip(response.body().ret_msg,context);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }


    /**
     * Same flow as reportQuestion, but reports a single reply identified by its qrid.
     */
    public void reportReply(int qrid,String str)
    {
        Net.ReqAsk.ReqAskReportReply req=new Net.ReqAsk.ReqAskReportReply();
        req.qrid=qrid;
        req.content=str;

        NetManager.getInstance().sendReportReply(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                if(200==response.code())
                {
                    Tool.Tip(response.body().ret_msg,context);
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }



    //删除
   public void delQuestion()
    {
        // The like-question request type carries the qid for the delete call too, since qid is the
        // only field set.
        Net.ReqAsk.ReqAskLikeQuestion req = new Net.ReqAsk.ReqAskLikeQuestion();
        req.qid = _qid;

        NetManager.getInstance().sendDelQuestion(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if (200 == response.code()) {
                    Net.back back = response.body();
                    Tool.Tip(back.ret_msg, context);

                    // On success the question is gone, so the hosting screen closes instead of
                    // reloading.
                    if (back.ret_success&&_detail!=null) {
                        _detail.finish();
                    }

                    if (back.ret_success&&_gaysDetails!=null)
                    {
                        _gaysDetails.finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }

    /**
     * Deletes one reply by qrid; on success the owner screen is asked to refresh rather than the
     * row being removed here, so the list changes only when the owner reloads it.
     */
    public void delReply(int qrid)
    {
        Net.ReqAsk.ReqAskLikeReply req = new Net.ReqAsk.ReqAskLikeReply();
        req.qrid = qrid;

        NetManager.getInstance().sendDelReply(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if (200 == response.code()) {
                    Net.back back = response.body();
                    Tool.Tip(back.ret_msg, context);

                    if (back.ret_success&&_detail!=null) {
                        _detail.refresh();
                    }



                    if (back.ret_success&&_gaysDetails!=null) {
                        _gaysDetails.refresh();
                    }
                }

            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }


    /**
     * Appends the replies of another page after the current rows and notifies only the inserted
     * range. Example: 5 rows plus a page of 3 replies gives notifyItemRangeInserted(5, 3). The
     * bean must hold at least one ret_data entry.
     */
    public void add(AskReplyDetailBean info) {
        int len = _data.size();
        _data.addAll(len, info.getRet_data().get(0).getReply());
        notifyItemRangeInserted(len, _data.size() - len);
    }

    /**
     * Replaces every row from the first ret_data entry and resets the index fields;
     * notifyDataSetChanged is used because both the row count and the row types can change.
     */
    public void reresh(AskReplyDetailBean info) {
        _data.clear();

        if(isHaveHeader) {
            headerIndex = 0;
            nodataIndex = -1;
            //问题要显示为ReplyBeanX结构  回复才显示为ReplyBean
            //这个就是手动造ReplyBeanX.ReplyBean

            AskReplyDetailBean.RetDataBean.ReplyBeanX h=new AskReplyDetailBean.RetDataBean.ReplyBeanX();
            // The question fields live on RetDataBean, so they are copied one by one into a
            // ReplyBean; this lets the header bind through the same getReply() getters as replies.
            // The qid goes into the qrid slot, the question text into content and the type into
            // userType.
            AskReplyDetailBean.RetDataBean rb=info.getRet_data().get(0);
            AskReplyDetailBean.RetDataBean.ReplyBeanX.ReplyBean r=new AskReplyDetailBean.RetDataBean.ReplyBeanX.ReplyBean();
            r.setNikeName(rb.getNikeName());
            r.setTopic(rb.getTopic());
            r.setGrade(rb.getGrade());
            r.setAvator(rb.getAvator());
            r.setContent(rb.getQuestion());
            r.setQrid(rb.getQid());
            r.setLikes(rb.getLikes());
            r.setUserType(rb.getType());
            r.setState(rb.getState());
            r.setUid(rb.getUid());
            r.setCreateTime(rb.getCreateTime());
            r.setIntegral(rb.getIntegral());
            r.setSrc(rb.getSrc());
            r.setSrcMin(rb.getSrcMin());
            r.setYear(rb.getYear());
            h.setReply(r);
            _data.add(h);

            // Kept for the question-level actions and intents, which run after this method and
            // read these fields.
            _qid = info.getRet_data().get(0).getQid();
            _content = info.getRet_data().get(0).getQuestion();
            _data.addAll(info.getRet_data().get(0).getReply());

            // With no replies, an empty ReplyBeanX is appended at index 1, right after the header,
            // and nodataIndex points to it; the NODATA binding never reads its getReply(), so the
            // entry may stay empty.
            if (info.getRet_data().get(0).getReply().size() > 0) {
                nodataIndex = -1;
            } else {
                nodataIndex = 1;
                _data.add(new AskReplyDetailBean.RetDataBean.ReplyBeanX());
            }
        }
        else {
            // Without a header, replies start at index 0, so the placeholder, when needed, is row
            // 0.
            _qid = info.getRet_data().get(0).getQid();
            _content = info.getRet_data().get(0).getQuestion();
            _data.addAll(info.getRet_data().get(0).getReply());
            if (info.getRet_data().get(0).getReply().size() > 0) {
                nodataIndex=-1;
            } else {
                nodataIndex=0;
                _data.add(new AskReplyDetailBean.RetDataBean.ReplyBeanX());
            }
        }

        notifyDataSetChanged();

    }

    /**
     * View type codes; getItemViewType returns them and onCreateViewHolder switches on them, so
     * both must use the same values.
     */
    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    public static final int NODATA = 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type inflates its own layout; any code other than HEADER and NODATA falls
        // through to the reply layout.
        if (viewType == HEADER) {
            return new MyHolderHeader(LayoutInflater.from(context).inflate(R.layout.item_ask_detail_header, parent, false));
        }

        else if(viewType==NODATA)
        {
            // The placeholder row has no views to look up, so an empty anonymous subclass is
            // enough, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ask_detail_nodata, parent, false)) {
            };
        }
        else
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_ask_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }


    /**
     * Branches on the row type; because holders are recycled, every visible field and listener is
     * set again on each bind instead of relying on what a previous item left.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are read by position from _data, so the indices set in reresh must match the list
        // built there.
        final AskReplyDetailBean.RetDataBean.ReplyBeanX info = _data.get(position);
        int t = getItemViewType(position);
        if (info == null)
            return;

        if (t == HEADER) {
            final MyHolderHeader hold = (MyHolderHeader) holder;
            // The full-size image URL is stored before the grid is refreshed with the parsed
            // thumbnail; the grid is hidden when the thumbnail string fails Tool.isStrOk, so
            // questions without pictures take no space.
            hold._allPic.srcBig=info.getReply().getSrc();
            hold._allPic.refreshWithPic(Tool.parseSingPic(info.getReply().getSrcMin()));
            if(Tool.isStrOk(info.getReply().getSrcMin())){
                hold._allPic.setVisibility(View.VISIBLE);
            }
            else
            {
                hold._allPic.setVisibility(View.GONE);
            }

            String sHead = info.getReply().getAvator();
            if (sHead != null && sHead.length() > 0) {
                // The avatar is loaded only for a non-empty URL; otherwise the image view keeps
                // whatever it last showed.
                DataManager.getInstance().refreshOtherHead(context,hold._head,sHead);
            }
            hold._head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.getReply().getUid(), context);
                }
            });
            // An integral above 0 marks a paid question, and both paid markers are shown together
            // or hidden together.
            if(info.getReply().getIntegral()>0)
            {
                hold._payFlag.setVisibility(View.VISIBLE);
                hold._fuFeiWenDa.setVisibility(View.VISIBLE);
            }
            else
            {
                hold._payFlag.setVisibility(View.GONE);
                hold._fuFeiWenDa.setVisibility(View.GONE);
            }
            hold._name.setName(info.getReply().getNikeName());
            hold._name.setJob(info.getReply().getUserType());
            // Cleared first so a recycled holder never shows the previous item's grade if the new
            // value is empty.
            hold._grade.setText("");
            hold._grade.setVisibility(View.VISIBLE);
            hold._grade.setText(Tool.getGrade(info.getReply().getGrade(),info.getReply().getYear()));
            hold._content.setText(Tool.ToDBC(Tool.getOkStr(info.getReply().getContent())));

            hold._toptic.setText(Tool.addTopticFlag(info.getReply().getTopic()));
            

            hold._time.setText(Tool.parseServerTimeToStr(info.getReply().getCreateTime()));
            // The like count stays blank for zero likes, so "0" is never displayed.
            hold._zanNum.setText("");
            if (info.getReply().getLikes() > 0)
                hold._zanNum.setText(info.getReply().getLikes() + "");
            // The row entry is stored as the tag so the click reads the item bound at click time;
            // bReplyQuestion true and no qrid mean the reply goes to the question itself.
            hold._bt.setTag(info);
            hold._bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AskReplyDetailBean.RetDataBean.ReplyBeanX b2 = (AskReplyDetailBean.RetDataBean.ReplyBeanX) v.getTag();
                    Intent intent = new Intent(context, ActivityAskReply.class);
                    intent.putExtra("qid", _qid);
                    intent.putExtra("content", b2.getReply().getContent());
                    intent.putExtra("bReplyQuestion", true);
                    context.startActivity(intent);
                }
            });
            // Copied into finals so the click handler and the network callback can update this
            // row's views.
            final RadioButton zan = hold._zan;
            final TextView zanNum = hold._zanNum;
            final View btZan = hold._btZan;
            hold._btZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked like means this user already liked it, so a second request is
                    // never sent.
                    if(zan.isChecked())
                        return;

                    if (DataManager.getInstance().isLogin()) {
                        Net.ReqAsk.ReqAskLikeQuestion req = new Net.ReqAsk.ReqAskLikeQuestion();
                        req.qid = _qid;

                        NetManager.getInstance().sendLikeQuestion(req, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                if (200 == response.code()) {
                                    Net.back back = response.body();
                                    Tool.Tip(back.ret_msg, context);
                                    if (back.ret_success) {
                                        zan.setChecked(true);
                                        btZan.setClickable(false);
                                        // The shown count is bumped locally instead of being
                                        // fetched again. Example: text "4" becomes "5"; the button
                                        // is also made unclickable after success.
                                        int t = Tool.getOkInt(zanNum.getText().toString());
                                        zanNum.setText((t + 1) + "");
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

            // Like state comes from getState(), which reresh copied from the question; it is set
            // on every bind so recycled holders show the right state.
            if (info.getReply().getState() > 0)
                zan.setChecked(true);
            else
                zan.setChecked(false);


            // Opens a focusable drop-down menu under the button; the transparent background
            // together with outside-touch lets a tap elsewhere close it.
            hold._btOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View contentV = LayoutInflater.from(context).inflate(R.layout.dlg_ask_detail_pop, null);
                    final PopupWindow pop = new PopupWindow(contentV, WindowManager.LayoutParams.WRAP_CONTENT
                            , WindowManager.LayoutParams.WRAP_CONTENT, true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    pop.showAsDropDown(v);
                    pop.setOutsideTouchable(true);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });

                    View btJb=contentV.findViewById(R.id.btJb);
                    btJb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // Login is checked both before the reason dialog opens and again when
                            // the reason is sent, since the user may log out in between.
                            if (DataManager.getInstance().isLogin()) {
                                //发起举报
                                Tool.showJbReasonDlg(new Tool.IJbReason() {
                                    @Override
                                    public void onSendJb(String reason) {
                                        if(DataManager.getInstance().isLogin()){
                                            reportQuestion(reason);
                                        }else{
                                            Tool.wantUserToRegist(context);
                                        }
                                    }
                                },context);
                            } else {
                                Tool.wantUserToRegist(context);
                            }
                        }
                    });

                    View btDel=contentV.findViewById(R.id.btDel);
                    btDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (DataManager.getInstance().isLogin()) {
                                delQuestion();
                            } else {
                                Tool.wantUserToRegist(context);
                            }
                        }
                    });
                    // The delete entry is visible for the question's author; the check below can
                    // still show it for other users.
                    if(info.getReply().getUid()==DataManager.getInstance().getUserInfo().uid)
                    {
                        btDel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        btDel.setVisibility(View.GONE);
                    }

                    // Logged-in users whose userType is above 2 see delete on every question,
                    // whoever wrote it.
                    if(DataManager.getInstance().isLogin()&&DataManager.getInstance().getUserInfo().userType>2)
                        btDel.setVisibility(View.VISIBLE);

                }
            });

        } else if (t == NODATA) {
            //没有回答
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the placeholder opens the reply screen to answer the question, using
                    // _qid and _content from the last reresh, since the placeholder entry itself
                    // is empty.
                    Intent intent = new Intent(context, ActivityAskReply.class);
                    intent.putExtra("qid", _qid);
                    intent.putExtra("content", _content);
                    intent.putExtra("bReplyQuestion", true);
                    context.startActivity(intent);
                }
            });
        } else {
            // Reply rows bind the same way as the header but add a nested comment list and
            // per-reply actions keyed by qrid.
            final MyHolder hold = (MyHolder) holder;


            String sHead = info.getReply().getAvator();
            if (sHead != null && sHead.length() > 0) {

                DataManager.getInstance().refreshOtherHead(context,hold._head,sHead);
            }
            hold._head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.showOtherInfo(info.getReply().getUid(), context);
                }
            });

            hold._grade.setText("");
            hold._grade.setVisibility(View.VISIBLE);

            // Grade text is shown only for non-teachers; teachers get an empty but still visible
            // grade view.
            if (!Tool.isTeacher(info.getReply().getUserType())) {
                hold._grade.setText(Tool.getGrade(info.getReply().getGrade(),info.getReply().getYear()));
            }


            hold._name.setName(info.getReply().getNikeName());
            hold._name.setJob(info.getReply().getUserType());

            hold._zanNum.setText("");
            if (info.getReply().getLikes() > 0)
                hold._zanNum.setText(info.getReply().getLikes() + "");

            hold._time.setText(Tool.parseServerTimeToStr(info.getReply().getCreateTime()));
            hold._content.setText(Tool.ToDBC(Tool.getOkStr(info.getReply().getContent())));

            String content=Tool.ToDBC(Tool.getOkStr(info.getReply().getContent()));

            // For a reply with integral above 0 and more than 30 characters, only the first 30 are
            // kept, followed by "..." and a red notice line rendered with Html.fromHtml. Example:
            // a 45-character reply shows characters 0 to 29, the ellipsis and the notice. Shorter
            // replies keep the plain text set just above.
            if(content.length()>30&&info.getReply().getIntegral()>0)
            {
                content=String.format("%s...<br><font color='#ee0000'>老师回答仅有问题的发起者才能查看全部</font>",content.substring(0,30));
                hold._content.setText(Html.fromHtml(content));
            }

            // The nested list is hidden by default and shown only when it has entries; old child
            // views are removed before init because the holder may have shown another reply.
            hold.replyList.setVisibility(View.GONE);
            if (info.getList() != null) {
                hold.replyList.removeAllViews();
                if (info.getList().size() > 0) {
                    hold.replyList.setVisibility(View.VISIBLE);
                }
                hold.replyList.init(info,context);
            }

            hold._btOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View contentV = LayoutInflater.from(context).inflate(R.layout.dlg_ask_detail_pop, null);
                    final PopupWindow pop = new PopupWindow(contentV, WindowManager.LayoutParams.WRAP_CONTENT
                            , WindowManager.LayoutParams.WRAP_CONTENT, true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    pop.showAsDropDown(v);
                    pop.setOutsideTouchable(true);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                    View btJb=contentV.findViewById(R.id.btJb);
                    btJb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (DataManager.getInstance().isLogin()) {
                                //发起举报
                                Tool.showJbReasonDlg(new Tool.IJbReason() {
                                    @Override
                                    public void onSendJb(String reason) {
                                        if(DataManager.getInstance().isLogin()){
                                            // Reports this reply, taking its qrid from the row
                                            // entry captured when the row was bound.
                                            reportReply(info.getReply().getQrid(),reason);
                                        }else{
                                            Tool.wantUserToRegist(context);
                                        }
                                    }
                                },context);
                            } else {
                                Tool.wantUserToRegist(context);
                            }
                        }
                    });
                    View btDel=contentV.findViewById(R.id.btDel);
                    btDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (DataManager.getInstance().isLogin()) {
                                // Deletes this reply; the list updates only through the owner's
                                // refresh in delReply.
                                delReply(info.getReply().getQrid());
                            } else {
                                Tool.wantUserToRegist(context);
                            }
                        }
                    });
                    // Same rule as the question menu: the author sees delete, and users with
                    // userType above 2 see it on every reply.
                    if(info.getReply().getUid()==DataManager.getInstance().getUserInfo().uid)
                    {
                        btDel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        btDel.setVisibility(View.GONE);
                    }


                    if(DataManager.getInstance().isLogin()&&DataManager.getInstance().getUserInfo().userType>2)
                        btDel.setVisibility(View.VISIBLE);
                }
            });

            // Replying to a reply passes its qrid and content and no bReplyQuestion flag, unlike
            // the header's reply button.
            hold._bt.setTag(info);
            hold._bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AskReplyDetailBean.RetDataBean.ReplyBeanX b2 = (AskReplyDetailBean.RetDataBean.ReplyBeanX) v.getTag();
                    Intent intent = new Intent(context, ActivityAskReply.class);
                    intent.putExtra("qid", _qid);
                    intent.putExtra("qrid", b2.getReply().getQrid());
                    intent.putExtra("content", b2.getReply().getContent());
                    context.startActivity(intent);
                }
            });
            final RadioButton zan = hold._zan;
            final TextView zanNum = hold._zanNum;
            final View btZan = hold._btZan;
            // The tag lets the like request take the qrid of the reply bound when the click
            // happens.
            hold._btZan.setTag(info);
            hold._btZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(zan.isChecked())
                        return;

                    if (DataManager.getInstance().isLogin()) {

                        AskReplyDetailBean.RetDataBean.ReplyBeanX b2 = (AskReplyDetailBean.RetDataBean.ReplyBeanX) v.getTag();
                        Net.ReqAsk.ReqAskLikeReply req = new Net.ReqAsk.ReqAskLikeReply();
                        req.qrid = b2.getReply().getQrid();
                        // Same success handling as the question like: check the box, block further
                        // taps and add one to the shown count.
                        NetManager.getInstance().sendLikeReply(req, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                                if (200 == response.code()) {
                                    Net.back back = response.body();
                                    Tool.Tip(back.ret_msg, context);
                                    if (back.ret_success) {
                                        zan.setChecked(true);
                                        btZan.setClickable(false);
                                        int t = Tool.getOkInt(zanNum.getText().toString());
                                        zanNum.setText((t + 1) + "");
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

            // Like state is restored from getState() on every bind, for the same recycling reason
            // as the header.
            if (info.getReply().getState() > 0)
                zan.setChecked(true);
            else
                zan.setChecked(false);
        }
    }

    /**
     * The header is checked first, then the placeholder. Example with a header and no replies: 0
     * is HEADER, 1 is NODATA; with replies nodataIndex is -1, so every other row is NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == headerIndex&&isHaveHeader)
            return HEADER;
        else if (position == nodataIndex) {
            return NODATA;
        } else
            return NORMAL;
    }

    /**
     * Caches the views of item_ask_detail_header once per holder so onBindViewHolder can fill them
     * without further lookups.
     */
    class MyHolderHeader extends RecyclerView.ViewHolder {

        View _bt;
        ImageView _head;
        NameAndFlag _name;
        TextView _grade;
        TextView _content;
        TextView _toptic;
        TextView _zanNum;
        TextView _time;


        View _btOp;
        View _btWrite;
        RadioButton _zan;
        View _btZan;

        View _payFlag;
        View _fuFeiWenDa;

        NinePic _allPic;

        public MyHolderHeader(View itemView) {
            super(itemView);
            _bt = itemView.findViewById(R.id.bt);
            _head = (ImageView) itemView.findViewById(R.id.head);
            _name = (NameAndFlag) itemView.findViewById(R.id.name);
            _grade = (TextView) itemView.findViewById(R.id.grade);
            _content = (TextView) itemView.findViewById(R.id.content);
            _zanNum = (TextView) itemView.findViewById(R.id.zanNum);
            _btWrite = itemView.findViewById(R.id.btWrite);
            _btZan = itemView.findViewById(R.id.btZan);
            _zanNum = (TextView) itemView.findViewById(R.id.zanNum);
            _toptic = (TextView) itemView.findViewById(R.id.toptic);
            _btOp = itemView.findViewById(R.id.btOp);
            _zan = (RadioButton) itemView.findViewById(R.id.zan);
            _time = (TextView) itemView.findViewById(R.id.time);


            _payFlag=itemView.findViewById(R.id.payFlag);
            _fuFeiWenDa=itemView.findViewById(R.id.fuFeiWenDa);
            _allPic=(NinePic)itemView.findViewById(R.id.allPic);
        }
    }


    /**
     * Caches the views of item_ask_detail, including the CommentList that shows replies nested
     * under a reply.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        View _bt;

        ImageView _head;
        NameAndFlag _name;
        TextView _grade;
        TextView _content;
        TextView _atUser;
        TextView _zanNum;
        TextView _time;
        View _btOp;
        View _btWrite;
        RadioButton _zan;
        CommentList replyList;
        View _btZan;


        public MyHolder(View itemView) {
            super(itemView);
            _bt = itemView.findViewById(R.id.bt);

            _head = (ImageView) itemView.findViewById(R.id.head);
            _name = (NameAndFlag) itemView.findViewById(R.id.name);
            _grade = (TextView) itemView.findViewById(R.id.grade);
            _content = (TextView) itemView.findViewById(R.id.content);
            _atUser = (TextView) itemView.findViewById(R.id.atUser);
            _zanNum = (TextView) itemView.findViewById(R.id.zanNum);
            _btWrite = itemView.findViewById(R.id.btWrite);
            _btZan = itemView.findViewById(R.id.btZan);
            _zanNum = (TextView) itemView.findViewById(R.id.zanNum);
            _btOp = itemView.findViewById(R.id.btOp);
            _zan = (RadioButton) itemView.findViewById(R.id.zan);
            _time = (TextView) itemView.findViewById(R.id.time);

            replyList = (CommentList) itemView.findViewById(R.id.replyList);
        }
    }

}
