/*
 * Shares images, web links and mini-program cards through the UMeng social SDK, and saves rendered
 * views to the gallery. The image paths turn a View or layout into a Bitmap, write it to a file
 * through BitmapUtils, wrap the file in a UMImage that uses itself as its thumbnail, and hand it
 * to a ShareAction. The shareType overloads map 1 to WeChat friends and 2 to WeChat Moments, and
 * the SHARE_MEDIA overloads let the caller choose the platform. Each share finishes by calling
 * share(), and results come back through the caller's UMShareListener.
 */
package com.welvozo.yyj.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.net.prilanor.base.statusbar.BitmapUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.welvozo.yyj.R;

import java.io.File;

public class ShareUtils {

    /**
     * Shared by both shareType overloads when shareType is 1; shareWeixinCircle serves value 2.
     */
    private static void shareWeixin(Activity activity, UMImage image, UMShareListener umShareListener) {
        new ShareAction(activity)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(image)
            .setCallback(umShareListener)
            .share();
    }

    private static void shareWeixinCircle(Activity activity, UMImage image, UMShareListener umShareListener) {
        new ShareAction(activity)
            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            .withMedia(image)
            .setCallback(umShareListener)
            .share();
    }

    /**
     *  将布局转换成bitmap并保存到相册
     */
    public static boolean saveView2Gallery(Activity activity, View view) {
        // The result depends only on whether saveBmp2Gallery returned a file; a null file gives
        // false.
        Bitmap bitmap = BitmapUtils.convertViewToBitmap(view);
        File file = BitmapUtils.saveBmp2Gallery(activity, bitmap);
        if (file != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *  将层次布局转换成bitmap并保存到相册,并分享到微信
     */
    public static void shareImage(Activity activity, int layoutId, int shareType, UMShareListener umShareListener) {
        // The layout is inflated with no parent, so it is never attached to the window before it
        // is converted to a bitmap.
        View view = View.inflate(activity, layoutId, null);
        Bitmap bitmap = BitmapUtils.convertViewToBitmap(view);
        File file = BitmapUtils.saveBmp2Gallery(activity, bitmap);
        // Built from the saved file, so the saved gallery copy is also what gets shared.
        UMImage image = new UMImage(activity, file);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.setThumb(image);
        //分享到微信好友
        if (shareType == 1) {
            // Any shareType other than 1 or 2 still saves the image to the gallery but shares
            // nothing.
            shareWeixin(activity, image, umShareListener);
        }
        //分享到微信朋友圈
        else if (shareType == 2) {
            shareWeixinCircle(activity, image, umShareListener);
        }
    }

    /**
     *  分享bitmap到微信
     */
    public static void shareImageBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA platform, boolean toGallery, UMShareListener umShareListener) {
        // Unlike the shareType overloads, the caller passes toGallery to choose how
        // saveBmp2Gallery stores the file and picks the platform.
        File file = BitmapUtils.saveBmp2Gallery(activity, bitmap, toGallery);
        UMImage image = new UMImage(activity, file);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.setThumb(image);
        new ShareAction(activity)
            .setPlatform(platform)
            .withMedia(image)
            .setCallback(umShareListener)
            .share();
    }
    /**
     *  分享链接到会话和朋友圈
     *  @param platform 微信SHARE_MEDIA.WEIXIN_CIRCLE
     */
    public static void shareWeb(Activity activity, SHARE_MEDIA platform, String title, String desc, String url, UMShareListener umShareListener) {
        // Passes an empty image url, so the seven-argument overload falls back to the launcher
        // icon as the thumbnail.
        shareWeb(activity, platform, "", title, desc, url, umShareListener);
    }

    //小程序
    public static void shareWxMini(Context context, String title, String desc, String path, SHARE_MEDIA platform, UMShareListener umShareListener) {
        UMImage umImage = new UMImage(context, "https://assets.example/wxmp/static/wxshare.png");//小程序消息封面图片
        UMMin umMin = new UMMin("www.baidu.com");//兼容低版本的网页链接
        // 小程序消息封面图片
        umMin.setThumb(umImage);
        // 小程序消息title
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(desc);
        // 小程序页面路径
        umMin.setPath(path);
        // 小程序原始id
        umMin.setUserName("");
        // The Context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        new ShareAction((Activity) context).withMedia(umMin)
                .setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .share();
    }
    /*
     分享到朋友圈
     */
    public static void shareWxp(Activity activity, UMImage umImage, String title, UMShareListener umShareListener) {
        // Always posts to Moments, sending the title as text alongside the image.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(title)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();
    }

    /**
     *  分享链接
     */
    public static void shareWeb(Activity activity, SHARE_MEDIA platform, String imgUrl, String title, String desc, String url, UMShareListener umShareListener) {
        UMImage umImage;
        // TextUtils.isEmpty covers both null and "", and either one selects the launcher icon.
        if (TextUtils.isEmpty(imgUrl)) {
            umImage = new UMImage(activity, R.mipmap.ic_launcher);
        } else {
            umImage = new UMImage(activity, imgUrl);
        }
        //大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        // The title and the thumbnail chosen above go on the UMWeb card, not on the ShareAction.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        // An empty description is swapped for a single space, so the card never carries an empty
        // description.
        web.setDescription(desc.isEmpty() ? " " : desc);//描述
        new ShareAction(activity)
            .withMedia(web)
            .setPlatform(platform)
            .setCallback(umShareListener)
            .share();
    }

    /**
     *  将转换成bitmap并保存到相册
     */
    public static void shareImage(Activity activity, View view, SaveImageCallback listener) {
        // The listener is optional: with a null listener the image is still saved and neither
        // callback runs.
        Bitmap bitmap = BitmapUtils.loadBitmapFromView(view);
        File file = BitmapUtils.saveBmp2Gallery(activity, bitmap);
        // Exactly one callback fires when a listener is given: success for a saved file, error for
        // a null one.
        if (listener != null && file != null) {
            listener.saveImgSuccess();
        } else if (file == null && listener != null) {
            listener.saveImgError();
        }
    }

    /**
     *  转换成bitmap并保存到相册, 分享到微信好友或朋友圈
     */
    public static void shareImage(Activity activity, View view, int shareType, UMShareListener umShareListener) {
        // Same flow as the layout-id overload, but it converts a view the caller already has
        // instead of inflating one.
        Bitmap bitmap = BitmapUtils.convertViewToBitmap(view);
        File file = BitmapUtils.saveBmp2Gallery(activity, bitmap);
        UMImage image = new UMImage(activity, file);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.setThumb(image);
        //分享到微信好友
        if (shareType == 1) {
            shareWeixin(activity, image, umShareListener);
        }
        //分享到微信朋友圈
        else if (shareType == 2) {
            shareWeixinCircle(activity, image, umShareListener);
        }
    }

    /**
     *  将转换成bitmap以分享形式
     */
    public static void shareImage(Activity activity, View view, SHARE_MEDIA platform, boolean toGallery, UMShareListener umShareListener) {
        // Converts with loadBitmapFromView, the same converter as the SaveImageCallback overload,
        // then shares to the caller's platform.
        Bitmap bitmap = BitmapUtils.loadBitmapFromView(view);
        File file = BitmapUtils.saveBmp2Gallery(activity, bitmap, toGallery);
        UMImage image = new UMImage(activity, file);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.setThumb(image);
        new ShareAction(activity)
            .setPlatform(platform)
            .withMedia(image)
            .setCallback(umShareListener)
            .share();
    }

    /**
     * Receives the outcome of shareImage(Activity, View, SaveImageCallback).
     */
    public interface SaveImageCallback {
        void saveImgSuccess();
        void saveImgError();
    }

    public void setSaveImgInterface(SaveImageCallback listener) {
    }
}
