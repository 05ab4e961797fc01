/*
 * Runs the home tab. It builds the view, then asks HomePagePresenterImpl for the banner, menu
 * tiles, first news page and unread count, and asks for location permission before locating.
 * Results come back through the HomePageView methods, which fill lists this fragment owns and
 * notify their adapters. News is paged by scrolling: a page is requested only when none is in
 * flight and fewer items are held than the server's total. The city popup is built once, loads
 * provinces on first use and then cities per province. Picking a city stores its code in
 * AppConstants.areaCode and restarts the news from the first page.
 */
package com.zallerex.main.fragment.homepage;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zaaach.citypicker.model.City;
import com.zallerex.R;
import com.zallerex.agent_home_page.product.ItemClickListener;
import com.zallerex.assessment.AssessmentActivity;
import com.zallerex.audit.AuditActivity;
import com.zallerex.bean.HomeItemBean;
import com.zallerex.bean.HomePageBanner;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.LoopBean;
import com.zallerex.bean.MessageNoRead;
import com.zallerex.bean.NewsListBean;
import com.zallerex.main.fragment.homepage.adapter.HomePageAdapter;
import com.zallerex.main.fragment.homepage.adapter.HomeRecyclerAdapter;
import com.zallerex.main.fragment.homepage.adapter.PopAdapterOne;
import com.zallerex.main.fragment.homepage.adapter.PopAdapterTwo;
import com.zallerex.main.fragment.message.messagetype.MessageTypeActivity;
import com.zallerex.main.fragment.message.policy.PolicyAcyivity;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.search.SearchActivity;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.GlobalData;
import com.zallerex.utils.WindowDimmer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: menu, banner, news with paging, unread count, tiles and the news city popup.
 */
public class HomeFragment extends Fragment implements HomePageView, ItemClickListener, PermissionListener {

    /**
     * Identifies this fragment's location permission request to AndPermission.
     */
    private static final int requestCodeLocation = 102;
    /**
     * Page size for every news request; the next start is the number of items already held.
     */
    private static final int pageLength = 10;

