/*
 * Holds one response of the professional-evaluation (专业测评) request. It carries status fields and a
 * list of RetDataBean entries. The class also extends the library's AbstractExpandableItem with
 * type 0 and level 0, so it can sit as a top-level, expandable row in a multi-type adapter. Each
 * RetDataBean is one evaluation entry with an id, title, category, tips, prices and a free flag,
 * plus a local isEnd flag. EvaluationAdapter reads that flag to pick the child row's background.
 */
package com.mimeza.gaokaocountdown.TabMe;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//专业测评
public class EvaluationBean extends AbstractExpandableItem<EvaluationBean.RetDataBean> implements MultiItemEntity {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * ret_ticket and ret_object are typed as plain Object, so the class assumes no structure for
     * them.
     */
    private Object ret_ticket;
    private Object ret_object;
    /**
     * This list is separate from the sub-items of AbstractExpandableItem. Setting it gives the
     * item nothing to expand; expansion uses the base class's sub-item list.
     */
    private List<RetDataBean> ret_data;

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public boolean isRet_success() {
        return ret_success;
    }

    public void setRet_success(boolean ret_success) {
        this.ret_success = ret_success;
    }

    public int getRet_count() {
        return ret_count;
    }

    public void setRet_count(int ret_count) {
        this.ret_count = ret_count;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public Object getRet_ticket() {
        return ret_ticket;
    }

    public void setRet_ticket(Object ret_ticket) {
        this.ret_ticket = ret_ticket;
    }

    public Object getRet_object() {
        return ret_object;
    }

    public void setRet_object(Object ret_object) {
        this.ret_object = ret_object;
    }

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    @Override
    public int getItemType() {
        // 0 equals EvaluationAdapter.TYPE_LEVEL_0, the head row type.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this as the top of the hierarchy. The base adapter compares levels when it
        // looks for an item's parent.
        return 0;
    }

    /**
     * One evaluation entry. It is shown as a child row and carries no sub-items of its own.
     */
    public static class RetDataBean implements MultiItemEntity {
        /**
         * Starts false and is not part of the other entry data. It is set from outside to mark an
         * entry, and EvaluationAdapter then swaps that row's background to test_item_bg.
         */
        private boolean isEnd = false;

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        private int Tid;
        private int TestTitleId;
        private String Title;
        private String Category;
        private String Tips;
        /**
         * The three price fields and Free are stored independently; nothing here computes one from
         * another or checks that they agree.
         */
        private double PriceOld;
        private double PriceNow;
        private boolean Free;
        private double PriceDec;

        public int getTid() {
            return Tid;
        }

        public void setTid(int Tid) {
            this.Tid = Tid;
        }

        public int getTestTitleId() {
            return TestTitleId;
        }

        public void setTestTitleId(int TestTitleId) {
            this.TestTitleId = TestTitleId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getTips() {
            return Tips;
        }

        public void setTips(String Tips) {
            this.Tips = Tips;
        }

        public double getPriceOld() {
            return PriceOld;
        }

        public void setPriceOld(double PriceOld) {
            this.PriceOld = PriceOld;
        }

        public double getPriceNow() {
            return PriceNow;
        }

        public void setPriceNow(double PriceNow) {
            this.PriceNow = PriceNow;
        }

        public boolean isFree() {
            return Free;
        }

        public void setFree(boolean Free) {
            this.Free = Free;
        }

        public double getPriceDec() {
            return PriceDec;
        }

        public void setPriceDec(double PriceDec) {
            this.PriceDec = PriceDec;
        }

        @Override
        public int getItemType() {
            // Returns TYPE_LEVEL_1, so EvaluationAdapter inflates the child layout for this entry
            // and casts it back to RetDataBean in convert.
            return EvaluationAdapter.TYPE_LEVEL_1;
        }
    }
}
