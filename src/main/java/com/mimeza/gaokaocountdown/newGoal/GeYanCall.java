/*
 * Callback that hands a list of GeYanListBean.RetDataBean items to an implementer.
 */
package com.mimeza.gaokaocountdown.newGoal;

import com.mimeza.gaokaocountdown.Bean.GeYanListBean;

import java.util.List;

public interface GeYanCall {
	void onGeYanList(List<GeYanListBean.RetDataBean> beans);

}
