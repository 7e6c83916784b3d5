/*
 * Menu screen whose rows each lead somewhere else. onViewCreated binds seven row layouts by id,
 * runs the empty initViews and initData steps, then registers this fragment as the click listener
 * for every row. onClick chooses by view id: six rows start their own activity, and one row asks
 * the hosting MainActivity to move its pager instead. getInstance returns a static instance that
 * is created on first use.
 */
package app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tellelio.shore.R;
import com.tellelio.shore.view.activity.main.MainActivity;
import com.tellelio.shore.view.activity.mine.CallMeActivity;
import com.tellelio.shore.view.activity.mine.EarningsActivity;
import com.tellelio.shore.view.activity.mine.InviteActivity;
import com.tellelio.shore.view.activity.mine.RecordActivity;
import com.tellelio.shore.view.activity.mine.SettingActivity;
import com.tellelio.shore.view.activity.mine.WithdrawActivity;

public class MineFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private LinearLayout earningsLayout;//  myearnings收益明细
    private LinearLayout withdrawLayout;// mywithdraw  提现记录
    /**
     * Unlike the other rows, this one switches the host's pager to page index 2 rather than
     * opening a new screen.
     */
    private LinearLayout masterLayout; //切换到主页面的第三页。
    private LinearLayout inviteLayout; //  邀请页面。
    private LinearLayout settingLayout;
    private LinearLayout callMeLayout;
    private LinearLayout recordLayout;
    


    /**
     * Static shared instance; getInstance builds it once and returns it on every later call.
     */
    public static MineFragment mineFragment = null;

    public static MineFragment getInstance() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    /**
     * Requires bindViews to have run, since every field used here is assigned there.
     */
    private void setListeners() {
        earningsLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        masterLayout.setOnClickListener(this);

        inviteLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        callMeLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);

    }

    /**
     * Each id must exist in fragment_mine, otherwise the field stays null and setListeners fails
     * on it.
     */
    private void bindViews() {
        earningsLayout =  rootView.findViewById(R.id.mine_earnings);
        withdrawLayout =  rootView.findViewById(R.id.mine_withdraw_deposit);

        masterLayout =  rootView.findViewById(R.id.mine_master);
        inviteLayout =  rootView.findViewById(R.id.mine_invite);


        settingLayout =  rootView.findViewById(R.id.mine_setting);
        callMeLayout =  rootView.findViewById(R.id.mine_callme);

        recordLayout = rootView.findViewById(R.id.mine_record);

    }

    /**
     * Empty; it is still called from onViewCreated between initViews and setListeners.
     */
    private void initData() {
    }

    private void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        return rootView;
    }

    /**
     * Order matters: the views are bound before listeners are set on them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void onClick(View view) {
        // An id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.mine_earnings :
                startActivity(new Intent(getActivity(), EarningsActivity.class));
                break;
            case R.id.mine_withdraw_deposit:
                startActivity(new Intent(getActivity(), WithdrawActivity.class));
                break;
            // The cast requires this fragment to be attached to MainActivity. setPager(2) selects
            // the host's third page.
            case R.id.mine_master:
                ((MainActivity) getActivity()).setPager(2);
                break;
            case R.id.mine_invite:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.mine_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_callme:
                startActivity(new Intent(getActivity(), CallMeActivity.class));
                break;
            // This is the last case, so the missing break cannot fall through into anything.
            case R.id.mine_record:
                startActivity(new Intent(getActivity(), RecordActivity.class));
        }
    }
}
