package fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import jalraNo.InstagramApi;
import jalraNo.JalraNoException;

import java.util.ArrayList;

import mmz.applex.followgram.R;

import org.json.JSONArray;
import org.json.JSONObject;

import utility.CircleTransform;

/**
 * A post's comments: the caption from the arguments at the top, then
 * the comments Instagram returns for the media id.
 */
public class CommentsFragment extends Fragment {

    public static String media_id_intent_extra = "COMMENTS_MEDIA_ID";

    private ArrayList<JSONObject> comments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.comments_layout, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_comments);
        final ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.pb_comments);
        final TextView tvNoComments = (TextView) rootView.findViewById(R.id.tv_no_comments);
        Bundle bundle = getArguments();

        String caption = bundle.getString("CAPTION_T");
        if (caption != null && caption.length() > 0) {
            View header = inflater.inflate(R.layout.item_comment, listView, false);
            header.setBackgroundColor(Color.parseColor("#f5f5f5"));
            bind(header, bundle.getString("CAPTION_UN"), caption, bundle.getString("CAPTION_PROFILE_PIC"));
            listView.addHeaderView(header, null, false);
        }

        final ArrayAdapter<JSONObject> adapter = new ArrayAdapter<JSONObject>(getActivity(), 0, comments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView : inflater.inflate(R.layout.item_comment, parent, false);
                JSONObject comment = getItem(position);
                JSONObject user = comment.optJSONObject("user");
                bind(view, user == null ? "" : user.optString("username"), comment.optString("text"),
                        user == null ? null : user.optString("profile_pic_url"));
                return view;
            }
        };
        listView.setAdapter(adapter);

        comments.clear();
        try {
            InstagramApi.getInstance().GetMediaComments(bundle.getString(media_id_intent_extra), new InstagramApi.ResponseHandler() {
                @Override
                public void OnSuccess(JSONObject response) {
                    progressBar.setVisibility(View.GONE);
                    JSONArray array = response.optJSONArray("comments");
                    for (int i = 0; array != null && i < array.length(); i++)
                        comments.add(array.optJSONObject(i));
                    adapter.notifyDataSetChanged();
                    tvNoComments.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void OnFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), R.string.CONNECTION_ERROR, Toast.LENGTH_LONG).show();
                }
            });
        } catch (JalraNoException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
        return rootView;
    }

    private void bind(View view, String username, String text, String pictureUrl) {
        ((TextView) view.findViewById(R.id.tv_comment_username)).setText(username);
        ((TextView) view.findViewById(R.id.tv_comment_text)).setText(text);
        Picasso.with(view.getContext())
                .load(pictureUrl == null || pictureUrl.length() == 0 ? null : pictureUrl)
                .placeholder(R.drawable.img_circle_placeholder)
                .error(R.drawable.img_circle_placeholder)
                .transform(new CircleTransform())
                .into((ImageView) view.findViewById(R.id.iv_comment_avatar));
    }
}
