/*
 * Shows a tab strip over a swipeable pager of child fragments, with one page per entry in the
 * fixed title array. Once the view exists, onViewCreated looks up the pager and the tab strip. It
 * then fills the id list with the indexes that match the titles, hands both lists to
 * FragmentIdAdapter and links the tabs to the pager. getInstance returns one shared instance that
 * is created on first use.
 */
package app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.FragmentIdAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends Fragment {
    private View rootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentIdAdapter tabAdapter;
    /**
     * The array order sets both the tab order and the page ids: six titles give ids 0 to 5.
     */
    private String[] mTitles = new String[]{"推荐","娱乐", "视频",  "时尚","游戏", "健康"};
    private List<Integer> mIdList = new ArrayList<>();
    public static IncomeFragment incomeFragment = null;

    public static IncomeFragment getInstance() {
        if (incomeFragment == null) {
            incomeFragment = new IncomeFragment();
        }
        return incomeFragment;
    }



    private void  initIdList(){
        //设置data
        mIdList.clear();
        // The list is cleared first, so a second onViewCreated on the same shared instance still
        // leaves six ids (0..5) instead of twelve.
        for (int i = 0; i < mTitles.length; i++) {
            mIdList.add(i);
        }
    }

    private void initViews() {
        viewPager = rootView.findViewById(R.id.income_vp);
        tabLayout = rootView.findViewById(R.id.income_tab);
    }

    private void initAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        tabAdapter = new FragmentIdAdapter(getChildFragmentManager(),
                mIdList, mTitles);
        viewPager.setAdapter(tabAdapter);
        // The tabs take their labels from the adapter's page titles, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_income,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found, and the ids filled, before initAdapter reads them.
        initViews();
        initIdList();
        initAdapter();
    }
}
