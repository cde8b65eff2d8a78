package activities;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import mmz.applex.followgram.R;

import utility.Utility;

/**
 * Contact screen that fades one layout in and out forever and opens external links from its
 * buttons.
 */
public class AboutUs extends AppCompatActivity {
    private ImageView imageView;
    private ImageView appl;
    private Animation in;
    private Animation out;
    private Dialog dialog;
    private Button tel;
    private Button help;
    private RelativeLayout applex;
    private Button farsi;
    private ImageView bgImage;
    private Animation anim1;
    private Animation anim2;
    private Animation anim3;
    private Animation anim4;
    private Animation anim5;
    private Animation anim6;
    private Animation larzesh;
    private Animation takoon;
    private Button mobo;

    LinearLayout zard;

    LinearLayout sabz;

    LinearLayout narenji;

    LinearLayout banafsh;

    LinearLayout aabi;

    LinearLayout akhir;
    LinearLayout awal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applex_5);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.applex);
        // Replaces the font across the whole view tree under the root before any child view is
        // looked up.
        utility.Utility.overrideFont(AboutUs.this, relativeLayout);
        applex = (RelativeLayout) findViewById(R.id.applex);
        awal = (LinearLayout) findViewById(R.id.awal);
        narenji = (LinearLayout) findViewById(R.id.narenji);
        // Endlessly fade the layout in and out
        ValueAnimator colorAnim = ValueAnimator.ofFloat(0f, 1f);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat yields boxed Float values, hence the cast.
                narenji.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        // Each direction lasts 9000 ms. With REVERSE, one full fade-out-and-back cycle takes 18
        // seconds.
        colorAnim.setDuration(9000);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim.start();
        // The shake animation is started only on the tel button, once in onCreate.
        takoon = AnimationUtils.loadAnimation(this, R.anim.shaker);
        tel = (Button) findViewById(R.id.tel);
        tel.startAnimation(takoon);
    }

    // Click handler for the contact buttons declared in the layout
    public void applex(View v) {
        // Stays null for any view id not listed, so the final check launches nothing.
        Intent iintent = null;
        switch ((v.getId())) {
            case R.id.first_activity_ll: {
                iintent = new Intent(Intent.ACTION_VIEW);
                iintent.setData(Uri.parse("https://telegram.me/example_channel"));
                break;
            }
            case R.id.first_activity_llll: {
                iintent = new Intent(Intent.ACTION_VIEW);
                iintent.setData(Uri.parse("http://www.vendor.example"));
                break;
            }
            case R.id.first_activity_lll: {
                iintent = new Intent(Intent.ACTION_VIEW);
                iintent.setData(Uri.parse("instagram://user?username=" + "example_user"));
                break;
            }
            case R.id.help: {
                // SENDTO with a mailto URI limits the targets to apps that handle email.
                iintent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@vendor.example", null));
                iintent.putExtra(Intent.EXTRA_SUBJECT, "ارسال بازخورد در رابطه با فالوگرام");
                // The chooser wraps the mail intent so the user picks the app each time.
                iintent = Intent.createChooser(iintent, "ارسال بازخورد با استفاده از ایمیل");
                break;
            }
            // Opens the same channel link as first_activity_ll.
            case R.id.tel: {
                iintent = new Intent(Intent.ACTION_VIEW);
                iintent.setData(Uri.parse("https://telegram.me/example_channel"));
                break;
            }
            case R.id.helptel: {
                iintent = new Intent(Intent.ACTION_VIEW);
                iintent.setData(Uri.parse("https://telegram.me/example_support"));
                break;
            }
            default: {
                break;
            }
        }
        if (iintent != null)
            this.startActivity(iintent);
    }


}