    private HomePagePresenter presenter;
    private Unbinder unbinder;
    private ScrollView scrollView;
    /**
     * pinnedHeader is a second copy of header, shown once header has scrolled out. The city and
     * unread labels exist in both copies, so every update writes to each pair.
     */
    private View header;
    private View pinnedHeader;
    private TextView txtCity;
    private TextView txtCity1;
    private TextView txtUnread;
    private TextView txtUnread1;
    private ViewPager banner;
    private RecyclerView recyclerView;
    private ProgressBar progress;
    private List<Object> menuItems = new ArrayList<>();
    /**
     * Shared by reference with newsAdapter. It is only cleared and appended, never replaced, so
     * the adapter always sees the same list.
     */
    private List<NewsListBean.ResultEntity.DataEntity> news = new ArrayList<>();
    private HomePageAdapter newsAdapter;
    /**
     * Total reported by the last news response. It stays 0 until the first page arrives, so
     * scrolling cannot request more before then.
     */
    private int newsTotal;
    /**
     * Set when a news request starts and cleared in finishLoading, so scrolling does not request
     * the same page twice.
     */
    private boolean loading;
    private PopupWindow popupWindow;
    /**
     * Filled by showPopup and showSecondPopup. The popup adapters hold these same lists, so both
     * are cleared and refilled in place.
     */
    private List<HomePopwBean.ResultEntity> provinces = new ArrayList<>();
    private List<HomePopwBean.ResultEntity> cities = new ArrayList<>();
    private PopAdapterOne provinceAdapter;
    private PopAdapterTwo cityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView = view.findViewById(R.id.home_scroll);
        header = view.findViewById(R.id.layout_header);
        pinnedHeader = view.findViewById(R.id.layout_header1);
        txtCity = view.findViewById(R.id.txt_location_city);
        txtCity1 = view.findViewById(R.id.txt_location_city1);
        txtUnread = view.findViewById(R.id.txt_unread);
        txtUnread1 = view.findViewById(R.id.txt_unread1);
        banner = view.findViewById(R.id.home_banner);
        recyclerView = view.findViewById(R.id.home_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list sits inside the ScrollView and leaves scrolling to it, and that outer scrolling
        // drives the pinned header and paging.
        recyclerView.setNestedScrollingEnabled(false);
        progress = view.findViewById(R.id.home_progress);
        newsAdapter = new HomePageAdapter(getActivity(), news);
        ((ListView) view.findViewById(R.id.home_news_list)).setAdapter(newsAdapter);
        // The listener is only registered on API 23 and above. Below that, the pinned header never
        // shows and scrolling requests no further news pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScrolled(scrollY);
                }
            });
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, and every request below starts only after it exists.
        presenter = new HomePagePresenterImpl(this, getActivity());
        presenter.loadBanner();
        presenter.loadHomeItems(AppConstants.areaCode);
        // The first page starts at 0 and sets the loading flag like any later page.
        loadNews(0);
        presenter.loadUnreadMessages();
        // When permission is already held, locating starts at once. Otherwise it waits for
        // onSucceed, and a refusal leaves the city label as it is.
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.locate();
        } else {
            AndPermission.with(this)
                    .requestCode(requestCodeLocation)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(this)
                    .send();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // The popup is dismissed here along with the rest of this fragment's views.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        unbinder.unbind();
    }

    private void loadNews(int start) {
        loading = true;
        progress.setVisibility(View.VISIBLE);
        presenter.loadNews(start, pageLength);
    }

    // The pinned header shows once the first row has scrolled away; the end of the page loads more news.
    private void onScrolled(int scrollY) {
        // For example, with header.getBottom() at 200 px, the pinned copy shows from scrollY 200
        // onward and hides again below it.
        pinnedHeader.setVisibility(scrollY >= header.getBottom() ? View.VISIBLE : View.GONE);
        View content = scrollView.getChildAt(0);
        // Paging fires when the bottom of the content is within the visible height. With 20 news
        // held, a total of 35 and no request running, reaching the end requests start 20 and
        // length 10.
        if (!loading && news.size() < newsTotal && content.getBottom() <= scrollY + scrollView.getHeight()) {
            loadNews(news.size());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_location_city:
            case R.id.txt_location_city1:
                // Both city labels open the same popup, anchored under whichever one was tapped.
                showCityPopup((TextView) view);
                break;
            case R.id.search_view:
            case R.id.search_view_1:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.message_img:
            case R.id.message_img1:
                Intent intent = new Intent(getActivity(), MessageTypeActivity.class);
                intent.putExtra("type", "系统消息");
                startActivity(intent);
                break;
            case R.id.layout_envluation:
                startActivity(new Intent(getActivity(), AssessmentActivity.class));
                break;
            case R.id.layout_high:
            case R.id.layout_adult:
            case R.id.layout_myknowledge:
            case R.id.layout_gao_1:
            case R.id.layout_gao_2:
            case R.id.layout_shen_1:
            case R.id.layout_shen_2:
                // These cases cast the clicked view to TextView and pass its text on as both type
                // and name, so these views must be TextViews.
                openAudit(((TextView) view).getText().toString());
                break;
            case R.id.layout_zi_1:
            case R.id.layout_zi_2:
            case R.id.layout_zi_3:
            case R.id.layout_zi_4:
            case R.id.layout_zi_5:
            case R.id.layout_zi_6:
            case R.id.layout_zi_7:
            case R.id.layout_zi_8:
            case R.id.layout_zi_9:
                Intent policy = new Intent(getActivity(), PolicyAcyivity.class);
                policy.putExtra("type", ((TextView) view).getText().toString());
                startActivity(policy);
                break;
        }
    }

    private void openAudit(String name) {
        Intent intent = new Intent(getActivity(), AuditActivity.class);
        intent.putExtra("type", name);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    private void showCityPopup(TextView anchor) {
        // Built on first use and reused afterwards; the adapters created here stay bound to the
        // provinces and cities lists.
        if (popupWindow == null) {
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.home_city_popup, null);
            ListView provinceList = popView.findViewById(R.id.list_province);
            ListView cityList = popView.findViewById(R.id.list_city);
            provinceAdapter = new PopAdapterOne(provinces, getActivity());
            cityAdapter = new PopAdapterTwo(cities, getActivity());
            provinceList.setAdapter(provinceAdapter);
            cityList.setAdapter(cityAdapter);
            provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    provinceAdapter.setSelectedPosition(position);
                    presenter.loadSecondPopup(provinces.get(position).getCode());
                }
            });
            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectCity(cities.get(position).getCode(), cities.get(position).getName());
                }
            });
            // 300 dp converted to pixels, for example 600 px on a screen with density 2.
            int height = (int) (getResources().getDisplayMetrics().density * 300);
            // The popup is focusable and touchable outside. However it closes, the dismiss
            // listener undoes the dimming applied below.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowDimmer.restore(getActivity());
                }
            });
        }
        // Provinces are requested only while the list is empty. After the first success the popup
        // reopens with the lists it already holds, and a failed load is tried again on the next
        // open.
        if (provinces.isEmpty()) {
            presenter.loadPopup();
        }
        WindowDimmer.dim(getActivity());
        popupWindow.showAsDropDown(anchor);
    }

    private void selectCity(String code, String name) {
        // HomeModelImpl.loadNews reads AppConstants.areaCode each time it builds a request, so
        // every later page uses this city.
        AppConstants.areaCode = code;
        txtCity.setText(name);
        txtCity1.setText(name);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Clearing the held news brings news.size() to 0, so the reload starts from the first
        // page.
        news.clear();
        newsAdapter.notifyDataSetChanged();
        loadNews(0);
    }

    @Override
    public void getFocus() {

    }

    @Override
    public void showBanner(HomePageBanner beans) {
        // A null result gives an empty banner rather than an exception. Each call sets a new
        // adapter in place of any earlier one.
        final List<LoopBean> images = beans.getResult() != null ? beans.getResult() : new ArrayList<LoopBean>();
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page's image is loaded when the pager creates that page, and the page is
                // removed in destroyItem once it goes out of range.
                Glide.with(HomeFragment.this).load(images.get(position).url).placeholder(R.mipmap.logo_station).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void showNewsError(String msg) {
        AppUtil.showImageToast(getActivity(), msg);
    }

    @Override
    public void showNews(NewsListBean listBean) {
        if (listBean.getResult() != null) {
            // The total is updated on every page, and the new items are appended after those
            // already held.
            newsTotal = listBean.getResult().getTotal();
            if (listBean.getResult().getData() != null) {
                news.addAll(listBean.getResult().getData());
            }
        }
        // The adapter is notified even when the result is missing; the list is then unchanged.
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeItemsError(String msg) {
        AppUtil.showImageToast(getActivity(), msg);
    }

    @Override
    public void showPopupError(String msg) {
        AppUtil.showImageToast(getActivity(), msg);
    }

    @Override
    public void showSecondPopupError(String msg) {
        AppUtil.showImageToast(getActivity(), msg);
    }

    @Override
    public void showUnreadMessagesError(String msg) {
        AppUtil.showImageToast(getActivity(), msg);
    }

    @Override
    public void onBannerError(VolleyError error) {
        AppUtil.showImageToast(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
    }

    @Override
    public void showPopup(HomePopwBean beans) {
        // Cleared in place so that provinceAdapter, which holds this same list, sees the new
        // contents.
        provinces.clear();
        if (beans.getResult() != null) {
            provinces.addAll(beans.getResult());
        }
        provinceAdapter.notifyDataSetChanged();
        // The first province's cities are requested at once, so the city column fills without a
        // tap. Tapping another province replaces them.
        if (!provinces.isEmpty()) {
            presenter.loadSecondPopup(provinces.get(0).getCode());
        }
    }

    @Override
    public void finishLoading() {
        // Clearing the flag lets the next scroll to the end request another page.
        loading = false;
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showSecondPopup(HomePopwBean beans) {
        cities.clear();
        if (beans.getResult() != null) {
            cities.addAll(beans.getResult());
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnreadMessages(MessageNoRead beans) {
        // A count of 0 hides both badges; a count of 3 shows "3" on both.
        int count = beans.getResult();
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        txtUnread.setText(String.valueOf(count));
        txtUnread1.setText(String.valueOf(count));
        txtUnread.setVisibility(visibility);
        txtUnread1.setVisibility(visibility);
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        // The located city fills the labels only while AppConstants.areaCode is null or empty.
        // Once a city has been picked, a later location result leaves the labels alone.
        if (TextUtils.isEmpty(AppConstants.areaCode)) {
            txtCity.setText(GlobalData.city);
            txtCity1.setText(GlobalData.city);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showHomeItems(HomeItemBean beans) {
        // Groups and their entries are flattened into one list in order, each group followed by
        // its entries. Group A with two entries and group B with one give A, a1, a2, B, b1: five
        // rows.
        menuItems = new ArrayList<>();
        if (beans.getResult() != null) {
            for (HomeItemBean.ResultEntity entity : beans.getResult()) {
                menuItems.add(entity);
                if (entity.getList() != null) {
                    menuItems.addAll(entity.getList());
                }
            }
        }
        // A new adapter is set on each result, because menuItems is replaced by a new list rather
        // than refilled.
        recyclerView.setAdapter(new HomeRecyclerAdapter(menuItems, getActivity(), this));
    }

    @Override
    public void onCityPicked(City data) {
        // A city from the picker takes the same path as one chosen in the popup.
        selectCity(data.getCode(), data.getName());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemclick(View v) {
        // The adapter position indexes menuItems directly because the adapter was built on that
        // list. NO_POSITION (-1) and group rows are ignored, so in the example above position 2
        // opens a2.
        int position = recyclerView.getChildAdapterPosition(v);
        if (position >= 0 && menuItems.get(position) instanceof HomeItemBean.ResultEntity.ListEntity) {
            openAudit(((HomeItemBean.ResultEntity.ListEntity) menuItems.get(position)).getMenuName());
        }
    }

    @Override
    public void onItemLongClick(View v) {

    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // Reached when the location permission is granted after the request made in
        // onActivityCreated.
        presenter.locate();
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {

    }
}
