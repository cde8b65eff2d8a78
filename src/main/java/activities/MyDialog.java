/*
 * Shows a titleless dialog-style activity with a transparent window, filled from four intent
 * string extras: an image URL, body text, a button label and a target URL. Pressing the button
 * closes the dialog and opens the target URL with an ACTION_VIEW intent.
 */
package activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mmz.applex.followgram.R;

public class MyDialog extends Activity {


    
    ImageView imgLogo;
    TextView lblTitle;
    Button btnGo;

    String img,url,body,btn;

    private void initView() {



        // Each extra comes back as null when the launching intent did not set it.
        img=getIntent().getStringExtra("img");
        url=getIntent().getStringExtra("url");
        body=getIntent().getStringExtra("body");
        btn=getIntent().getStringExtra("btn");




        imgLogo = (ImageView) findViewById(R.id.imgLogo);

        // The image is cached on disk, and im_nopic is shown until it loads.
        Glide.with(this).load(img).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.im_nopic).into(imgLogo);

        lblTitle = (TextView) findViewById(R.id.lblTitle);
        lblTitle.setText(body);

        btnGo=(Button)findViewById(R.id.btnGo);
        btnGo.setText(btn);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog finishes first, and the view intent is then started from it;
               // FLAG_ACTIVITY_NEW_TASK lets the target open in its own task.
               finish();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow();
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_dialog);
        // A transparent window background leaves only the layout's own content visible over the
        // screen behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
