/*
 * Groups evaluation items by category at construction, then getData turns each group into an
 * expandable BrandBean header with the items as sub-items. The last item of each group is marked
 * as the end, and only the first header added is expanded. Group order follows HashMap iteration,
 * not input order.
 */
package com.mimeza.gaokaocountdown.TabMe;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimeza.gaokaocountdown.TabMe.brand.BrandBean;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestCategoryManager {
    /**
     * Maps each category to its items, in input order.
     */
    HashMap<String, List<EvaluationBean.RetDataBean>> hashMap;

    public TestCategoryManager(List<EvaluationBean.RetDataBean> resDataList) {
        hashMap = new HashMap<>();
        // A null list gives an empty map; items whose category fails Tool.isStrOk are skipped.
        if (resDataList != null) {
            for (int i = 0; i < resDataList.size(); i++) {
                EvaluationBean.RetDataBean data = resDataList.get(i);
                if (Tool.isStrOk(data.getCategory())) {
                    push(data);
                }
            }
        }
    }

    private void push(EvaluationBean.RetDataBean data) {
        if (hashMap.containsKey(data.getCategory())) {
            hashMap.get(data.getCategory()).add(data);
        } else {
            //添加
            List<EvaluationBean.RetDataBean> list = new ArrayList<>();
            list.add(data);
            // The constructor filters out items without a valid category, so this fallback key is
            // not reached from it.
            if (Tool.isStrOk(data.getCategory())) {
                hashMap.put(data.getCategory(), list);
            } else {
                hashMap.put("qweqweqer", list);
            }

        }
    }

    /**
     * Builds a new list on every call but changes the shared items with setEnd. Earlier flags are
     * never reset to false.
     */
    public List<MultiItemEntity> getData() {
        List<MultiItemEntity> list = new ArrayList<>();
        list.clear();

        for (Map.Entry e : hashMap.entrySet()) {
            BrandBean p = new BrandBean((String) e.getKey(), false);
            for (int i = 0; i < ((List) e.getValue()).size(); i++) {
                // Only the group's last index is flagged, so a group of 3 gets setEnd(true) on
                // index 2.
                if (i == ((List) e.getValue()).size() - 1)
                    ((EvaluationBean.RetDataBean) ((List) e.getValue()).get(i)).setEnd(true);
                p.addSubItem(((List) e.getValue()).get(i));
            }
            // Only the first header added is expanded.
            if (list.size() == 0) {
                p.setEXP(true);
            }
            list.add(p);
        }
        return list;
    }
}
