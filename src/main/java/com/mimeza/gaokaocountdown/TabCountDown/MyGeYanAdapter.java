/*
 * Lists the user's own motto history in a RecyclerView. Each row shows the text, its creation time
 * as year-month-day hour:minute, an edit button only for entries made on the current day, and a
 * button that makes the text the home-page motto. reresh replaces the list and, when there is no
 * data, puts in a single blank bean flagged as a placeholder row; add appends further items after
 * it. Editing opens a dialog that sends the change through NetManager and, on success, writes the
 * new text into both the bean and the bound row.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.MyGeYanHistoryBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyGeYanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int NORMAL = 1;
    public static final int NODATA = 2;
    public Context _context;
    /**
     * Positions that render as the no-data row; only reresh fills it, with position 0 when there
     * is no data.
     */
    private List<Integer> _noDataIndex=new ArrayList<>();
    private ArrayList<MyGeYanHistoryBean.RetDataBean> _data=new ArrayList<>();

    public MyGeYanAdapter(Context context){
        _context=context;
    }

    public void add(List<MyGeYanHistoryBean.RetDataBean> data){
        // Appending at the old size and announcing just that range keeps existing rows in place;
        // placeholder positions are left as they are.
        int insertIndex=_data.size();
        _data.addAll(insertIndex,data);
        this.notifyItemRangeInserted(insertIndex, data.size());
    }

    public void reresh(List<MyGeYanHistoryBean.RetDataBean> data){
        _data.clear();
        _noDataIndex.clear();
        // Null and empty both lead to one blank bean at position 0, so getItemCount is 1 and
        // getItemViewType returns NODATA for it.
        if (data!=null&&data.size()>0){
            _data.addAll(data);
        }else {
            _noDataIndex.add(0);
            _data.add(new MyGeYanHistoryBean.RetDataBean());
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (NODATA==viewType){
            // The placeholder layout has no bound views, so a bare anonymous ViewHolder is enough.
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(_context).inflate(R.layout.item_ge_yan_today_no_data, parent, false)) {
            };
            return viewHolder;
        }else{
            RecyclerView.ViewHolder viewHolder = new MyHolder(LayoutInflater.from(_context).inflate(R.layout.item_my_ge_yan, parent, false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (position>=_data.size()){
            return;
        }

        final MyGeYanHistoryBean.RetDataBean info=_data.get(position);

        if (NODATA!=viewType){
            final MyHolder myHolder=(MyHolder)holder;
            myHolder.content.setText(Tool.getOkStr(info.getContent()));

            // The time text and the visibility of btEdit are set only when the server time parses
            // to a Date.
            Date date=Tool.parserServerTimeToDate(Tool.getOkStr(info.getCreateTime()));
            if (null!=date){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime( date );

                int year = calendar.get( Calendar.YEAR );
                // Calendar.MONTH counts from zero, hence the +1 on both dates.
                int month = calendar.get( Calendar.MONTH )+1;
                int day = calendar.get( Calendar.DAY_OF_MONTH );
                int hour = calendar.get( Calendar.HOUR_OF_DAY );
                int minute = calendar.get( Calendar.MINUTE );


                // The same Calendar is reused for the current time, so both dates are split in the
                // device's default time zone before they are compared.
                calendar.setTime(new Date( System.currentTimeMillis()));
                int curYear = calendar.get( Calendar.YEAR );
                int curMonth = calendar.get( Calendar.MONTH )+1;
                int curDay = calendar.get( Calendar.DAY_OF_MONTH );

                // only entries written today can still be edited
                if (year==curYear&&month==curMonth&&day==curDay){
                    myHolder.btEdit.setVisibility(View.VISIBLE);
                }else {
                    myHolder.btEdit.setVisibility(View.GONE);
                }

                // Hour 9 and minute 5, for example, print as 09:05 after the date.
                myHolder.time.setText(String.format("%d-%02d-%02d %02d:%02d",year,month,day,hour,minute));
            }

            // Captured so the edit callback can update this bound row's text, and so btUse reads
            // whatever text is shown at click time.
            final TextView contentView=myHolder.content;
            myHolder.btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View dlg_view=LayoutInflater.from(_context).inflate(R.layout.dlg_modify_my_ge_yan,null);
                    dlg_view.setBackgroundColor(Color.TRANSPARENT);
                    final AlertDialog dialog = new AlertDialog.Builder(_context).setView(dlg_view).show();

                    final EditText content=dlg_view.findViewById(R.id.content);
                    // The dialog starts from the bean's current content, which a successful edit
                    // keeps up to date.
                    Tool.setEditText(content,info.getContent());

                    dlg_view.findViewById(R.id.btRight).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Text that Tool.isStrOk rejects is refused with a tip, and no request
                            // is sent.
                            if (!Tool.isStrOk(content.getText().toString())){
                                Tool.Tip("字数不符合要求！",_context);
                                return;
                            }

                            Net.reqUser.ReqModifyMyHistoryGeYan req=new Net.reqUser.ReqModifyMyHistoryGeYan();
                            req.content=content.getText().toString();
                            // uid and mid are copied from the row's bean and sent along with the
                            // new text.
                            req.uid=info.getUid();
                            req.mid=info.getMid();
                            NetManager.getInstance().modifyMyHistoryGeYan(req, new Callback<Net.back>() {
                                @Override
                                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                    // Only a body with HTTP code 200 is read; other codes and
                                    // network failures show nothing and leave the dialog open.
                                    if (200==response.code()){
                                        Net.back back=response.body();
                                        if (back.ret_success){
                                            Tool.Tip("修改成功！",_context);
                                            // The bean keeps the new text too, for a rebind or the
                                            // next edit.
                                            info.setContent(content.getText().toString());
                                            contentView.setText(content.getText().toString());

                                            dialog.dismiss();
                                        }else{
                                            // A refused change shows the server's ret_msg and
                                            // keeps the dialog open for another try.
                                            Tool.Tip(back.ret_msg,_context);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Net.back> call, Throwable t) {

                                }
                            });
                        }
                    });

                    dlg_view.findViewById(R.id.btLeft).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            myHolder.btUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request carries the row's shown text and the logged-in user's name, and
                    // the success tip follows the call to onGetMainGeYan directly.
                    Net.mainPageGeYan req=new Net.mainPageGeYan();
                    req.Content=contentView.getText().toString();
                    req.NikeName= DataManager.getInstance().getUserInfo().getName();
                    DataManager.getInstance().onGetMainGeYan(false,req,_context);

                    Tool.Tip("更改首页格言成功！",_context);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Any position listed in _noDataIndex is the placeholder; all others are normal history
        // rows.
        if(_noDataIndex.contains(position)){
            return NODATA;
        }

        return NORMAL;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * ButterKnife.bind fills its four views through the generated
     * MyGeYanAdapter$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.btEdit)
        TextView btEdit;
        @BindView(R.id.btUse)
        TextView btUse;
        @BindView(R.id.content)
        TextView content;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
