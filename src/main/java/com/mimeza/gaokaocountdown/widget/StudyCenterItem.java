package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterBuy;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of study-center goods: up to two equal cells (picture, name, price). Tapping a cell
 * opens ActivityStudyCenterBuy for its ClassId.
 */
public class StudyCenterItem extends LinearLayout {
    public StudyCenterItem(Context context) {
        this(context, null);
    }

    public StudyCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the first two items; a single item leaves the second cell empty. */
    public void refresh(List<StudyCenterItemInfo> items) {
        removeAllViews();
        for (int i = 0; i < 2; i++) {
            View cell = inflate(getContext(), R.layout.item_study_center_cell, null);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i >= items.size()) {
                cell.setVisibility(INVISIBLE);
                continue;
            }
            final StudyCenterItemInfo info = items.get(i);
            ((TextView) cell.findViewById(R.id.name)).setText(Tool.getOkStr(info.ShopName));
            ((TextView) cell.findViewById(R.id.price)).setText("￥" + info.Price);
            String pic = Tool.isStrOk(info.SrcThumb) ? info.SrcThumb : info.Src;
            if (Tool.isStrOk(pic))
                Glide.with(getContext()).load(NetManager.getInstance().getFullUrl(pic)).into((ImageView) cell.findViewById(R.id.pic));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ActivityStudyCenterBuy.class);
                    intent.putExtra("classId", info.ClassId);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /** List passed as JSON in the "data" extra of ActivityStudyCenterMore. */
    public static class StudyCenterData {
        public List<StudyCenterItemInfo> data = new ArrayList<>();
    }

    /** One item, with the server's study-center list fields (ClassId, ShopName, Price, Src, ...). */
    public static class StudyCenterItemInfo extends Net.ReqStudyCenter.StudyCenterListItem {
        /** Copies the server items; a null list gives an empty one. */
        public static List<StudyCenterItemInfo> parse(ArrayList<Net.ReqStudyCenter.StudyCenterListItem> items) {
            if (items == null) return new ArrayList<>();
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(items), new TypeToken<List<StudyCenterItemInfo>>() {}.getType());
        }
    }
}
