// Stand-in for SFragmentation (com.weikaiyun.fragmentation, not served here): a plain Fragment that
// SupportActivity shows and hides (FragmentManager calls onHiddenChanged).
package com.weikaiyun.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
