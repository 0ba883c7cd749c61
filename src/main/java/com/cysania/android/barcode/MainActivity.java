package com.cysania.android.barcode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.cysania.android.barcode.model.RemoteRefreshEvent;
import com.cysania.android.ktslwnykq.databinding.ActivityMainBinding;
import com.cysania.android.ktslwnykq.feature.remote.AddRemoteDeviceActivity;
import com.cysania.android.ktslwnykq.ui.fragment.AlmanacFragment;
import com.cysania.android.ktslwnykq.ui.fragment.BedroomRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.HomeFragment;
import com.cysania.android.ktslwnykq.ui.fragment.ProfileFragment;
import com.weikaiyun.fragmentation.SupportActivity;
import com.weikaiyun.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.AdManager;

/**
 * The main screen: four tabs (home, saved remotes, almanac, profile) over one fragment container.
 */
public class MainActivity extends SupportActivity {
    public ActivityMainBinding binding;
    private final SupportFragment[] fragments = new SupportFragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragments[0] = new HomeFragment();
        fragments[1] = new BedroomRemotesFragment();
        fragments[2] = new AlmanacFragment();
        fragments[3] = new ProfileFragment();
        loadMultipleRootFragment(R.id.fl_container, 0, fragments);
        binding.menubar.firstTab.setOnClickListener(new MainTabClickListener(this, 0));
        binding.menubar.secondTab.setOnClickListener(new MainTabClickListener(this, 1));
        binding.menubar.thirdTab.setOnClickListener(new MainTabClickListener(this, 2));
        binding.menubar.fourthTab.setOnClickListener(new MainTabClickListener(this, 3));
        binding.menubar.firstTab.performClick();
        AdManager.startScheduledInterstitial(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        AdManager.stopScheduledInterstitial();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Type "1" comes from the screens that lead back here (an interstitial is loaded); type "2" from
     * the remotes tab's add button, which opens the add flow as the room pages do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoteRefreshEvent event) {
        if (event.type.equals("1")) {
            AdManager.loadInterstitial(this);
        }
        if (event.type.equals("2")) {
            Intent intent = new Intent(this, AddRemoteDeviceActivity.class);
            intent.putExtra("type", ((BedroomRemotesFragment) fragments[1]).getType());
            startActivity(intent);
        }
    }

    /** Clears every tab's highlight, so that the tab clicked next is the only one selected. */
    public static void resetTabs(MainActivity activity) {
        activity.binding.menubar.firstTab.setSelected(false);
        activity.binding.menubar.secondTab.setSelected(false);
        activity.binding.menubar.thirdTab.setSelected(false);
        activity.binding.menubar.fourthTab.setSelected(false);
        activity.binding.menubar.firstTabText.setTextColor(Color.parseColor("#666666"));
        activity.binding.menubar.secondTabText.setTextColor(Color.parseColor("#666666"));
        activity.binding.menubar.thirdTabText.setTextColor(Color.parseColor("#666666"));
        activity.binding.menubar.fourthTabText.setTextColor(Color.parseColor("#666666"));
    }

    public static SupportFragment getFirstFragment(MainActivity activity) {
        return activity.fragments[0];
    }

    public static SupportFragment getSecondFragment(MainActivity activity) {
        return activity.fragments[1];
    }

    public static SupportFragment getThirdFragment(MainActivity activity) {
        return activity.fragments[2];
    }

    public static SupportFragment getFourthFragment(MainActivity activity) {
        return activity.fragments[3];
    }
}
