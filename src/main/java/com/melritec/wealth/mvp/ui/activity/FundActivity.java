package com.melritec.wealth.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melritec.wealth.R;
import com.melritec.wealth.mvp.ui.fragment.FundOverviewFragment;

/**
 * The account's fund pages in a pager (vpFund; the fund overview's "adjust" goes to its financing
 * page, the third). Not in the first commit; of its pages only the overview is in the build.
 */
public class FundActivity extends AppCompatActivity {
    public ViewPager vpFund;

    /** Opens the fund pages; risk: at the financing page (its risk state). */
    public static void startActivity(Fragment from, boolean risk) {
        from.startActivity(new Intent(from.requireContext(), FundActivity.class).putExtra("risk", risk));
    }

    /** Opens the fund pages from a view (the portfolio card); risk: at the financing page. */
    public static void startActivity(androidx.fragment.app.FragmentManager manager, android.content.Context context, boolean risk) {
        context.startActivity(new Intent(context, FundActivity.class).putExtra("risk", risk));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vpFund = new ViewPager(this);
        vpFund.setId(R.id.vp_fund);
        setContentView(vpFund);
        vpFund.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new FundOverviewFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        vpFund.setCurrentItem(getIntent().getBooleanExtra("risk", false) ? 2 : 0);
    }
}
