/*
 * Callback that hands a clicked evaluation item to its listener.
 */
package com.mimeza.gaokaocountdown.TabMe;

public interface RecyclerViewClick {
     void click(EvaluationBean.RetDataBean item);
}
