/*
 * Task screen with a top grid of seven daily reward cells and a vertical list of four time-slot
 * tasks. onViewCreated binds the two RecyclerViews and creates adapters over the two
 * fragment-owned lists. It then fills those lists with fixed entries, notifies the adapters and
 * registers a child-click listener on the bottom adapter. Child clicks are handled by list
 * position; only position 2 acts, asking the hosting MainActivity to show pager page 0.
 * getInstance returns one static instance that is created on first use.
 */
package app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.TaskBttomAdapter;
import com.tellelio.shore.control.adapter.TaskTopAdapter;
import com.tellelio.shore.model.entity.TaskBottomEntity;
import com.tellelio.shore.model.entity.TaskTopEntity;
import com.tellelio.shore.view.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    private View rootView;
    private RecyclerView topRecyclerView; //顶部的七天列表
    private RecyclerView bottomRecyclerView; //底部任务栏
    private TaskTopAdapter topAdapter;
    private TaskBttomAdapter bottomAdapter;
    /**
     * The adapters keep these same list objects, so the lists must be changed in place and never
     * reassigned.
     */
    private List<TaskTopEntity> topEntries = new ArrayList<>();
    private List<TaskBottomEntity> bottomEntries = new ArrayList<>();


    /**
     * Static shared instance, created on the first getInstance call and then reused.
     */
    public static TaskFragment taskFragment = null;

    public static TaskFragment getInstance() {
        if (taskFragment == null) {
            taskFragment = new TaskFragment();
        }
        return taskFragment;
    }

    /**
     * Must run after setupAdapters, because bottomAdapter is null until then.
     */
    private void setListeners(){
        bottomAdapter.setOnItemChildClickListener(this);



    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the index in the bottom list. Position 2 is the third entry, built with true
        // and an extra label; clicks on the other entries are ignored.
        switch (position) {
            // The cast requires MainActivity as the host; setPager(0) moves it to its first page.
            case 2:
                ((MainActivity)getActivity()).setPager(0);
                break;
        }
    }

    /**
     * The adapters hold these same list instances, so items are refilled in place and then the
     * adapters are notified. Seven top entries fill exactly one row of the 7-column grid.
     */
    private void loadData() {
        topEntries.clear();
        topEntries.add(new TaskTopEntity("0元", "第一天"));
        topEntries.add(new TaskTopEntity("0元", "第二天"));
        topEntries.add(new TaskTopEntity("0元", "第三天"));
        topEntries.add(new TaskTopEntity("0元", "第四天"));
        topEntries.add(new TaskTopEntity("0.01元", "第五天"));
        topEntries.add(new TaskTopEntity("0.01元", "第六天"));
        topEntries.add(new TaskTopEntity("0.01元", "第七天"));
        topAdapter.notifyDataSetChanged();

        bottomEntries.clear();
        // Entries built with false use the five-argument constructor; entries built with true pass
        // a sixth label string as well.
        bottomEntries.add(new TaskBottomEntity("晨间福利", "+0.01元", "04:00-08:59时间段内，任意转发2篇文章，获取2次阅读收益","明日再来",false));
        bottomEntries.add(new TaskBottomEntity("上午福利", "+0.01元", "09:00-13:59时间段内，任意转发2篇文章，获取2次阅读收益","明日再来",false));
        bottomEntries.add(new TaskBottomEntity("下午福利", "+0.01元", "14:00-18:59时间段内，任意转发2篇文章，获取2次阅读收益","立即分享",true,"显示领"));
        bottomEntries.add(new TaskBottomEntity("晚间福利", "+0.01元", "19:00-23:59时间段内，任意转发2篇文章，获取2次阅读收益","未开始",true,"马上到"));
        bottomAdapter.notifyDataSetChanged();
    }

    private void bindViews() {
        topRecyclerView = rootView.findViewById(R.id.task_top_rv);
        bottomRecyclerView = rootView.findViewById(R.id.task_bottom_rv);
    }


    private void setupAdapters() {
        topAdapter = new TaskTopAdapter(topEntries);
        // Seven columns match the seven top entries, so the week fills exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        topRecyclerView.setLayoutManager(gridLayoutManager);
        topRecyclerView.setAdapter(topAdapter);

        // Overriding canScrollVertically to return false means the bottom list itself never
        // scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bottomAdapter = new TaskBttomAdapter(bottomEntries);
        bottomRecyclerView.setLayoutManager(linearLayoutManager);
        bottomRecyclerView.setAdapter(bottomAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_task, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // bindViews, setupAdapters, loadData, then setListeners: each step uses fields or adapters
        // created by the step before it.
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        setupAdapters();
        loadData();
        setListeners();

    }


}
