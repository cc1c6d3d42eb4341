package cn.net.prilanor.base.common;

import cn.net.prilanor.base.base.BaseJsWebActivity;
import cn.net.prilanor.base.base.JsInterface;

/**
 * Shows the page named by the EXTRA_URL extra under the EXTRA_TITLE title, with no JavaScript
 * bridge.
 */
public class BaseWebActivity extends BaseJsWebActivity {

    @Override
    public void init() {
        // Without EXTRA_TITLE the header stays empty until the page reports its title.
        titleView.setText(getIntent().getStringExtra("EXTRA_TITLE"));
    }

    @Override
    public String loadUrl() {
        return getIntent().getStringExtra("EXTRA_URL");
    }

    @Override
    public JsInterface getJsInterface() {
        return null;
    }

    @Override
    public String getJsInterfaceMappingName() {
        return "android";
    }
}
