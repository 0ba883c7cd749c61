/*
 * Profile screen fragment that builds its view binding by hand, wires four text rows to
 * ProfileClickListener and loads ads through AdManager. onCreateView inflates fragment_mine and
 * looks up each required child. Only when all five are found does it build the FragmentMineBinding
 * and call initView, which depends on binding being set. A native ad is requested on each view
 * creation, and an interstitial each time the fragment is shown again after being hidden.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cysania.android.barcode.R;
import com.cysania.android.ktslwnykq.databinding.FragmentMineBinding;
import com.weikaiyun.fragmentation.SupportFragment;

import app.ads.AdManager;

public class ProfileFragment extends SupportFragment {
    /**
     * Set only in onCreateView once every required child is found; null before that.
     */
    FragmentMineBinding binding;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the XML root are not applied; the
        // root is cast to LinearLayout below, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_mine, null, false);
        // id of the view that is checked last, reported if it is missing
        int missingId = R.id.adContainer;
        // Lookups are nested so missingId always names the first view not found; e.g. if
        // adContainer and tvAppInfo exist but tvAppSettings does not, the exception names
        // tvAppSettings.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.tvAppInfo;
            TextView tvAppInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppInfo);
            if (tvAppInfo != null) {
                missingId = R.id.tvAppSettings;
                TextView tvAppSettings = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppSettings);
                if (tvAppSettings != null) {
                    missingId = R.id.tvAgreement;
                    TextView tvAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tvAgreement);
                    if (tvAgreement != null) {
                        missingId = R.id.tvPrivacy;
                        TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacy);
                        if (tvPrivacy != null) {
                            binding = new FragmentMineBinding((LinearLayout) view, adContainer, tvAppInfo, tvAppSettings, tvAgreement, tvPrivacy);
                            initView();
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initView() {
        // Positions 0 to 3 must match the branches in ProfileClickListener: agreement, privacy,
        // app info, then app settings.
        binding.tvAgreement.setOnClickListener(new ProfileClickListener(this, 0));

        binding.tvPrivacy.setOnClickListener(new ProfileClickListener(this, 1));

        binding.tvAppInfo.setOnClickListener(new ProfileClickListener(this, 2));

        binding.tvAppSettings.setOnClickListener(new ProfileClickListener(this, 3));

        // Called from onCreateView, while the fragment is attached, so requireActivity does not
        // throw here.
        AdManager.loadNativeAd(requireActivity(), binding.adContainer);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs when the fragment becomes visible after being hidden, as in show and hide switching
        // between sibling fragments.
        if (!hidden) {
            AdManager.loadInterstitial(getActivity());
        }
    }
}
