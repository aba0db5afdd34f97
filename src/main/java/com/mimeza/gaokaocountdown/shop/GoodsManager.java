/*
 * Keeps the shopping cart as one process-wide map from each item's map key to its GoodsBean,
 * reached through a single eagerly built instance. Items enter through addToCart and their
 * quantities change through addShopCart and decShopCart. GetCartGoodsList, GetPrice and
 * GetGoodsNum read the map back for display, and GetCartGoodsList also drops items with no
 * quantity. GetParms turns the same map into the purchase request, while EditRecipientInfo and
 * GetIsReady hold and check the delivery details for that order. The map is static, so reset
 * empties it for every caller at once.
 */
package com.mimeza.gaokaocountdown.shop;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 *
 * 单例模式提供购物车管理
 */

public class GoodsManager {

    /**
     * Static and shared by all callers; a HashMap keeps no order, so lists, totals and the request
     * JSON come out in hash order rather than the order items were added.
     */
    private static HashMap<String, Net.ReqStudyCenter.GoodsBean> goodsBeanHashMap = new HashMap<>();
    private static final GoodsManager ourInstance = new GoodsManager();
    /**
     * Scratch totals that GetPrice and GetGoodsNum recompute from zero on every call; they carry
     * nothing between calls.
     */
    private float priceAll;
    private int GoodsNum =0;
    /**
     * Starts with every field null until EditRecipientInfo replaces it.
     */
    private RecipientBean recipientBean = new RecipientBean();
    public static GoodsManager getInstance() {
        return ourInstance;
    }


    private GoodsManager() {
        reset();
    }

    public void reset(){
        goodsBeanHashMap.clear();
    }


    /**
     * 添加一个物品到购物车中
     * @param goodsBean
     */
    public void addToCart(Net.ReqStudyCenter.GoodsBean goodsBean){
        // A repeat of the same key merges: the new bean replaces the stored one with the two
        // quantities added, e.g. 2 already in the cart plus 1 gives 3, and the deduction flag
        // stays on if the stored bean had it.
        if (goodsBeanHashMap.containsKey(goodsBean.getMapKey())){
            goodsBean.setWantNum(goodsBeanHashMap.get(goodsBean.getMapKey()).getWantNum()+goodsBean.getWantNum());
            if (goodsBeanHashMap.get(goodsBean.getMapKey()).isDiKou()){
                goodsBean.setDiKou(true);
            }
            goodsBeanHashMap.remove(goodsBean.getMapKey());
            goodsBeanHashMap.put(goodsBean.getMapKey(),goodsBean);
        }else {
            goodsBeanHashMap.put(goodsBean.getMapKey(),goodsBean);
        }

    }


    /**
     * 减去购物车中的数量
     * @param key
     */
    public void decShopCart(String key){
        if (goodsBeanHashMap.containsKey(key)){
            // An item at quantity 1 is removed instead of being set to 0; a key not in the cart is
            // ignored.
            if (goodsBeanHashMap.get(key).getWantNum()-1 ==0){
                goodsBeanHashMap.remove(key);
            }else {
                goodsBeanHashMap.get(key).setWantNum(goodsBeanHashMap.get(key).getWantNum()-1);
            }
        }
    }


    /**
     * 添加购物车中的数量
     * @param key
     */
    public void addShopCart(String key){
        // A key not in the cart is ignored, and there is no upper limit on the count.
        if (goodsBeanHashMap.containsKey(key)){
            goodsBeanHashMap.get(key).setWantNum(goodsBeanHashMap.get(key).getWantNum()+1);
        }
    }


