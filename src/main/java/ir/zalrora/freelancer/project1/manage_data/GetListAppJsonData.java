/*
 * Downloads the JSON response of the list2.php read endpoint and turns it into two lists of App
 * entries. The constructor fixes the URI, and execute starts a DownloadJsonData task. When that
 * task completes it calls processResult, which fills mPreviewApps and mPreviewApps4. Callers
 * should read the lists through the getters only after that processing has run.
 */
package ir.zalrora.freelancer.project1.manage_data;

import android.net.Uri;
import android.util.Log;

import ir.zalrora.freelancer.project1.helper.Helper;
import ir.zalrora.freelancer.project1.model.App;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetListAppJsonData extends GetRawData {
    private String LOG_TAG = GetListAppJsonData.class.getSimpleName();

    /**
     * Both lists are created once and refilled in place, so references obtained from the getters
     * stay valid and show each new parse.
     */
    private List<App> mPreviewApps;
    private List<App> mPreviewApps4;
    private Uri mDestinationUri;

    public GetListAppJsonData() {
        super(null);
        createAndUpdateUri();
        mPreviewApps = new ArrayList<>();
        mPreviewApps4 = new ArrayList<>();
    }

    @Override
    public void execute() {
        // Records the URL on the superclass before the task starts.
        super.setRawUrl(mDestinationUri.toString());
        DownloadJsonData downloadJsonData = new DownloadJsonData();
        Log.v(LOG_TAG, "Built URI = " + mDestinationUri.toString());
        downloadJsonData.execute(mDestinationUri.toString());
    }

    public boolean createAndUpdateUri() {
        mDestinationUri = Uri.parse(Helper.getUrl("list2.php?action=read"));

        return mDestinationUri != null;
    }

    public List<App> getPreviewApps() {
        return mPreviewApps;
    }

    public List<App> getPreviewApps4() {
        return mPreviewApps4;
    }

    public void processResult() {
        // A failed download returns before clearing, so the lists keep whatever the previous
        // successful parse left.
        if (getDownloadStatus() != DownloadStatus.OK) {
            Log.e(LOG_TAG, "Error Downloading raw file");
            return;
        }

        String name,icon,bazar,url;
        int price,rating,action;
        mPreviewApps.clear();
        mPreviewApps4.clear();

        try {
            // The response must be a top-level array whose element 0 holds the preview apps and
            // element 1 the second group; a missing key or index throws JSONException.
            JSONArray temp = new JSONArray(getData());
            JSONArray previewAppsJson = temp.getJSONArray(0);
            for (int i = 0; i < previewAppsJson.length(); i++) {
                JSONObject jsonObject = previewAppsJson.getJSONObject(i);

                name = jsonObject.getString("name");
                icon = jsonObject.getString("icon");
                rating = jsonObject.getInt("rating");
                price = jsonObject.getInt("price");
                bazar = jsonObject.getString("bazar");
                action = jsonObject.getInt("action");
                url = jsonObject.getString("url");

                // Fields are read in one order but passed as icon, name, price, rating, action,
                // bazar, url to match the App constructor.
                App app = new App(icon,name,price,rating,action,bazar,url);
                mPreviewApps.add(app);
            }

            for (App singleApp : mPreviewApps) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            JSONArray previewApps4Json = temp.getJSONArray(1);
            for (int i = 0; i < previewApps4Json.length(); i++) {
                JSONObject jsonObject = previewApps4Json.getJSONObject(i);

                name = jsonObject.getString("name");
                icon = jsonObject.getString("icon");
                rating = jsonObject.getInt("rating");
                price = jsonObject.getInt("price");
                bazar = jsonObject.getString("bazar");
                action = jsonObject.getInt("action");
                url = jsonObject.getString("url");

                App app = new App(icon,name,price,rating,action,bazar,url);
                mPreviewApps4.add(app);
            }
            for (App singleApp : mPreviewApps4) {
                Log.v(LOG_TAG, singleApp.toString());
            }

        } catch (JSONException jsone) {
            // If parsing stops midway, the entries added so far stay, and any later list remains
            // empty after the clear.
            jsone.printStackTrace();
            Log.e(LOG_TAG, "Error Processing Json data");
        }

    }


    public class DownloadJsonData extends DownloadRawData {

        @Override
        protected void onPostExecute(String webData) {
            super.onPostExecute(webData);
            // Parsing starts only after the superclass's completion handling has received the
            // downloaded text.
            processResult();
        }

        @Override
        protected String doInBackground(String... params) {
            // The passed params are ignored; the task always downloads the outer instance's
            // mDestinationUri.
            String[] par = {mDestinationUri.toString()};
            return super.doInBackground(par);
        }
    }

}
