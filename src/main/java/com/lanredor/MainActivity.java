/*
 * Checks at startup whether the device's Android release and SDK level meet fixed minimums, marks
 * each check with a tick or cross icon, and shows a summary message. Both checks clear one shared
 * passed flag on failure, and the summary depends only on that flag. All work runs once in
 * onCreate.
 */
package com.lanredor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    private TextView mVersion, mSDK,mMessage;
    private ImageView mVersionCB,mSDKCB;
    /**
     * Decoded once in onCreate and shared by both checks; the same bitmap is set on whichever
     * ImageView needs it.
     */
    private Bitmap mIconPass,mIconFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which look up views in this layout.
        setContentView(R.layout.activity_main);
        mVersion = (TextView) findViewById(R.id.version_txt);
        mVersionCB = (ImageView) findViewById(R.id.version_cb);
        mSDK = (TextView) findViewById(R.id.sdk_txt);
        mSDKCB = (ImageView) findViewById(R.id.sdk_cb);
        mMessage = (TextView) findViewById(R.id.message_txt);
        mIconPass =  BitmapFactory.decodeResource(getResources(),R.drawable.icon_tick);
        mIconFail =  BitmapFactory.decodeResource(getResources(),R.drawable.icon_cross);
        // Starts true and is only ever cleared, so a single failed check is enough to show the
        // failure message.
        boolean passed = true;
        // Keep only the "major.minor" part of the release string before parsing
        double deviceVersion;
        try {
            deviceVersion = Double.parseDouble(Build.VERSION.RELEASE.replaceAll("(\\d+[.]\\d+)(.*)","$1"));
        } catch (NumberFormatException e) {
            deviceVersion = 0.0;
        }

        // Shows the raw release string rather than the parsed number, so a release that fell back
        // to 0 still appears as the device reports it.
        mVersion.setText(String.format("Check Android Version (minimum Android 10) - Your version is %s",Build.VERSION.RELEASE));
        // A release of "10" has no dot, so the regex leaves it whole and it parses as 10.0.
        // "8.1.0" becomes 8.1. A release that doesn't parse counts as 0.
        if(deviceVersion >= 10.0){
          mVersionCB.setImageBitmap(mIconPass);
        }
        else {
            mVersionCB.setImageBitmap(mIconFail);
            passed = false;
        }

        mSDK.setText(String.format("Check SDK (minimum 28) - Your SDK is %d",Build.VERSION.SDK_INT));
        // VERSION_CODES.P is API level 28, the minimum named in the label; for example, SDK_INT 27
        // fails and 29 passes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mSDKCB.setImageBitmap(mIconPass);
        }
        else {
            mSDKCB.setImageBitmap(mIconFail);
            passed = false;
        }

        if(passed){
         mMessage.setText("Your tablet meet the minimum requirement to run fmXpert 7.9.0");
        }
        else{
            // The red colour is set only on failure, so on success the view keeps its colour from
            // the layout.
            mMessage.setTextColor(Color.RED);
            mMessage.setText("Your tablet does not meet the minimum requirement to run fmXpert 7.9.0, contact FM Essentials for further details and option.");
        }
    }
}
