/*
 * Ties a CommonDialog to its Window and to a ViewHelper that owns the dialog's content view.
 * Builder collects the layout, texts, click listeners and window settings, and apply writes them
 * onto a holder: it creates the helper, makes its view the dialog content, fills views by id, then
 * places and sizes the window. The holder's view methods delegate to that helper, so they need
 * apply or setViewHelper to have run first.
 */
package cn.net.prilanor.base.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogHolder {

    private Window window;
    private CommonDialog dialog;
    private ViewHelper viewHelper;


    public static class Builder {
        public Context context;
        public int layoutId;
        public View contentView;
        public int themeResId;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;
        /**
         * Maps view ids to text; apply sets each on its view, and ViewHelper skips ids not found
         * in the layout.
         */
        public SparseArray<CharSequence> texts = new SparseArray<CharSequence>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<View.OnClickListener>();
        /**
         * Layout params constants or pixel sizes; a MATCH_PARENT width is turned into the display
         * width by apply.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int gravity = Gravity.CENTER;
        /**
         * Zero keeps the window's default animations; any other value is applied as the animation
         * style resource.
         */
        public int windowAnimations = 0;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public void apply(DialogHolder holder){
            ViewHelper viewHelper = null;
            if (layoutId != 0) {
                viewHelper = new ViewHelper(context, layoutId);
            }
            // Checked after layoutId, so when both are set the given contentView wins and the
            // inflated layout is dropped.
            if (contentView != null) {
                viewHelper = new ViewHelper();
                viewHelper.setContentView(contentView);
            }
            if (viewHelper == null) {
                throw new IllegalArgumentException("请先设置布局 setContentView()");
            }
            holder.setViewHelper(viewHelper);
            holder.getDialog().setContentView(viewHelper.getContentView());
            holder.getDialog().setCancelable(cancelable);

            //设置文本
            int textArrayLength = texts.size();
            for (int i = 0; i < textArrayLength; i++) {
                viewHelper.setText(texts.keyAt(i), texts.valueAt(i));
            }

            //设置监听器
            int clickArrayLength = clickListeners.size();
            for (int i = 0; i < clickArrayLength; i++) {
                viewHelper.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }

            Window window = holder.getWindow();
            window.setGravity(gravity);
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations);
            }
            //设置 window 属性
            WindowManager.LayoutParams lp = window.getAttributes();
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Example: on a display 1080 pixels wide, a MATCH_PARENT width yields lp.width
                // 1080.
                lp.width = holder.getWindow().getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
            } else {
                lp.width = width;
            }
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    public DialogHolder(CommonDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public CommonDialog getDialog() {
        return dialog;
    }

    /**
     * Needs the helper set by apply or setViewHelper; before that viewHelper is null and this
     * throws NullPointerException.
     */
    public <T extends View> T getView(int viewId){
        return viewHelper.getView(viewId);
    }

    public Window getWindow() {
        return window;
    }

    public void setOnClickListener(int id, View.OnClickListener clickListener){
        viewHelper.setOnClickListener(id, clickListener);
    }

    public void setText(int id, CharSequence value){
        viewHelper.setText(id, value);
    }

    public void setViewHelper(ViewHelper viewHelper) {
        this.viewHelper = viewHelper;
    }

}
