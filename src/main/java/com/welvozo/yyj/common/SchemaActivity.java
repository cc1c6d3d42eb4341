/*
 * Trampoline activity that opens a screen for a URI and then closes itself. start() puts the URL
 * in the intent data. onCreate sends http and https URIs to BaseWebActivity and picks a target for
 * any other scheme from its "page" query parameter. finish() runs on every path, so this activity
 * never stays on the back stack.
 */
package com.welvozo.yyj.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.net.prilanor.base.common.BaseWebActivity;

import com.welvozo.yyj.ui.RichContentActivity;
import com.welvozo.yyj.ui.home.DynamicListActivity;
import com.welvozo.yyj.ui.home.HouseMenuListActivity;

public class SchemaActivity extends AppCompatActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SchemaActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        // Any exception is swallowed, such as missing intent data, a URI without a scheme, or a
        // missing "page" (a switch on a null String throws); the activity then closes without
        // navigating, as it also does for a page value matching no case.
        try {
            String scheme = uri.getScheme();
            if (scheme.equals("http") || scheme.equals("https")) {
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("EXTRA_URL", uri.toString()));
            } else {

                String page = uri.getQueryParameter("page");
                switch (page) {
                    case "hot":
                        // An absent id is passed on as a null extra.
                        String id = uri.getQueryParameter("id");
                        startActivity(new Intent(this, HouseMenuListActivity.class).putExtra("id", id));
                        break;
                    case "dynamic_list":
                        startActivity(new Intent(this, DynamicListActivity.class));

                        break;
                    case "join":
                        startActivity(new Intent(this, RichContentActivity.class).putExtra("TITLE", "招商加盟").putExtra("TYPE", "5"));

                        break;
                }
            }

        } catch (Exception ignored) {

        }

        // Finishing right after startActivity still lets the launched screen open.
        finish();
    }
}
