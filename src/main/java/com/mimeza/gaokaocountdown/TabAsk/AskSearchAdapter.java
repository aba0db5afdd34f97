/*
 * Holds the question search results for the search screen's list and turns each one into a row
 * showing the asker's nickname, the question and its answer count. The activity either replaces
 * the rows through reresh or appends a further page through add. Tapping a row opens
 * ActivityAskDetail for that question's id.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;

public class AskSearchAdapter extends RecyclerView.Adapter<AskSearchAdapter.MyHolder> {

    private Context context;

    public AskSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only add and reresh change this list, and each of them tells the RecyclerView what changed.
     */
    private ArrayList<Net.ReqAsk.AskMainList> _data = new ArrayList<>();
    public void add(ArrayList<Net.ReqAsk.AskMainList> data){
        // New rows go after the existing ones. For example, with 20 rows held and 10 arriving,
        // positions 20 to 29 are reported as inserted.
        int len = _data.size();
        _data.addAll(len, data);
        notifyItemRangeInserted(len, data.size());
    }

    public void reresh(ArrayList<Net.ReqAsk.AskMainList> data){
        _data.clear();
        _data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ask_search, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Net.ReqAsk.AskMainList item = _data.get(position);
        if (null != item){
            holder._name.setText(Tool.getOkNick(item.NikeName));
            holder._content.setText(Tool.getOkStr(item.Question));
            holder._replyNum.setText(String.format("回答：%d", item.QANum));
            // The question id is kept on the view's tag so the click handler reads it back from
            // the clicked view.
            holder._bt.setTag(item.qid);
            holder._bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ActivityAskDetail.class);
                    // The tag's text form is parsed back to an int, and the detail screen receives
                    // it under the key qid.
                    i.putExtra("qid", Integer.parseInt(v.getTag().toString()));
                    context.startActivity(i);
                }
            });
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{
        View _bt;
        TextView _name;
        TextView _content;
        TextView _replyNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            _bt = itemView.findViewById(R.id.bt);
            _name = (TextView) itemView.findViewById(R.id.name);
            _content = (TextView) itemView.findViewById(R.id.content);
            _replyNum = (TextView) itemView.findViewById(R.id.replyNum);
        }
    }
}
