package cn.net.prilanor.base.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.net.prilanor.base.R;

/**
 * A dialog built from a layout, with click listeners set on views of it by id.
 */
public class CommonDialog extends Dialog {

    private DialogHolder holder;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        holder = new DialogHolder(this, getWindow());
    }

    public static class Builder {

        private DialogHolder.Builder params;

        /**
         * Uses the MyDialog theme: no title and a transparent window, so the layout shows alone.
         */
        public Builder(Context context) {
            params = new DialogHolder.Builder(context, R.style.MyDialog);
        }

        public Builder setContentView(int layoutId) {
            params.layoutId = layoutId;
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            params.clickListeners.put(viewId, listener);
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(params.context, params.themeResId);
            params.apply(dialog.holder);
            return dialog;
        }
    }
}
