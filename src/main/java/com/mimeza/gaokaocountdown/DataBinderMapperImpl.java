/*
 * Maps Android layout resource ids and root-view tags to the binding class for each of 49 layouts,
 * as a subclass of the data binding library's DataBinderMapper. A static block first fills a
 * sparse table from each R.layout id to a local number from 1 to 49. getDataBinder looks the id
 * up, checks the root view's tag against the one string expected for that layout, and constructs
 * the matching binding class. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through a nested HashMap that is built on first use; convertBrIdToString reads a second nested
 * table of binding-variable names. collectDependencies hands back one more mapper for the caller
 * to consult.
 */
package com.mimeza.gaokaocountdown;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mimeza.gaokaocountdown.databinding.ActivityCareerPlanningBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityDynamicBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityGasDetailBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityLogoutOneBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityLogoutTwoBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityNewInfoBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityNewMsgDetailBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityPushBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyGaysBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyGraysCreateBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyMethodBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyMethodDetailsBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyToolsBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyViewsBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityTestDetailBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ActivityTestMeBindingImpl;
import com.mimeza.gaokaocountdown.databinding.AdressToolViewBindingImpl;
import com.mimeza.gaokaocountdown.databinding.AnimalWallFragmentBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ChatActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ClassifyActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ContentEditClassifyBindingImpl;
import com.mimeza.gaokaocountdown.databinding.CountdownManagerActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.FinishRecordActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.FragmentMeNewBindingImpl;
import com.mimeza.gaokaocountdown.databinding.FragmentNewAskBindingImpl;
import com.mimeza.gaokaocountdown.databinding.FragmentStudyBindingImpl;
import com.mimeza.gaokaocountdown.databinding.GeYanToolBindingImpl;
import com.mimeza.gaokaocountdown.databinding.GoodsBuyToolBindingImpl;
import com.mimeza.gaokaocountdown.databinding.HomeAddCountDownActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ImageItemBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ItemGoalCreateIndexHeadBindingImpl;
import com.mimeza.gaokaocountdown.databinding.MyPointRecordBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewBuyVipActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewChatActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewChosePaperWallActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewHomeFragmentBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewMyTestActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewResultTestActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewTestActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.NewTestDetailActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.PayActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.SelectModuleVideoBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ShareVideoActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ShopActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ShopCartToolBindingImpl;
import com.mimeza.gaokaocountdown.databinding.ShopWebviewActivityBindingImpl;
import com.mimeza.gaokaocountdown.databinding.StaticWallFragmentBindingImpl;
import com.mimeza.gaokaocountdown.databinding.UserTagViewBindingImpl;
import com.mimeza.gaokaocountdown.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static, so all instances give the same answers. A layout
 * is named in several places: the constant list with its lookup block, the switch in
 * getDataBinder, the import list and InnerLayoutIdLookup. All of them must agree for a layout to
 * resolve in both directions.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts run from 1 to 49 with no gaps or repeats, and they serve only as
   * switch labels and as values in INTERNAL_LAYOUT_ID_LOOKUP. None may be 0, because 0 is what
   * SparseIntArray.get returns for an id that was never stored, and getDataBinder treats 0 as not
   * handled here.
   */
  private static final int LAYOUT_ACTIVITYCAREERPLANNING = 1;

  private static final int LAYOUT_ACTIVITYDYNAMIC = 2;

  private static final int LAYOUT_ACTIVITYGASDETAIL = 3;

  private static final int LAYOUT_ACTIVITYLOGOUTONE = 4;

  private static final int LAYOUT_ACTIVITYLOGOUTTWO = 5;

  private static final int LAYOUT_ACTIVITYNEWINFO = 6;

  private static final int LAYOUT_ACTIVITYNEWMSGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPUSH = 8;

  private static final int LAYOUT_ACTIVITYSTUDYGAYS = 9;

  private static final int LAYOUT_ACTIVITYSTUDYGRAYSCREATE = 10;

  private static final int LAYOUT_ACTIVITYSTUDYMETHOD = 11;

  private static final int LAYOUT_ACTIVITYSTUDYMETHODDETAILS = 12;

  private static final int LAYOUT_ACTIVITYSTUDYTOOLS = 13;

  private static final int LAYOUT_ACTIVITYSTUDYVIEWS = 14;

  private static final int LAYOUT_ACTIVITYTESTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYTESTME = 16;

  /**
   * Spellings such as ADRESS follow the layout file name exactly. The constant, the R.layout
   * field, the binding class and the tag string must keep the same spelling, or the lookup and the
   * tag check stop matching each other.
   */
  private static final int LAYOUT_ADRESSTOOLVIEW = 17;

  private static final int LAYOUT_ANIMALWALLFRAGMENT = 18;

  private static final int LAYOUT_CHATACTIVITY = 19;

  private static final int LAYOUT_CLASSIFYACTIVITY = 20;

  private static final int LAYOUT_CONTENTEDITCLASSIFY = 21;

  private static final int LAYOUT_COUNTDOWNMANAGERACTIVITY = 22;

  private static final int LAYOUT_FINISHRECORDACTIVITY = 23;

  private static final int LAYOUT_FRAGMENTMENEW = 24;

  private static final int LAYOUT_FRAGMENTNEWASK = 25;

  private static final int LAYOUT_FRAGMENTSTUDY = 26;

  private static final int LAYOUT_GEYANTOOL = 27;

  private static final int LAYOUT_GOODSBUYTOOL = 28;

  private static final int LAYOUT_HOMEADDCOUNTDOWNACTIVITY = 29;

  private static final int LAYOUT_IMAGEITEM = 30;

  private static final int LAYOUT_ITEMGOALCREATEINDEXHEAD = 31;

  private static final int LAYOUT_MYPOINTRECORD = 32;

  private static final int LAYOUT_NEWBUYVIPACTIVITY = 33;

  private static final int LAYOUT_NEWCHATACTIVITY = 34;

  private static final int LAYOUT_NEWCHOSEPAPERWALLACTIVITY = 35;

  private static final int LAYOUT_NEWHOMEFRAGMENT = 36;

  private static final int LAYOUT_NEWMYTESTACTIVITY = 37;

  private static final int LAYOUT_NEWRESULTTESTACTIVITY = 38;

  private static final int LAYOUT_NEWTESTACTIVITY = 39;

  private static final int LAYOUT_NEWTESTDETAILACTIVITY = 40;

  private static final int LAYOUT_PAYACTIVITY = 41;

  private static final int LAYOUT_SELECTMODULEVIDEO = 42;

  private static final int LAYOUT_SHAREVIDEOACTIVITY = 43;

  private static final int LAYOUT_SHOPACTIVITY = 44;

  private static final int LAYOUT_SHOPCARTTOOL = 45;

  private static final int LAYOUT_SHOPWEBVIEWACTIVITY = 46;

  private static final int LAYOUT_STATICWALLFRAGMENT = 47;

  private static final int LAYOUT_USERTAGVIEW = 48;

  /**
   * The highest local number, 49, equals the count of layouts and the capacity hint given to both
   * lookup tables, so a further layout would take 50.
   */
  private static final int LAYOUT_WEBACTIVITY = 49;

  /**
   * Keys are R.layout resource ids, which the platform assigns as nonzero values, and values are
   * the local numbers above. The 49 passed in is only an initial capacity, and the array grows if
   * more entries are put. The table is filled once, in the static block below, when the class is
   * initialized, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs one layout resource with its local number; for example,
    // R.layout.activity_career_planning maps to 1. Two puts with the same resource id would keep
    // only the later value, so every resource appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_career_planning, LAYOUT_ACTIVITYCAREERPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic, LAYOUT_ACTIVITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gas_detail, LAYOUT_ACTIVITYGASDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_one, LAYOUT_ACTIVITYLOGOUTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_two, LAYOUT_ACTIVITYLOGOUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_info, LAYOUT_ACTIVITYNEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_msg_detail, LAYOUT_ACTIVITYNEWMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_gays, LAYOUT_ACTIVITYSTUDYGAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_grays_create, LAYOUT_ACTIVITYSTUDYGRAYSCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_method, LAYOUT_ACTIVITYSTUDYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_method_details, LAYOUT_ACTIVITYSTUDYMETHODDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_tools, LAYOUT_ACTIVITYSTUDYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_views, LAYOUT_ACTIVITYSTUDYVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_detail, LAYOUT_ACTIVITYTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_me, LAYOUT_ACTIVITYTESTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adress_tool_view, LAYOUT_ADRESSTOOLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animal_wall_fragment, LAYOUT_ANIMALWALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_activity, LAYOUT_CHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_activity, LAYOUT_CLASSIFYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_edit_classify, LAYOUT_CONTENTEDITCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countdown_manager_activity, LAYOUT_COUNTDOWNMANAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finish_record_activity, LAYOUT_FINISHRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_new, LAYOUT_FRAGMENTMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_ask, LAYOUT_FRAGMENTNEWASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ge_yan_tool, LAYOUT_GEYANTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_buy_tool, LAYOUT_GOODSBUYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_add_count_down_activity, LAYOUT_HOMEADDCOUNTDOWNACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goal_create_index_head, LAYOUT_ITEMGOALCREATEINDEXHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_point_record, LAYOUT_MYPOINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_buy_vip_activity, LAYOUT_NEWBUYVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_chat_activity, LAYOUT_NEWCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_chose_paper_wall_activity, LAYOUT_NEWCHOSEPAPERWALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_home_fragment, LAYOUT_NEWHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_my_test_activity, LAYOUT_NEWMYTESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_result_test_activity, LAYOUT_NEWRESULTTESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_test_activity, LAYOUT_NEWTESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_test_detail_activity, LAYOUT_NEWTESTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity, LAYOUT_PAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_module_video, LAYOUT_SELECTMODULEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_video_activity, LAYOUT_SHAREVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_activity, LAYOUT_SHOPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_cart_tool, LAYOUT_SHOPCARTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_webview_activity, LAYOUT_SHOPWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.static_wall_fragment, LAYOUT_STATICWALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_tag_view, LAYOUT_USERTAGVIEW);
    // This is the last entry; after the block the table holds 49 pairs, one for each case in the
    // switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view. The steps run in a fixed order: translate
   * the resource id to a local number, reject a view without a tag, pick the case, then compare
   * the tag with the one string that layout's root is expected to carry. The component argument is
   * passed unchanged to the binding constructor, and a new binding object is created on each
   * successful call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table, such as a layout without data binding, yields 0
    // rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids with a local number of 1 or more enter the switch. For any other id the method
    // skips to the final return null without reading the view, so the tag of a layout this mapper
    // does not know is never checked.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case comparison and by the error message.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding. It fails
      // with a RuntimeException instead of returning null, which would look the same as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 49 has a case, and each case either returns or throws. No
      // case falls through to the next one or reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAREERPLANNING: {
          // The constant string comes first in equals, so a tag of any type, including a
          // non-String object, is compared without a cast. Only an exact match with the _0 form
          // passes.
          if("layout/activity_career_planning_0".equals(tag)) {
            return new ActivityCareerPlanningBindingImpl(component, view);
          }
          // A tag that exists but differs, for example layout/activity_career_planning_1 or any
          // other object, reaches this throw. String concatenation calls the tag's toString for
          // the message, which names both the layout and the received tag.
          throw new IllegalArgumentException("The tag for activity_career_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMIC: {
          if("layout/activity_dynamic_0".equals(tag)) {
            return new ActivityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGASDETAIL: {
          if("layout/activity_gas_detail_0".equals(tag)) {
            return new ActivityGasDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTONE: {
          if("layout/activity_logout_one_0".equals(tag)) {
            return new ActivityLogoutOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTTWO: {
          if("layout/activity_logout_two_0".equals(tag)) {
            return new ActivityLogoutTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWINFO: {
          if("layout/activity_new_info_0".equals(tag)) {
            return new ActivityNewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMSGDETAIL: {
          if("layout/activity_new_msg_detail_0".equals(tag)) {
            return new ActivityNewMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSH: {
          if("layout/activity_push_0".equals(tag)) {
            return new ActivityPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYGAYS: {
          if("layout/activity_study_gays_0".equals(tag)) {
            return new ActivityStudyGaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_gays is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYGRAYSCREATE: {
          if("layout/activity_study_grays_create_0".equals(tag)) {
            return new ActivityStudyGraysCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_grays_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYMETHOD: {
          if("layout/activity_study_method_0".equals(tag)) {
            return new ActivityStudyMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYMETHODDETAILS: {
          if("layout/activity_study_method_details_0".equals(tag)) {
            return new ActivityStudyMethodDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_method_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYTOOLS: {
          if("layout/activity_study_tools_0".equals(tag)) {
            return new ActivityStudyToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYVIEWS: {
          if("layout/activity_study_views_0".equals(tag)) {
            return new ActivityStudyViewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_views is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDETAIL: {
          if("layout/activity_test_detail_0".equals(tag)) {
            return new ActivityTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTME: {
          if("layout/activity_test_me_0".equals(tag)) {
            return new ActivityTestMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ADRESSTOOLVIEW: {
          if("layout/adress_tool_view_0".equals(tag)) {
            return new AdressToolViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adress_tool_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMALWALLFRAGMENT: {
          if("layout/animal_wall_fragment_0".equals(tag)) {
            return new AnimalWallFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for animal_wall_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITY: {
          if("layout/chat_activity_0".equals(tag)) {
            return new ChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYACTIVITY: {
          if("layout/classify_activity_0".equals(tag)) {
            return new ClassifyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEDITCLASSIFY: {
          if("layout/content_edit_classify_0".equals(tag)) {
            return new ContentEditClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_edit_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNMANAGERACTIVITY: {
          if("layout/countdown_manager_activity_0".equals(tag)) {
            return new CountdownManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for countdown_manager_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FINISHRECORDACTIVITY: {
          if("layout/finish_record_activity_0".equals(tag)) {
            return new FinishRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finish_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEW: {
          if("layout/fragment_me_new_0".equals(tag)) {
            return new FragmentMeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWASK: {
          if("layout/fragment_new_ask_0".equals(tag)) {
            return new FragmentNewAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDY: {
          if("layout/fragment_study_0".equals(tag)) {
            return new FragmentStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
        }
        case  LAYOUT_GEYANTOOL: {
          if("layout/ge_yan_tool_0".equals(tag)) {
            return new GeYanToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ge_yan_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSBUYTOOL: {
          if("layout/goods_buy_tool_0".equals(tag)) {
            return new GoodsBuyToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_buy_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEADDCOUNTDOWNACTIVITY: {
          if("layout/home_add_count_down_activity_0".equals(tag)) {
            return new HomeAddCountDownActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_add_count_down_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEM: {
          if("layout/image_item_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOALCREATEINDEXHEAD: {
          if("layout/item_goal_create_index_head_0".equals(tag)) {
            return new ItemGoalCreateIndexHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal_create_index_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPOINTRECORD: {
          if("layout/my_point_record_0".equals(tag)) {
            return new MyPointRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_point_record is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBUYVIPACTIVITY: {
          if("layout/new_buy_vip_activity_0".equals(tag)) {
            return new NewBuyVipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_buy_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCHATACTIVITY: {
          if("layout/new_chat_activity_0".equals(tag)) {
            return new NewChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_chat_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCHOSEPAPERWALLACTIVITY: {
          if("layout/new_chose_paper_wall_activity_0".equals(tag)) {
            return new NewChosePaperWallActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_chose_paper_wall_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMEFRAGMENT: {
          if("layout/new_home_fragment_0".equals(tag)) {
            return new NewHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWMYTESTACTIVITY: {
          if("layout/new_my_test_activity_0".equals(tag)) {
            return new NewMyTestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_my_test_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWRESULTTESTACTIVITY: {
          if("layout/new_result_test_activity_0".equals(tag)) {
            return new NewResultTestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_result_test_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWTESTACTIVITY: {
          if("layout/new_test_activity_0".equals(tag)) {
            return new NewTestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_test_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWTESTDETAILACTIVITY: {
          if("layout/new_test_detail_activity_0".equals(tag)) {
            return new NewTestDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_test_detail_activity is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.pay_activity gives local number 41 from the table, so the
        // tag must equal layout/pay_activity_0. In that case a PayActivityBindingImpl is returned;
        // any other non-null tag throws IllegalArgumentException.
        case  LAYOUT_PAYACTIVITY: {
          if("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTMODULEVIDEO: {
          if("layout/select_module_video_0".equals(tag)) {
            return new SelectModuleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_module_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREVIDEOACTIVITY: {
          if("layout/share_video_activity_0".equals(tag)) {
            return new ShareVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_video_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPACTIVITY: {
          if("layout/shop_activity_0".equals(tag)) {
            return new ShopActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCARTTOOL: {
          if("layout/shop_cart_tool_0".equals(tag)) {
            return new ShopCartToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_cart_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPWEBVIEWACTIVITY: {
          if("layout/shop_webview_activity_0".equals(tag)) {
            return new ShopWebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATICWALLFRAGMENT: {
          if("layout/static_wall_fragment_0".equals(tag)) {
            return new StaticWallFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for static_wall_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERTAGVIEW: {
          if("layout/user_tag_view_0".equals(tag)) {
            return new UserTagViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_tag_view is invalid. Received: " + tag);
        }
        // Case 49 is the last. Each layout in the table needs a case like this, with the tag
        // string, the binding class and the import all matching its layout name.
        case  LAYOUT_WEBACTIVITY: {
          if("layout/web_activity_0".equals(tag)) {
            return new WebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case inside the switch returns or throws.
    // Null tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Overload taking several root views instead of one, where only the first element's tag is
   * inspected. Because the switch below is empty, it never builds a binding. The result is null
   * for every input except a registered layout whose first view has no tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read past
    // the end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a known id maps to the same local number
    // from 1 to 49 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 supplies the tag; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so no local number selects a binding class and execution leaves
      // it for the return below. For instance, layoutId R.layout.web_activity with a tagged first
      // view gives 49, matches nothing and returns null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for every input that passes the tag check, since the switch above selects nothing.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. The nested holder
   * class is initialized on the first access to its table, so the map is built only if this method
   * runs.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. No null key is ever stored in the map, so 0 is the same answer
    // the map path would give.
    if (tag == null) {
      return 0;
    }
    // The key must match the tag exactly, suffix included: layout/web_activity_0 yields
    // R.layout.web_activity, while web_activity or layout/web_activity_1 give null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key becomes 0, the int this method uses for no layout. The Integer is unboxed only
    // when it is non-null, so a miss does not raise a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a local binding-variable id into its name using the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id not stored, so only id 0 resolves, to _all. Every
    // other id, negative ones included, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on. The list is created fresh on every call and
   * holds exactly one element, a new instance of the mapper in
   * com.android.databinding.library.baseAdapters. Callers may therefore change the list without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names, keyed by local id. As a static nested class it is
   * initialized when convertBrIdToString first reads its table, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 2 is only a size hint; the table holds a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named _all, and no other variable ids are registered in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, kept separate so the 49 string keys
   * are created only when a reverse lookup is first needed. Its keys must equal the strings
   * compared in getDataBinder, and its values the keys of INTERNAL_LAYOUT_ID_LOOKUP, or the two
   * directions would disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string, in the form layout/ followed by the layout name and _0, to the
     * R.layout id of that layout. The 49 is an initial capacity hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Example entry: the key layout/activity_career_planning_0 is the same string accepted by
      // case 1 of getDataBinder. Its value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to 1, so a round trip from tag to id to binding succeeds.
      sKeys.put("layout/activity_career_planning_0", com.mimeza.gaokaocountdown.R.layout.activity_career_planning);
      sKeys.put("layout/activity_dynamic_0", com.mimeza.gaokaocountdown.R.layout.activity_dynamic);
      sKeys.put("layout/activity_gas_detail_0", com.mimeza.gaokaocountdown.R.layout.activity_gas_detail);
      sKeys.put("layout/activity_logout_one_0", com.mimeza.gaokaocountdown.R.layout.activity_logout_one);
      sKeys.put("layout/activity_logout_two_0", com.mimeza.gaokaocountdown.R.layout.activity_logout_two);
      sKeys.put("layout/activity_new_info_0", com.mimeza.gaokaocountdown.R.layout.activity_new_info);
      sKeys.put("layout/activity_new_msg_detail_0", com.mimeza.gaokaocountdown.R.layout.activity_new_msg_detail);
      sKeys.put("layout/activity_push_0", com.mimeza.gaokaocountdown.R.layout.activity_push);
      sKeys.put("layout/activity_study_gays_0", com.mimeza.gaokaocountdown.R.layout.activity_study_gays);
      sKeys.put("layout/activity_study_grays_create_0", com.mimeza.gaokaocountdown.R.layout.activity_study_grays_create);
      sKeys.put("layout/activity_study_method_0", com.mimeza.gaokaocountdown.R.layout.activity_study_method);
      sKeys.put("layout/activity_study_method_details_0", com.mimeza.gaokaocountdown.R.layout.activity_study_method_details);
      sKeys.put("layout/activity_study_tools_0", com.mimeza.gaokaocountdown.R.layout.activity_study_tools);
      sKeys.put("layout/activity_study_views_0", com.mimeza.gaokaocountdown.R.layout.activity_study_views);
      sKeys.put("layout/activity_test_detail_0", com.mimeza.gaokaocountdown.R.layout.activity_test_detail);
      sKeys.put("layout/activity_test_me_0", com.mimeza.gaokaocountdown.R.layout.activity_test_me);
      sKeys.put("layout/adress_tool_view_0", com.mimeza.gaokaocountdown.R.layout.adress_tool_view);
      sKeys.put("layout/animal_wall_fragment_0", com.mimeza.gaokaocountdown.R.layout.animal_wall_fragment);
      sKeys.put("layout/chat_activity_0", com.mimeza.gaokaocountdown.R.layout.chat_activity);
      sKeys.put("layout/classify_activity_0", com.mimeza.gaokaocountdown.R.layout.classify_activity);
      sKeys.put("layout/content_edit_classify_0", com.mimeza.gaokaocountdown.R.layout.content_edit_classify);
      sKeys.put("layout/countdown_manager_activity_0", com.mimeza.gaokaocountdown.R.layout.countdown_manager_activity);
      sKeys.put("layout/finish_record_activity_0", com.mimeza.gaokaocountdown.R.layout.finish_record_activity);
      sKeys.put("layout/fragment_me_new_0", com.mimeza.gaokaocountdown.R.layout.fragment_me_new);
      sKeys.put("layout/fragment_new_ask_0", com.mimeza.gaokaocountdown.R.layout.fragment_new_ask);
      sKeys.put("layout/fragment_study_0", com.mimeza.gaokaocountdown.R.layout.fragment_study);
      sKeys.put("layout/ge_yan_tool_0", com.mimeza.gaokaocountdown.R.layout.ge_yan_tool);
      sKeys.put("layout/goods_buy_tool_0", com.mimeza.gaokaocountdown.R.layout.goods_buy_tool);
      sKeys.put("layout/home_add_count_down_activity_0", com.mimeza.gaokaocountdown.R.layout.home_add_count_down_activity);
      sKeys.put("layout/image_item_0", com.mimeza.gaokaocountdown.R.layout.image_item);
      sKeys.put("layout/item_goal_create_index_head_0", com.mimeza.gaokaocountdown.R.layout.item_goal_create_index_head);
      sKeys.put("layout/my_point_record_0", com.mimeza.gaokaocountdown.R.layout.my_point_record);
      sKeys.put("layout/new_buy_vip_activity_0", com.mimeza.gaokaocountdown.R.layout.new_buy_vip_activity);
      sKeys.put("layout/new_chat_activity_0", com.mimeza.gaokaocountdown.R.layout.new_chat_activity);
      sKeys.put("layout/new_chose_paper_wall_activity_0", com.mimeza.gaokaocountdown.R.layout.new_chose_paper_wall_activity);
      sKeys.put("layout/new_home_fragment_0", com.mimeza.gaokaocountdown.R.layout.new_home_fragment);
      sKeys.put("layout/new_my_test_activity_0", com.mimeza.gaokaocountdown.R.layout.new_my_test_activity);
      sKeys.put("layout/new_result_test_activity_0", com.mimeza.gaokaocountdown.R.layout.new_result_test_activity);
      sKeys.put("layout/new_test_activity_0", com.mimeza.gaokaocountdown.R.layout.new_test_activity);
      sKeys.put("layout/new_test_detail_activity_0", com.mimeza.gaokaocountdown.R.layout.new_test_detail_activity);
      sKeys.put("layout/pay_activity_0", com.mimeza.gaokaocountdown.R.layout.pay_activity);
      sKeys.put("layout/select_module_video_0", com.mimeza.gaokaocountdown.R.layout.select_module_video);
      sKeys.put("layout/share_video_activity_0", com.mimeza.gaokaocountdown.R.layout.share_video_activity);
      sKeys.put("layout/shop_activity_0", com.mimeza.gaokaocountdown.R.layout.shop_activity);
      sKeys.put("layout/shop_cart_tool_0", com.mimeza.gaokaocountdown.R.layout.shop_cart_tool);
      sKeys.put("layout/shop_webview_activity_0", com.mimeza.gaokaocountdown.R.layout.shop_webview_activity);
      sKeys.put("layout/static_wall_fragment_0", com.mimeza.gaokaocountdown.R.layout.static_wall_fragment);
      sKeys.put("layout/user_tag_view_0", com.mimeza.gaokaocountdown.R.layout.user_tag_view);
      // This is the last of 49 entries, one for each switch case. A duplicate key here would
      // replace the earlier value without any error.
      sKeys.put("layout/web_activity_0", com.mimeza.gaokaocountdown.R.layout.web_activity);
    }
  }
}
