package global.longbridge.android;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The main screen's pages, one per tab of {@link MainTabs}, each the Fragment its route names. A
 * route with no page registered gives an empty page.
 */
public class MainTabPagerAdapter extends FragmentStateAdapter {

    public MainTabPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Object page = ARouter.getInstance().build(MainTabs.getTabs().get(position).path).navigation();
        return page instanceof Fragment ? (Fragment) page : new Fragment();
    }

    @Override
    public int getItemCount() {
        return MainTabs.getTabs().size();
    }
}
