/*
 * Shows a grid of downloadable wallpapers and lets the user pick and apply one. onCreate reads the
 * file names, tag and broadcast action from the intent, then a background task fetches the list
 * and a thumbnail of each picture into the parallel lists urls and thumbs, and showList binds them
 * to the grid. A tap downloads the full picture into the temporary file on a second task, and
 * showPreview swaps the grid for the preview. The apply button renames the temporary file to the
 * final name, broadcasts on success and finishes either way.
 */
package mobi.ralvoto.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.ralvoto.notifications.R;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the wallpapers that the wallpaper server offers under the tag in the extra
 * online_wallpaper_tag_name (a JSON array of picture URLs). A tapped picture is loaded into the
 * file custom_pic_temp_name and previewed, with the caller's IShowPreview drawn over it; "apply"
 * moves it to the file custom_pic_name and broadcasts refresh_action.
 */
public class OnlineGalleryActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * The tag from the intent is appended to this address to form the list request.
     */
    private static final String LIST_URL = "http://downloads.example/index.php/tools/fetch_wallpapers.php?tag=";

    /**
     * Static, so a preview painter set before the activity starts is still seen by each later
     * instance.
     */
    static IShowPreview iShowPreview;

    String tagName;
    String picName;
    String picTempName;
    String refreshAction;
    GridView grid;
    ImageView preview;
    Button apply;
    TextView tips;
    /**
     * urls and thumbs are parallel: index i of each belongs to the same picture, and grid
     * positions index both.
     */
    final List<String> urls = new ArrayList<String>();
    final List<Bitmap> thumbs = new ArrayList<Bitmap>();

    public static void setIShowPreview(IShowPreview showPreview) {
        iShowPreview = showPreview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tagName = intent.getStringExtra("online_wallpaper_tag_name");
        picName = intent.getStringExtra("custom_pic_name");
        picTempName = intent.getStringExtra("custom_pic_temp_name");
        refreshAction = intent.getStringExtra("refresh_action");
        setContentView(R.layout.online_gallery);
        grid = (GridView) findViewById(R.id.gallery_grid);
        preview = (ImageView) findViewById(R.id.gallery_preview);
        apply = (Button) findViewById(R.id.gallery_apply);
        tips = (TextView) findViewById(R.id.gallery_tips);
        grid.setOnItemClickListener(this);
        apply.setOnClickListener(this);
        // The list request and each thumbnail download run off the UI thread; onPostExecute hands
        // the result back on the UI thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return loadList();
            }

            @Override
            protected void onPostExecute(Boolean loaded) {
                showList(loaded);
            }
        }.execute();
    }

    /** Reads the list and a small copy of each picture; false if the server gave no list. */
    boolean loadList() {
        try {
            // The reply body is decoded as UTF-8 and must parse as a JSON array of URL strings, or
            // the outer catch returns false.
            JSONArray list = new JSONArray(new String(read(LIST_URL + tagName), "UTF-8"));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
            // pixels.
            options.inSampleSize = 4;
            for (int i = 0; i < list.length(); i++) {
                // The inner catch limits a failed download to that one picture, so the others
                // still load.
                try {
                    byte[] picture = read(list.getString(i));
                    Bitmap thumb = BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
                    // Bytes that do not decode as an image give null and are skipped; the URL is
                    // added only together with its thumbnail, which keeps the two lists aligned.
                    if (thumb != null) {
                        urls.add(list.getString(i));
                        thumbs.add(thumb);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // True even when every picture was skipped; showList treats an empty list as
            // unavailable.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    void showList(boolean loaded) {
        // The tips text says unavailable both when the list failed and when no thumbnail decoded.
        if (!loaded || thumbs.isEmpty()) {
            tips.setText(R.string.wallpaper_unavailable);
            return;
        }
        tips.setVisibility(View.GONE);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return thumbs.size();
            }

            @Override
            public Object getItem(int position) {
                return urls.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, but its size and image are set again because it may
                // have shown another position.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.wallpaper_thumb_height)));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageBitmap(thumbs.get(position));
                return view;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The tips line is reused as a loading notice while the full picture downloads.
        tips.setText(R.string.wallpaper_loading);
        tips.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return loadPicture(urls.get(position));
            }

            @Override
            protected void onPostExecute(Bitmap picture) {
                showPreview(picture);
            }
        }.execute();
    }

    /** Writes the picture to the temporary file and decodes it, or returns null. */
    Bitmap loadPicture(String url) {
        try {
            byte[] picture = read(url);
            // The raw bytes go to the temporary file before decoding, so apply can later rename
            // that file. The file is written even when the bytes do not decode, and showPreview
            // then reports unavailable.
            OutputStream out = openFileOutput(picTempName, Context.MODE_PRIVATE);
            try {
                out.write(picture);
            } finally {
                out.close();
            }
            return BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void showPreview(Bitmap picture) {
        if (picture == null) {
            tips.setText(R.string.wallpaper_unavailable);
            return;
        }
        // A mutable copy is needed so the painter can draw on it through a Canvas without touching
        // the decoded picture.
        Bitmap shown = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (iShowPreview != null) {
            iShowPreview.showPreview(new Canvas(shown), preview);
        }
        preview.setImageBitmap(shown);
        // The grid is hidden and the preview and apply button shown, so after a preview the grid
        // does not come back.
        grid.setVisibility(View.GONE);
        tips.setVisibility(View.GONE);
        preview.setVisibility(View.VISIBLE);
        apply.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The broadcast goes out only if the rename succeeds, for example when a preview wrote the
        // temporary file; the screen closes in both cases.
        if (getFileStreamPath(picTempName).renameTo(getFileStreamPath(picName))) {
            sendBroadcast(new Intent(refreshAction));
        }
        finish();
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            // Any answer other than 200 becomes an IOException carrying the URL and the code,
            // which the callers catch.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // disconnect runs even when the status check or the read throws.
            conn.disconnect();
        }
    }
}
