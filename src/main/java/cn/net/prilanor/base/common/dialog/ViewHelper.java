/*
 * Finds views inside one content view by id and caches them weakly, either inflating a layout or
 * taking a ready view; setText and setOnClickListener look the view up and do nothing for ids that
 * are not found.
 */
package cn.net.prilanor.base.common.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewHelper {

    private View contentView = null;
    /**
     * Weak references let cached views be collected; a cleared entry is simply looked up again by
     * getView.
     */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<WeakReference<View>>();

    public ViewHelper(Context context, int layoutId) {
        this();
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public ViewHelper() {
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T getView(int viewId){
        View view = null;
        WeakReference<View> viewWeakReference = viewCache.get(viewId);
        if( viewWeakReference != null )
            view = viewWeakReference.get();
        // A miss or a cleared reference falls back to findViewById; a null result is not cached,
        // so the id is searched again next time.
        if( view == null ) {
            view = contentView.findViewById(viewId);
            if( view != null ) {
                viewCache.put(viewId, new WeakReference<View>(view));
            }
        }
        return (T) view;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * set onClickListener
     */
    public void setOnClickListener(int viewId, View.OnClickListener onClickListener){
        View view = getView(viewId);
        if( view != null )
            view.setOnClickListener(onClickListener);
    }

    /**
     * set text
     */
    public void setText(int viewId, CharSequence txt){
        // The id must name a TextView or a subclass, or this assignment throws ClassCastException.
        TextView view = getView(viewId);
        if( view != null ) {
            view.setText(txt);
        }
    }

}
