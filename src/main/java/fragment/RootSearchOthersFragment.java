package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import data.UserData;

import mmz.applex.followgram.R;

/**
 * The page of SearchOtherUsersActivity. It holds the frame
 * my_search_others_root_frame and puts the first SearchFragment on UserData stack 7; the
 * activity's back handling pops that stack into the same frame.
 */
public class RootSearchOthersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.root_search_others_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a re-creation the fragment manager restores the frame's fragment itself.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(SearchFragment.USER_PROFILE_DATA_BUNDLE__SEARCH_LAYOUT_TAG, R.id.my_search_others_root_frame);
            SearchFragment searchFragment = new SearchFragment();
            searchFragment.setArguments(bundle);
            UserData.getInstance().pushFragments(R.id.my_search_others_root_frame, getFragmentManager(), 7, searchFragment, false, true);
        }
    }
}
