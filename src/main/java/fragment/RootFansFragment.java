package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import data.UserData;

import mmz.applex.followgram.R;

/**
 * The page of FanActivity. It holds the frame my_fans_root_frame
 * and puts the fans list (a UsersFragment) on UserData stack 5; the activity's back handling pops
 * that stack into the same frame.
 */
public class RootFansFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.root_fans_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a re-creation the fragment manager restores the frame's fragment itself.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(UsersFragment.UA_DATA_BUNDLE_LAYOUT_TAG, R.id.my_fans_root_frame);
            bundle.putInt(UsersFragment.ACTIVITY_MODE_KEY, UsersFragment.ACTIVITY_FANS);
            UsersFragment usersFragment = new UsersFragment();
            usersFragment.setArguments(bundle);
            UserData.getInstance().pushFragments(R.id.my_fans_root_frame, getFragmentManager(), 5, usersFragment, false, true);
        }
    }
}
