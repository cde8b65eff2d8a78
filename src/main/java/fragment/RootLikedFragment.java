package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import data.UserData;

import mmz.applex.followgram.R;

/**
 * The page of LikedActivity. It holds the frame my_liked_root_frame
 * and puts the liked posts (a LikedFragment) on UserData stack 6; the activity's back handling
 * pops that stack into the same frame.
 */
public class RootLikedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.root_liked_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a re-creation the fragment manager restores the frame's fragment itself.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(LikedFragment.LIKED_DATA_BUNDLE_LAYOUT_TAG, R.id.my_liked_root_frame);
            LikedFragment likedFragment = new LikedFragment();
            likedFragment.setArguments(bundle);
            UserData.getInstance().pushFragments(R.id.my_liked_root_frame, getFragmentManager(), 6, likedFragment, false, true);
        }
    }
}
