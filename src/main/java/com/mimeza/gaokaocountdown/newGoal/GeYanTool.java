/*
 * Shows mottos in a one-column list inside a bottom sheet, lets the user tick one, and passes the
 * chosen title to a MottoCallBack when the confirm button is pressed. Only the one-argument
 * constructor inflates ge_yan_tool and builds the adapter, so setData needs an instance made that
 * way. setDialog must be called before either button is tapped, because both buttons dismiss _dlg.
 * setData fills the list, marks the entry matching the old title and wires every listener. MOTTO
 * carries the current pick from row taps to the confirm click.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.databinding.GeYanToolBinding;

import java.util.List;

public class GeYanTool extends LinearLayout {

    protected GeYanToolBinding _binding;
    private Context context;
    private MottoAdapter mottoAdapter;
    private BottomSheetDialog _dlg = null;
    /**
     * Title currently picked: set to the old title by setData, replaced on each row tap, and
     * passed on by the confirm button.
     */
    private String MOTTO = "";
    /**
     * Index of the entry whose title equals the old title; if none matches it keeps its earlier
     * value (0 at first), and the list still scrolls there.
     */
    private int weizhi = 0;

    public GeYanTool(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        _binding = DataBindingUtil.inflate(inflater, R.layout.ge_yan_tool, this, true);
        this.context = context;
        mottoAdapter = new MottoAdapter(R.layout.item_motto, null);
        initRecyclerView(_binding.recyclerView, mottoAdapter, LinearLayout.VERTICAL);
    }

    public void setDialog(BottomSheetDialog dlg) {
        _dlg = dlg;
    }

    public GeYanTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GeYanTool(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A GridLayoutManager with span count 1 gives a single column (or row, by orientation), so the
     * list behaves like a plain linear list.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * oldTitle must be non-null, since equals is called on it. Example: titles [A, B, C] with
     * oldTitle "B" set weizhi to 1, flag only B as selected, and scroll the list to index 1.
     */
    public void setData(String oldTitle, List<GeYanListBean.RetDataBean> data, MottoCallBack mottoCallBack) {
        MOTTO = oldTitle;
        // The adapter's list is rebuilt from data alone, so its positions match those of data; the
        // click handler depends on this when it reads data.get(position).
        mottoAdapter.getData().clear();
        mottoAdapter.addData(data);
        mottoAdapter.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            GeYanListBean.RetDataBean retDataBean = data.get(i);
            if (oldTitle.equals(retDataBean.getTitle())) {
                weizhi = i;
                mottoAdapter.getData().get(i).setSelect(true);
            } else {
                mottoAdapter.getData().get(i).setSelect(false);
            }
        }
        // A second refresh is needed because the select flags change after the first notify.
        mottoAdapter.notifyDataSetChanged();
        _binding.recyclerView.smoothScrollToPosition(weizhi);
        mottoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's itemMottoClick child count; MottoAdapter registers that
                // child as a click target.
                if (view.getId() == R.id.itemMottoClick) {
                    // Clearing every flag before setting the tapped one keeps exactly one row
                    // selected.
                    for (int i = 0; i < mottoAdapter.getData().size(); i++) {
                        mottoAdapter.getData().get(i).setSelect(false);
                    }
                    mottoAdapter.getData().get(position).setSelect(true);
                    mottoAdapter.notifyDataSetChanged();
                    MOTTO = data.get(position).getTitle();
                }
            }
        });

        _binding.btCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _dlg.dismiss();
            }
        });
        _binding.btSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row was tapped, this passes the old title unchanged.
                mottoCallBack.onCall(MOTTO);
                _dlg.dismiss();
            }
        });
    }

    /**
     * Jumps without animation, unlike the smooth scroll used in setData.
     */
    public void scollTo(int position) {
        _binding.recyclerView.scrollToPosition(position);
    }

    public interface MottoCallBack {
        void onCall(String title);
    }

}
