package ir.zalrora.freelancer.project1.manage_data;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The superclass of the promo list readers: downloads the text at a URL on a
 * background thread (DownloadRawData) and keeps it with the download's outcome for the subclass's
 * processResult.
 */
public class GetRawData {

    public enum DownloadStatus {IDLE, OK, FAILED}

    private String mRawUrl;
    private String mData;
    private DownloadStatus mDownloadStatus = DownloadStatus.IDLE;

    public GetRawData(String rawUrl) {
        mRawUrl = rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        mRawUrl = rawUrl;
    }

    public String getData() {
        return mData;
    }

    public DownloadStatus getDownloadStatus() {
        return mDownloadStatus;
    }

    public void execute() {
        new DownloadRawData().execute(mRawUrl);
    }

    public class DownloadRawData extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String webData) {
            mData = webData;
            mDownloadStatus = webData == null ? DownloadStatus.FAILED : DownloadStatus.OK;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(params[0]).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return null;
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
                in.close();
                return out.toString("UTF-8");
            } catch (IOException e) {
                return null;
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
        }
    }
}
