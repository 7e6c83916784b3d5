/*
 * Shows a pull-to-refresh list of income entries for one category, fetched as JSON pages over HTTP
 * with OkHttp and parsed with fastjson. onViewCreated builds the views, maps the category number
 * to a type string and sends the first request. Pulling down asks for the first page of the stored
 * type again. Pulling up asks for the next page by sending back the flagTime and activeTime
 * cursors saved from the last response. Each response is handled on an OkHttp background thread,
 * which updates the cursors and posts the new rows to messageHandler; the handler appends them to
 * the shared items list and redraws the adapter. Tapping a row opens a details screen with either
 * its content or its title, first picture and play URL.
 */
package app.income;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtil;
import app.util.StringUtil;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.IncomeListAdapter;
import com.tellelio.shore.model.entity.IncomeListEntity;
import com.tellelio.shore.view.activity.main.IncomeDetailsActivity;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 收益列表界面
public class IncomeListFragment extends Fragment implements
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Last type string requested; refreshList reuses it so pull-to-refresh and load-more stay in
     * the same category.
     */
    private String type;
    private IncomeListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initViews; it is cleared before each
     * first-page load and appended to by messageHandler, after which the adapter is told to
     * redraw.
     */
    private List<IncomeListEntity.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Category number, read back from the arguments in onCreateView; only 0 to 6 lead to a request
     * in loadDefaultCategory.
     */
    private int category;
    /**
     * Paging cursors from the last response that had a data object, sent back by loadPageByTime to
     * get the following page; until then they are null and stringOf turns them into the text
     * "null".
     */
    private String flagTime;
    private String activeTime;

    /**
     * A public no-argument constructor is required for the framework to recreate a fragment; with
     * it, category can only come from the arguments bundle.
     */
    public IncomeListFragment() {
    }

    /**
     * The category goes into the arguments bundle as well as the field, because onCreateView
     * overwrites the field from the arguments.
     */
    public IncomeListFragment(int category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putInt("category", category);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Precondition: the fragment was created through the category constructor, since otherwise
        // there are no arguments to read here.
        category = getArguments().getInt("category");
        rootView = inflater.inflate(R.layout.fragment_choose, container, false);
        return rootView;
    }


    /**
     * Bound to the looper of the thread that constructs the fragment, so handleMessage runs there
     * rather than on OkHttp's callback thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is not checked: every message's obj is taken as a list of rows and added
            // after the existing ones, e.g. 30 shown plus 30 received gives 60.
            items.addAll((List<IncomeListEntity.DataBean.ListBean>) msg.obj);
            adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates the adapter and refresh layout that
        // bindListeners and the response handler use.
        initViews();
        initData();
        loadDefaultCategory();
        bindListeners();
    }

    // @des： 根据时间获取列表
    // flagTime、activeTime：传入上次返回的时间
    private void loadPageByTime(String type, String flagTime, String activeTime) {
        this.type = type;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.proxy(Proxy.NO_PROXY);
        OkHttpClient okHttpClient = builder.build(); //得到客户端对象
        Request.Builder request = new Request.Builder();
        // Same endpoint as loadCategory, but it also sends the two time cursors so the server
        // returns the page after the last one; pageSize is fixed at 30 and refresh is always
        // "true".
        HttpUrl.Builder urlBuilder = HttpUrl.parse("http://api.example:8080/wz-api/app/article/findPage")
                .newBuilder();
        urlBuilder.addQueryParameter("refresh", StringUtil.stringOf(true));
        urlBuilder.addQueryParameter("flagTime", StringUtil.stringOf(flagTime));
        urlBuilder.addQueryParameter("activeTime", StringUtil.stringOf(activeTime));
        urlBuilder.addQueryParameter("pageSize", StringUtil.stringOf(30));
        urlBuilder.addQueryParameter("type", StringUtil.stringOf(type));

        request.url(urlBuilder.build());

        okHttpClient.newCall(request.get().build()).enqueue(new okhttp3.Callback() {
            //请求失败的回调
            @Override
            public void onFailure(Call call, IOException e) {
                /**
                 * 关于非UI线程的问题
                 * 1.所有的回调都是非UI线程
                 * 2.如果要设置UI 那么应该在UI线程中设置和刷新
                 * 3.onFailure方法传递错误信息
                 */
                Log.i("ChooseFragment", "onFailure: " + e.getMessage());

            }

            //请求成功的回调
            @SuppressWarnings("deprecation")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body; a blank or non-JSON body is only logged and the
                // list stays unchanged.
                String body = response.body().string();
                if (body != null && body.length() > 0 && JsonUtil.isValidJson(body)) {
                    IncomeListEntity entity = JSON.parseObject(body, IncomeListEntity.class);
                    IncomeListEntity.DataBean data = entity.getData();
                    // A response without a data object is logged and dropped, and the cursors keep
                    // their old values.
                    if (data == null) {
                        Log.i("ChooseFragment", "onResponse: " + body);
                        return;
                    }
                    // Cursors are written on the OkHttp thread before any rows are posted, so they
                    // advance even when the returned list is empty.
                    IncomeListFragment.this.flagTime = data.getFlagTime();
                    IncomeListFragment.this.activeTime = data.getActiveTime();
                    List<IncomeListEntity.DataBean.ListBean> list = data.getList();
                    // An empty or missing list posts nothing; only non-empty lists reach
                    // messageHandler.
                    if (list != null && list.size() > 0) {
                        messageHandler.obtainMessage(0x88, list).sendToTarget();
                    }
                } else {
                    Log.i("ChooseFragment", "onResponse: " + body);
                }

            }
        });


    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 加载请求使用的列表
     * @des：0为空类型  1、娱乐  2、视频  3、时尚  4、游戏  5、健康 6、教育
     */

    private void loadDefaultCategory() {
        // Maps the category number to the server's type string, e.g. 3 becomes "shishang". 0 sends
        // an empty type, and any value outside 0 to 6 returns before clearing or loading.
        String str = "";
        switch (this.category) {
            case 0:
                str = "";
                break;
            case 1:
                str = "yule";
                break;
            case 2:
                str = "shipin";
                break;
            case 3:
                str = "shishang";
                break;
            case 4:
                str = "youxi";
                break;
            case 5:
                str = "jiankang";
                break;
            case 6:
                str = "jiaoyu";
                break;

            default:
                return;
        }
        // Old rows are removed before the request so the handler appends to an empty list.
        items.clear();
        loadCategory(str);
    }


    /**
     * First-page request for a type. It works like loadPageByTime but sends no cursors, so the
     * server starts from the top, and the response stores fresh cursors for later load-more calls.
     */
    private void loadCategory(String type) {
        this.type = type;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.proxy(Proxy.NO_PROXY);
        //得到客户端对象
        OkHttpClient okHttpClient = builder.build();
        Request.Builder request = new Request.Builder();
        HttpUrl.Builder urlBuilder = HttpUrl.parse("http://api.example:8080/wz-api/app/article/findPage")
                .newBuilder();
        urlBuilder.addQueryParameter("refresh", StringUtil.stringOf(true));
        urlBuilder.addQueryParameter("pageSize", StringUtil.stringOf(30));
        urlBuilder.addQueryParameter("type", StringUtil.stringOf(type));

        request.url(urlBuilder.build());

        okHttpClient.newCall(request.get().build()).enqueue(new okhttp3.Callback() {
            //请求失败的回调
            @Override
            public void onFailure(Call call, IOException e) {
                /**
                 * 关于非UI线程的问题
                 * 1.所有的回调都是非UI线程
                 * 2.如果要设置UI 那么应该在UI线程中设置和刷新
                 * 3.onFailure方法传递错误信息
                 */
                Log.i("ChooseFragment", "onFailure: " + e.getMessage());

            }

            //请求成功的回调
            @SuppressWarnings("deprecation")
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (body != null && body.length() > 0 && JsonUtil.isValidJson(body)) {
                    IncomeListEntity entity = JSON.parseObject(body, IncomeListEntity.class);
                    IncomeListEntity.DataBean data = entity.getData();
                    if (data == null) {
                        Log.i("ChooseFragment", "onResponse: " + body);
                        return;
                    }
                    flagTime = data.getFlagTime();
                    activeTime = data.getActiveTime();
                    List<IncomeListEntity.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() > 0) {
                        messageHandler.obtainMessage(0x88, list).sendToTarget();
                    }
                } else {
                    Log.i("ChooseFragment", "onResponse: " + body);
                }

            }
        });


    }


    /**
     * Needs rootView from onCreateView. The adapter receives the items list itself, so rows the
     * handler appends show up after notifyDataSetChanged.
     */
    private void initViews() {
        recyclerView = rootView.findViewById(R.id.choose_rv);
        refreshLayout = rootView.findViewById(R.id.choose_smart);
        //刷新头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //加载尾部
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //设置列表
        adapter = new IncomeListAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() { }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重新刷新 使用当前type刷新
        refreshList(true);
        Log.i("ChooseFragment", "onRefresh: ");
        // finishRefresh runs as soon as the request is queued, not when its response arrives.
        this.refreshLayout.finishRefresh();
    }

    /**
     * true clears the list and fetches the first page of the current type; false keeps the list
     * and fetches the page after the saved cursors.
     */
    public void refreshList(boolean useCategory) {
        if (useCategory) {
            items.clear();
            loadCategory(type);
        } else {
            loadPageByTime(type, flagTime, activeTime);

        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.i("ChooseFragment", "onLoadMore: ");
        // Keeps the current rows and appends the next page; finishLoadMore likewise runs right
        // after the request is queued.
        refreshList(false);
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into items.
        Intent intent = new Intent(getActivity(), IncomeDetailsActivity.class);
        // A row with text content sends only that. Any other row sends its title, the first entry
        // of a comma-separated pic value (e.g. "a.jpg,b.jpg" gives "a.jpg") and its play URL.
        if (!TextUtils.isEmpty(items.get(position).getContent())) {
            intent.putExtra("content", items.get(position).getContent());
        } else {
            intent.putExtra("title", items.get(position).getTitle());
            intent.putExtra("pic", items.get(position).getPic().contains(",") ? items.get(position).getPic().split(",")[0] : items.get(position).getPic());
            intent.putExtra("videourl", items.get(position).getPlayUrl());
        }
        startActivity(intent);
    }

}
