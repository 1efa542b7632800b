/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing them
 * rather than replacing them, so each keeps its views and state. initView adds all three with only
 * the first visible. The first onStart loads the whole catalog and hands the same list to the
 * first two fragments. onClick moves both the tab selection and the visible fragment. showFragment
 * always names the fragment currently shown, which the next switch hides.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbwallpaperthree.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbwallpaperthree.ui.mime.main.fra.TwoMainFragment;

import java.util.List;

/**
 * The launcher: three tabs, 首页 / 分类 / 我的, over one fragment container.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    private OneMainFragment oneFragment;
    private TwoMainFragment twoFragment;
    private MineMainFragment mineFragment;
    private Fragment showFragment;
    /**
     * onStart runs again each time this screen returns to the foreground. This flag keeps the
     * catalog read to once per activity instance.
     */
    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFragment = OneMainFragment.newInstance();
        twoFragment = TwoMainFragment.newInstance();
        mineFragment = MineMainFragment.newInstance();
        // All three fragments are added in one transaction up front, so later tab switches only
        // toggle visibility.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, oneFragment)
                .add(R.id.fl_main, twoFragment).hide(twoFragment)
                .add(R.id.fl_main, mineFragment).hide(mineFragment)
                .commit();
        // Must name the fragment left visible above, because onClick hides whatever this field
        // holds.
        showFragment = oneFragment;
        tvTabOne.setSelected(true);
    }

    @Override
    public void bindEvent() {
        tvTabOne.setOnClickListener(this);
        tvTabTwo.setOnClickListener(this);
        tvTabMine.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragments' views, and so their lists, are made in the first onStart: setList
        // before that would lose the catalog or throw.
        if (!isLoad) {
            List<WallpaperEntity> list = new WallpaperDao(mContext).getWallpaperAll("new_wallpaper_data");
            // Both fragments receive the same list reference.
            oneFragment.setList(list);
            twoFragment.setList(list);
            isLoad = true;
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        // Any id other than the second or mine tab falls to the default. Since only the three tabs
        // use this listener, that means the first tab.
        switch (v.getId()) {
            case R.id.tv_tab_two:
                fragment = twoFragment;
                break;
            case R.id.tv_tab_mine:
                fragment = mineFragment;
                break;
            default:
                fragment = oneFragment;
                break;
        }
        // Exactly the clicked tab ends up selected and the other two are cleared.
        tvTabOne.setSelected(v == tvTabOne);
        tvTabTwo.setSelected(v == tvTabTwo);
        tvTabMine.setSelected(v == tvTabMine);
        // A click on the tab already shown makes fragment equal showFragment. The transaction then
        // hides and shows the same fragment, and it stays visible.
        getSupportFragmentManager().beginTransaction().hide(showFragment).show(fragment).commit();
        showFragment = fragment;
    }
}
