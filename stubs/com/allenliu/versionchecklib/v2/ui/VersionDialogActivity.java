// Stand-in for CheckVersionLib's own screen that hosts the custom version dialog: a see-through
// activity showing the update mission's dialog (see DownloadBuilder) and closing with it.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.os.Bundle;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

public class VersionDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadBuilder.showIn(this);
    }
}
