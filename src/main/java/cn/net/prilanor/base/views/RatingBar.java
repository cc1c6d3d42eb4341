package cn.net.prilanor.base.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of five small stars; the first `star` of them are filled. It only shows a rating.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    public void setStar(int star) {
        setRating(star);
    }
}
