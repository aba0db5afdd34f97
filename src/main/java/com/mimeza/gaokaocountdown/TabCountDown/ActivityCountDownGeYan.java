/*
 * Shows a screen of mottos in a two-tab ViewPager: a "today" page with a recommended motto header
 * above a list, and a "past" page with a paged list. Both pages are PlaceholderFragment instances,
 * and the section number each one receives picks its layout, its adapter and which request method
 * it calls. Each list page pulls data through NetManager using pull-to-refresh and load-more,
 * keeps its paging position in a RefreshCount, and reloads page 1 when EventBus delivers a
 * submit-ok or login-ok event. The activity fills the static _geYanThis before it attaches the
 * pager adapter, so the fragments can show loading against it. It also styles the two custom tabs
 * and handles the back, submit and "my mottos" buttons.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.MottoPicBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.widget.MottoHead;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCountDownGeYan extends BaseActivity {
	/**
	 * Assigned only in initView, before the pager adapter is set, so fragments created by the
	 * pager can pass it to Tool.showLoading.
	 */
	public static ActivityCountDownGeYan _geYanThis = null;
	/**
	 * getItem adds one to the position, so page 0 gets section number 1 and page 1 gets section 2,
	 * which onCreateView maps to the today layout and the history layout.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public Fragment getItem(int position) {
			// getItem is called to instantiate the fragment for the given
			// page.
			// Return a PlaceholderFragment (defined as a static inner class
			// below).
			return PlaceholderFragment.newInstance(position + 1);
		}

		@Override
		public int getCount() {
			// Show 2 total pages.
			return 2;
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a
		 * fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Returns a new instance of this fragment for the given section
		 * number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		public PlaceholderFragment() {

		}

		/**
		 * Each fragment instance builds at most one of these two adapters, chosen by its section
		 * number, and the other stays null.
		 */
		private TodayGeYanAdapter _adapter1;
		private HistoryGeYanAdapter _adapter2;
		/**
		 * Per-fragment paging state: the current page, the page size sent as the request limit,
		 * and the total count given to setMaxCount; each request reads it and overwrites the
		 * current page.
		 */
		private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
		private SmartRefreshLayout _refreshLayout;
		public ActivityCountDownGeYan _activityCountDownGeYan;
		private MottoHead _mottoHead;
		private ImageView _sharePagePic;
		/**
		 * Remote picture address last loaded for the share page; it stays unchanged when the
		 * bundled fallback is shown and is passed to the share dialog together with the image
		 * view.
		 */
		private String _sharePicUrl = "";

		@Override
		public void onResume() {
			super.onResume();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Pairs with the registration in onCreateView, so a destroyed fragment stops receiving
			// refresh events.
			EventBus.getDefault().unregister(this);
		}

		/**
		 * Runs on the main thread because it touches the refresh layout; autoRefresh fires the
		 * refresh listener set in onCreateView, which reloads page 1 of whichever list this
		 * fragment shows.
		 */
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onDataSynEvent(MessageEvent event) {
			if (event.opType.equals(MessageEvent.MsgSubmitGeYanOk)) {
				_refreshLayout.autoRefresh();
			}

			if (event.opType.equals(MessageEvent.MsgOnLoginOk)) {
				_refreshLayout.autoRefresh();
			}
		}

		/**
		 * Stores the requested page before sending so that the callback's page-1 check sees it,
		 * and keeps the old page so a failed call can restore it.
		 */
		public void sendGetHistoryGeYan(int page) {
			final int previousPage = _refreshCount.getCurrentPage();
			_refreshCount.setCurrentPage(page);
			Net.reqTodayGeYan req = new Net.reqTodayGeYan();
			req.id = DataManager.getInstance().getUserInfo().uid;
			req.limit = _refreshCount.getPageSize();
			req.page = page;
			// Loading is shown against the activity in _geYanThis and hidden first thing in both
			// callbacks.
			Tool.showLoading(_geYanThis);
			
			NetManager.getInstance().sendGetHistoryGeYan(req, new Callback<Net.ackHistoryGeYan>() {
				@Override
				public void onResponse(Call<Net.ackHistoryGeYan> call, Response<Net.ackHistoryGeYan> response) {
					Tool.hideLoading();
					// Only HTTP 200 counts as success; any other code is handled the same way as
					// onFailure.
					if (response.code() == 200) {
						Net.ackHistoryGeYan list = response.body();
						// A null list returns early, leaving the adapter unchanged; the refresh or
						// load-more indicator still finishes.
						if (list.ret_data == null) {
							_refreshCount.loadOver(true, _refreshLayout);
							return;
						}

						do {
						    // The total count goes to the paging helper together with the layout
						    // before the indicator is finished.
						    _refreshCount.setMaxCount(list.ret_count,_refreshLayout);
						    _refreshCount.loadOver(true, _refreshLayout);

							// Page 1 replaces the list and later pages append to it; for example,
							// a refresh sends page 1, which calls reresh, and the next load-more
							// sends page 2, which calls add.
							if (1 == _refreshCount.getCurrentPage()) {
								_adapter2.reresh(list.ret_data);
							} else {
								_adapter2.add(list.ret_data);
							}
						} while (false);
					} else {
						_refreshCount.loadOver(false, _refreshLayout);
						// Restoring the previous page makes the next load-more retry the same
						// page: at page 2, load-more sets 3, a failure puts 2 back, and the next
						// load-more asks for 3 again.
						_refreshCount.setCurrentPage(previousPage);
					}
				}
				
				@Override
				public void onFailure(Call<Net.ackHistoryGeYan> call, Throwable t) {
					Tool.hideLoading();
				    // The failure is passed to loadOver with the layout, so the paging helper can
				    // close the refresh or load-more state. Then the page from before the request is
				    // put back.
				    _refreshCount.loadOver(false, _refreshLayout);
				    _refreshCount.setCurrentPage(previousPage);
				}
			});
		}
		
		/**
		 * The reply carries one item: its recommend data fills the header, and its AllMotto list
		 * feeds the adapter on later pages.
		 */
		public void sendGetTodayGeYan(int page) {
			final int previousPage = _refreshCount.getCurrentPage();
			_refreshCount.setCurrentPage(page);
			Net.reqTodayGeYan req = new Net.reqTodayGeYan();
			req.id = DataManager.getInstance().getUserInfo().uid;
			req.limit = _refreshCount.getPageSize();
			req.page = page;
			req.datetime = "";
			Tool.showLoading(_geYanThis);
			NetManager.getInstance().sendGetTodayGeYan(req, new Callback<Net.ackTodayGeYan>() {
					@Override
					public void onResponse(Call<Net.ackTodayGeYan> call, Response<Net.ackTodayGeYan> response) {
						Tool.hideLoading();
						if (response.code() == 200) {
							Net.ackTodayGeYan list =  response.body();
							// Only the first element of ret_data is read, so an empty list is
							// treated like a missing one: the indicator finishes, nothing else.
							if (list.ret_data == null || list.ret_data.size() == 0) {
								_refreshCount.loadOver(true, _refreshLayout);
								return ;
							}
							
							// Later elements of ret_data, if present, are not read.
							Net.todayGeYan item = list.ret_data.get(0);

							do{
								_refreshCount.setMaxCount(list.ret_count,_refreshLayout);
								_refreshCount.loadOver(true, _refreshLayout);

								// On page 1 the whole item and the total count go to reresh and
								// the header is rewritten; later pages only append item.AllMotto
								// and leave the header as it is.
								if (1 == _refreshCount.getCurrentPage()) {
									_adapter1.reresh(item,list.ret_count);
									_mottoHead.content.setText(Tool.getOkStr(item.recommend.Content));
                                    String name = item.recommend.NikeName;
                                    // A usable nickname is cleaned by getOkNick and then marked by
                                    // addOwnerFlag; otherwise the author line is set blank.
                                    if (Tool.isStrOk(name)) {
                                        name = Tool.getOkNick(name);
                                        name = Tool.addOwnerFlag(name);
                                    }
                                    else {
                                        name="";
                                    }

                                    _mottoHead.user.setText(name);
								} else {
									_adapter1.add(item.AllMotto);
								}
							}while (false);
						} else {
							_refreshCount.loadOver(false, _refreshLayout);
							// Same restore as in the history request, so a failed load-more
							// retries the same page next time.
							_refreshCount.setCurrentPage(previousPage);
						}
					}
					
					@Override
					public void onFailure(Call<Net.ackTodayGeYan> call, Throwable t) {
						Tool.hideLoading();
						_refreshCount.loadOver(false, _refreshLayout);
						_refreshCount.setCurrentPage(previousPage);
					}
				});
		}

		/**
		 * Requests today's share picture by date and shows it in _sharePagePic; the bundled
		 * motto_share drawable is shown instead when the reply has no entry or the call fails.
		 */
		protected void sendGetMottoPic() {

			Calendar mCalendar= Calendar.getInstance();
			int yearDate = mCalendar.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so one is added; the format pads month and day to two
			// digits, so month 3, day 7 gives "-03-07" after the year.
			int monthDate = mCalendar.get(Calendar.MONTH) + 1;
			int dayDate = mCalendar.get(Calendar.DAY_OF_MONTH);

			Net.Req.ReqGetMottoImg req = new Net.Req.ReqGetMottoImg();
			req.date = String.format("%d-%02d-%02d", yearDate,monthDate,dayDate);
			// Built from getGoalReq, with the request fields turned into a map by Net.java2Map;
			// NetManager.CallbackEx reports through onOk and onFailed.
			NetManager.getInstance().getGoalReq().create(Net.Req.class)
					.getMottoImg(Net.java2Map(req))
					.enqueue(new NetManager.CallbackEx<MottoPicBean>() {
						@Override
						public void onOk(Call<MottoPicBean> call, Response<MottoPicBean> response) {

							MottoPicBean body = response.body();
							if (body.getRet_data() != null && body.getRet_data().size() > 0) {
								// Only the first entry is used, and its src is appended to a fixed
								// base address.
								MottoPicBean.RetDataBean bean = body.getRet_data().get(0);

								_sharePicUrl = "https://motto-pics.example/"+bean.getSrc();

								Glide.with(getContext())
										.load(_sharePicUrl)
										.into(_sharePagePic);
							}
							else {
								Glide.with(getContext()).load(R.drawable.motto_share).into(_sharePagePic);
							}
						}

						@Override
						public void onFailed() {
							Glide.with(getContext()).load(R.drawable.motto_share).into(_sharePagePic);
						}
					});
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			// The section number set by newInstance picks the layout; SectionsPagerAdapter passes
			// 1 for the today page and 2 for the history page.
			int idx = getArguments().getInt(ARG_SECTION_NUMBER);
			View rootView;
			// Share page: a daily picture with a share button; it does not register with EventBus.
			if (idx == 0) {
				rootView = inflater.inflate(R.layout.home_motto_share_page_ex, container, false);
				_sharePagePic = (ImageView)rootView.findViewById(R.id.pic);
				sendGetMottoPic();
				rootView.findViewById(R.id.btShare).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The share type is recorded in DataManager and the WeChat extra-picture
						// flag is cleared before the dialog opens; the begin, end and back
						// callbacks do nothing.
						DataManager.getInstance()._currentShareType = "ShareMottoDay";
						Tool.setWxShareAddPic(false);
                        Tool.showShareDlgEx((Activity) getContext(),_sharePagePic, new Tool.OnCreateSharePic() {
                            @Override
                            public void begain() {

                            }

                            @Override
                            public void end() {

                            }
                        }, _sharePicUrl, new NewMeFragment.OnMe() {
                            @Override
                            public void onBack() {

                            }
                        });
					}
				});
			}
			else if ( 1 == idx) {
				// The check is needed because onCreateView can run again on the same fragment
				// instance when the pager rebuilds its view, and registering twice makes EventBus
				// throw.
				if (!EventBus.getDefault().isRegistered(this)) {
					EventBus.getDefault().register(this);
				}

				rootView = inflater.inflate(R.layout.activity_count_down_ge_yan_today_ex, container, false);
				_mottoHead = (MottoHead)rootView.findViewById(R.id.headItem);

				// Twenty background drawables for the header; the random index below must stay
				// within this length.
				int []bgs = {R.drawable.motto_bg_1,R.drawable.motto_bg_2,R.drawable.motto_bg_3,R.drawable.motto_bg_4,R.drawable.motto_bg_5,
						R.drawable.motto_bg_6,R.drawable.motto_bg_7,R.drawable.motto_bg_8,R.drawable.motto_bg_9,R.drawable.motto_bg_10,
						R.drawable.motto_bg_11,R.drawable.motto_bg_12,R.drawable.motto_bg_13,R.drawable.motto_bg_14,R.drawable.motto_bg_15,
						R.drawable.motto_bg_16,R.drawable.motto_bg_17,R.drawable.motto_bg_18,R.drawable.motto_bg_19,R.drawable.motto_bg_20,
				};

				// nextInt(33) gives 0 to 32, and the remainder by 20 maps that to 0 to 19, a valid
				// index here; for example, a draw of 25 gives 5.
				int idxx = (new Random().nextInt(33)) % 20;

				// Keeps the memory cache, stores the decoded resource on disk and turns off
				// Glide's fade, then draws into the header background.
				RequestOptions options = new RequestOptions();
				options.skipMemoryCache(false);
				options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
				options.dontAnimate();
				Glide.with(getContext()).load(bgs[idxx]).apply(options).into(_mottoHead.bg) ;

				// A refresh asks for page 1, and a load-more asks for the page after the one
				// stored in _refreshCount.
				_refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
				_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh(RefreshLayout refreshlayout) {
						sendGetTodayGeYan(1);
					}
				});

				_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
					@Override
					public void onLoadMore(RefreshLayout refreshlayout) {
						sendGetTodayGeYan(_refreshCount.getCurrentPage() + 1);
					}
				});

				final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

				// Item spacing comes from the x4 dimension resource, truncated to int.
				int space = (int) getResources().getDimension(R.dimen.x4);
				recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
				recyclerView.addItemDecoration(new SpaceItemDecoration(space));
				_adapter1 = new TodayGeYanAdapter();
				_adapter1._context=getContext();
				recyclerView.setAdapter(_adapter1);
				// Page 1 is requested at once, without waiting for the user to pull.
				sendGetTodayGeYan(1);
			}
			else {
				if (!EventBus.getDefault().isRegistered(this)) {
					EventBus.getDefault().register(this);
				}

				rootView = inflater.inflate(R.layout.activity_count_down_ge_yan_history, container, false);

				_refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
				_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh(RefreshLayout refreshlayout) {
						sendGetHistoryGeYan(1);
					}
				});

				_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
					@Override
					public void onLoadMore(RefreshLayout refreshlayout) {
						sendGetHistoryGeYan(_refreshCount.getCurrentPage() + 1);
					}
				});

				final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
				recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
				// Here the spacing value 30 is passed directly, not read from a dimension
				// resource.
				recyclerView.addItemDecoration(new SpaceItemDecoration(30));
				_adapter2 = new HistoryGeYanAdapter();
				_adapter2._context=getContext();
				recyclerView.setAdapter(_adapter2);

				// The history list likewise loads page 1 as soon as its view is built.
				sendGetHistoryGeYan(1);


			}
			return rootView;
		}
	}

	/**
	 * Wraps the name text of a tab's custom view; a fresh holder is made on each call because it
	 * only looks up that view.
	 */
	class ViewHolder {
		TextView tvTabName;
		public ViewHolder(View view) {
			tvTabName = (TextView) view.findViewById(R.id.name);
		}
	}

	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	
	@BindView(R.id.container)
	ViewPager			_viewPager;
	
	@BindView(R.id.tablayout)
	TabLayout 			_tabLayout;
	
	@OnClick({R.id.imgBtLeft})
	void onBack() {
		finish();
	}

	
	@OnClick({R.id.btSubmit})
	void onSubmit() {
		startActivity(new Intent(this,ActivityCountDownSubmit.class));
	}

	/**
	 * Users who are not logged in get the register prompt instead of the "my mottos" screen.
	 */
	@OnClick({R.id.ivMy})
	void my() {
		DataManager mgr = DataManager.getInstance();
		if (!mgr.isLogin()) {
			Tool.wantUserToRegist(this);
			return;
		}
		Intent intent = new Intent(this, ActivityMyGeYan.class);
		startActivity(intent);
	}


	@BindView(R.id.btSubmit)
	View _btSubmit;
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_count_down_ge_yan);
		// Must follow setContentView so the bound views exist when ButterKnife looks them up.
		ButterKnife.bind(this);
		
		SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		// Set before setAdapter so that fragments the pager creates can already use it.
		_geYanThis = this;
		// Visible at start because page 0 opens first; the listener below hides it on every other
		// page.
		_btSubmit.setVisibility(View.VISIBLE);
		// Set up the ViewPager with the sections adapter.
		_viewPager.setAdapter(mSectionsPagerAdapter);
		
		_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					_btSubmit.setVisibility(View.VISIBLE);
				}
				else {
					_btSubmit.setVisibility(View.GONE);	
				}
				
			}

			@Override
			public void onPageScrolled(int position, float fOffset, int pixels) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		
		// setupWithViewPager builds the tabs from the adapter, so getTabAt in the loop only finds
		// them after this call; the loop bound 2 matches getCount.
		_tabLayout.setupWithViewPager(_viewPager);
		
		final List<String> goalTitles = new ArrayList<>();
		goalTitles.add("今日");
		goalTitles.add("往期");
		// Pixel text sizes for the selected and the unselected tab label.
		final int maxSize = getResources().getDimensionPixelSize(R.dimen.x34);
		final int normalSize = getResources().getDimensionPixelSize(R.dimen.x30);
		
		for (int i = 0; i < 2; i++) {
			final TabLayout.Tab tabAt = _tabLayout.getTabAt(i);
			tabAt.setCustomView(R.layout.goal_tab_item);
			final ViewHolder viewHolder = new ViewHolder(tabAt.getCustomView());
			viewHolder.tvTabName.setText(goalTitles.get(i));
			// The first tab is styled as selected by hand, because the selection listener is added
			// after this loop and does not fire for the starting tab.
			if (i == 0) {
				viewHolder.tvTabName.setSelected(true);
				viewHolder.tvTabName.setTextColor(ContextCompat.getColor(this, R.color.fontTitle1));
				viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
			} else {
				viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
				viewHolder.tvTabName.setTextColor(ContextCompat.getColor(this, R.color.fontGray));
			}
		}
		
		// Keeps the label size, colour and selected state in step as the user switches tabs.
		_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				final ViewHolder viewHolder = new ViewHolder(tab.getCustomView());
				viewHolder.tvTabName.setSelected(true);
				viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
				viewHolder.tvTabName.setTextColor(ContextCompat.getColor(ActivityCountDownGeYan.this, R.color.fontTitle1));
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				final ViewHolder viewHolder = new ViewHolder(tab.getCustomView());
				viewHolder.tvTabName.setSelected(false);
				viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
				viewHolder.tvTabName.setTextColor(ContextCompat.getColor(ActivityCountDownGeYan.this, R.color.fontGray));
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes used by the QQ SDK share flows
        if (requestCode == 10103 || requestCode == 10104) {
            // Only results with RESULT_OK are passed to the QQ SDK, together with qqShareListener.
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }


    /**
     * All three callbacks are empty, so the outcome of a QQ share is not acted on.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }
    };

}