    /**
     * 计算出购物车中物品的总价格
     * @return 返回一个总价格
     */
    public float GetPrice(){
        priceAll = 0;
        for(   Map.Entry<String, Net.ReqStudyCenter.GoodsBean> entry : goodsBeanHashMap.entrySet() ){
            // Each factor goes through Float.toString so BigDecimal sees the short decimal form,
            // e.g. 19.9, rather than the float's long binary expansion.
            BigDecimal a1 = new BigDecimal(Float.toString(entry.getValue().getPriceNow()));
            BigDecimal b1 = new BigDecimal(Float.toString(entry.getValue().getWantNum()));
            BigDecimal c1 = new BigDecimal(Float.toString(priceAll));
            BigDecimal c2 = new BigDecimal(Float.toString(Math.abs(a1.multiply(b1).floatValue())));

            // maxPointNum is in hundredths, so 500 gives 5.0; it is taken off once per item, not
            // per unit, so 19.9 times 2 with the flag set adds 39.8 minus 5.0, i.e. 34.8, to the
            // running total held in c1.
            BigDecimal dikou = new BigDecimal(Float.toString(entry.getValue().getMaxPointNum()/100f));
            priceAll = c1.add(c2).floatValue();
            if (entry.getValue().isDiKou()){
                priceAll = c1.add(c2).subtract(dikou).floatValue();
            }
        }
        return priceAll;
    }


    /**
     * 该方法用来获取购物车中有多少个物品可以购买
     * @return 返回一整数，表示购物车物品数量
     */
    public int GetGoodsNum(){
        // Counts units, not distinct items: two of one item and one of another give 3.
        GoodsNum =0;
        for(   Map.Entry<String, Net.ReqStudyCenter.GoodsBean> entry : goodsBeanHashMap.entrySet() ){
            GoodsNum += entry.getValue().getWantNum();
        }
        return GoodsNum;
    }


    /**
     * 返回购物车中的物品集合，并移除数量为0的物品
     * @return 返回购物车中物品的集合
     */
    public List<Net.ReqStudyCenter.GoodsBean> GetCartGoodsList(){
        List<Net.ReqStudyCenter.GoodsBean> goodsBeanList = new ArrayList<>();
        Iterator<Map.Entry<String, Net.ReqStudyCenter.GoodsBean>> iterator = goodsBeanHashMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Net.ReqStudyCenter.GoodsBean> entry = iterator.next();
            if (entry.getValue().getWantNum()>0){
                goodsBeanList.add(entry.getValue());
            }else {
                // Removing through the iterator lets entries at or below zero leave the map during
                // the walk without a ConcurrentModificationException.
                iterator.remove();
            }
        }
        return goodsBeanList;
    }

    /**
     * 封装参数
     * @return 返回封装好的参数
     */
    public Net.ReqStudyCenter.BuyGoods GetParms() {
        Net.ReqStudyCenter.BuyGoods buyGoods = new Net.ReqStudyCenter.BuyGoods();
        // Reads uid from DataManager's stored user info, with no login check of its own.
        buyGoods.uid = DataManager.getInstance().getUserInfo().uid;
        JSONArray array = new JSONArray();
        // One JSON object per cart entry; an entry whose put throws is logged and left out of the
        // array, and the rest of the order is still built.
        for(   Map.Entry<String, Net.ReqStudyCenter.GoodsBean> entry : goodsBeanHashMap.entrySet() ) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", entry.getValue().getClassId());
                jsonObject.put("goodsNum", entry.getValue().getWantNum());
                jsonObject.put("typeId", entry.getValue().getId());
                jsonObject.put("usePoint", entry.getValue().isDiKou());
                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        buyGoods.info = array.toString();
        return  buyGoods;
    }

    public void EditRecipientInfo(RecipientBean recipientBean){
        this.recipientBean = recipientBean;
    }

    public RecipientBean GetRInfo(){
        return this.recipientBean;
    }


    /**
     * 检查收货人信息（地址、姓名、电话）是否填写完整
     */
    public boolean GetIsReady(){
        // All three fields must pass Tool.isStrOk and the phone must have at least 7 characters;
        // short-circuiting means length() is reached only after the phone passes isStrOk.
        return Tool.isStrOk(recipientBean.getRAress()) && Tool.isStrOk(recipientBean.getRName())
                && Tool.isStrOk(recipientBean.getRPhone()) && recipientBean.getRPhone().length() > 6;
    }
}
