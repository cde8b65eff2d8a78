/*
 * Downloads the instafollow.php read response and splits it into seven App lists: slide images,
 * apps, special images, two more app groups, a second special-image group and a fourth app group.
 * The constructor sets the URI and creates empty lists. execute stores the URL on the superclass
 * and starts a DownloadJsonData task, and that task's completion calls processResult. Each section
 * sits at a fixed index of the top-level JSON array. The getters return the same list objects that
 * processResult clears and refills.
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

public class GetMainAppJsonData extends GetRawData {
    private String LOG_TAG = GetMainAppJsonData.class.getSimpleName();

    /**
     * All seven lists are allocated once in the constructor and never replaced, so callers may
     * keep the references the getters return.
     */
    private List<App> mApps;
    private List<App> mSlideImages;
    private List<App> mSpecialImages;
    private List<App> mApps2;
    private List<App> mApps3;
    private List<App> mSpecialImages2;
    private List<App> mApps4;

    private Uri mDestinationUri;

    public GetMainAppJsonData() {
        super(null);
        // Sets mDestinationUri, which both execute and the task's doInBackground read.
        createAndUpdateUri();
        mApps = new ArrayList<>();
        mSlideImages = new ArrayList<>();
        mSpecialImages = new ArrayList<>();
        mApps2 = new ArrayList<>();
        mApps3 = new ArrayList<>();
        mSpecialImages2 = new ArrayList<>();
        mApps4 = new ArrayList<>();
    }

    @Override
    public void execute() {
        // Stores the URL on the superclass before the task starts.
        super.setRawUrl(mDestinationUri.toString());
        DownloadJsonData downloadJsonData = new DownloadJsonData();
        Log.v(LOG_TAG, "Built URI = " + mDestinationUri.toString());
        downloadJsonData.execute(mDestinationUri.toString());
    }

    public boolean createAndUpdateUri() {
        mDestinationUri = Uri.parse(Helper.getUrl("instafollow.php?action=read"));

        return mDestinationUri != null;
    }

    public List<App> getApps() {
        return mApps;
    }

    /**
     * These getters return the live lists, which stay empty until a successful processResult.
     */
    public List<App> getSlideImages() {return mSlideImages;}
    public List<App> getSpecialImages() {return mSpecialImages;}
    public List<App> getApps2() {return mApps2;}
    public List<App> getApps3() {
        return mApps3;
    }
    public List<App> getApps4() {
        return mApps4;
    }
    public List<App> getSpecialImages2() {return mSpecialImages2;}

    public void processResult() {
        // On a failed download the method returns before clearing, leaving the previous results in
        // place.
        if (getDownloadStatus() != DownloadStatus.OK) {
            Log.e(LOG_TAG, "Error Downloading raw file");
            return;
        }

        String name,icon,bazar,url,image;
        int price,action;
        // All lists are emptied first so that a repeated parse does not append duplicates.
        mApps.clear();
        mSlideImages.clear();
        mSpecialImages.clear();
        mApps2.clear();
        mApps3.clear();
        mSpecialImages2.clear();
        mApps4.clear();

        try {
            // The top-level array must have at least seven entries, indexes 0 to 6, each of them
            // an array; a shorter or differently shaped response throws JSONException.
            JSONArray temp = new JSONArray(getData());
            JSONArray slideImagesJson = temp.getJSONArray(0);
            // Every section is walked from the last element to the first, so each list holds the
            // server's order reversed: [a, b, c] becomes [c, b, a].
            for (int i = slideImagesJson.length()-1; i >= 0; i--) {
                JSONObject jsonObject = slideImagesJson.getJSONObject(i);

                image = jsonObject.getString("image");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                action = jsonObject.getInt("action");

                // Slide entries carry only image, bazar, url and action, with no name or price.
                App app = new App(image,action,bazar,url);
                mSlideImages.add(app);
            }

            for (App singleApp : mSlideImages) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            JSONArray appsJson = temp.getJSONArray(1);
            for (int i = appsJson.length()-1; i >= 0; i--) {
                JSONObject jsonObject = appsJson.getJSONObject(i);

                icon = jsonObject.getString("icon");
                name = jsonObject.getString("name");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                price = jsonObject.getInt("price");
                action = jsonObject.getInt("action");

                // App entries use the six-argument constructor and, unlike the list endpoint's
                // entries, have no rating field.
                App app = new App(icon,name,price,action,bazar,url);
                mApps.add(app);
            }

            for (App singleApp : mApps) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            JSONArray specialImagesJson = temp.getJSONArray(2);
            for (int i = specialImagesJson.length()-1; i >= 0; i--) {
                JSONObject jsonObject = specialImagesJson.getJSONObject(i);

                image = jsonObject.getString("image");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                action = jsonObject.getInt("action");

                // Action comes before image here, unlike the slide and second special-image
                // sections, so a different App constructor overload is selected; keep this order
                // if that constructor changes.
                App app = new App(action,image,bazar,url);
                mSpecialImages.add(app);
            }

            for (App singleApp : mSpecialImages) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            // Indexes 3 and 4 hold further app groups, parsed exactly like index 1.
            JSONArray apps2Json = temp.getJSONArray(3);
            for (int i = apps2Json.length()-1; i >= 0; i--) {
                JSONObject jsonObject = apps2Json.getJSONObject(i);

                icon = jsonObject.getString("icon");
                name = jsonObject.getString("name");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                price = jsonObject.getInt("price");
                action = jsonObject.getInt("action");

                App app = new App(icon,name,price,action,bazar,url);
                mApps2.add(app);
            }

            for (App singleApp : mApps2) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            JSONArray apps3Json = temp.getJSONArray(4);
            for (int i = apps3Json.length()-1; i >= 0; i--) {
                JSONObject jsonObject = apps3Json.getJSONObject(i);

                icon = jsonObject.getString("icon");
                name = jsonObject.getString("name");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                price = jsonObject.getInt("price");
                action = jsonObject.getInt("action");

                App app = new App(icon,name,price,action,bazar,url);
                mApps3.add(app);
            }

            for (App singleApp : mApps3) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            // Index 5 uses the same image-first constructor as the slide section.
            JSONArray specialImages2Json = temp.getJSONArray(5);
            for (int i = specialImages2Json.length()-1; i >= 0; i--) {
                JSONObject jsonObject = specialImages2Json.getJSONObject(i);

                image = jsonObject.getString("image");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                action = jsonObject.getInt("action");

                App app = new App(image,action,bazar,url);
                mSpecialImages2.add(app);
            }

            for (App singleApp : mSpecialImages2) {
                Log.v(LOG_TAG, singleApp.toString());
            }

            // Index 6 is the last section read; any elements beyond it are ignored.
            JSONArray apps4Json = temp.getJSONArray(6);
            for (int i = apps4Json.length()-1; i >= 0; i--) {
                JSONObject jsonObject = apps4Json.getJSONObject(i);

                icon = jsonObject.getString("icon");
                name = jsonObject.getString("name");
                bazar = jsonObject.getString("bazar");
                url = jsonObject.getString("url");
                price = jsonObject.getInt("price");
                action = jsonObject.getInt("action");

                App app = new App(icon,name,price,action,bazar,url);
                mApps4.add(app);
            }

            for (App singleApp : mApps4) {
                Log.v(LOG_TAG, singleApp.toString());
            }

        } catch (JSONException jsone) {
            // An error partway through leaves earlier sections filled and every later list empty,
            // since all were cleared before parsing.
            jsone.printStackTrace();
            Log.e(LOG_TAG, "Error Processing Json data");
        }

    }


    public class DownloadJsonData extends DownloadRawData {

        @Override
        protected void onPostExecute(String webData) {
            super.onPostExecute(webData);
            // Parsing runs only after the superclass's completion handling has received the
            // downloaded text.
            processResult();
        }

        @Override
        protected String doInBackground(String... params) {
            // The params argument is ignored; the task always fetches the outer instance's
            // mDestinationUri.
            String[] par = {mDestinationUri.toString()};
            return super.doInBackground(par);
        }
    }

}
