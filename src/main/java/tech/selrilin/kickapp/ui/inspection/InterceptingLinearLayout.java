/*
 * A LinearLayout that lets one listener watch every touch event passing down to its children,
 * without taking the gesture away from them.
 */
package tech.selrilin.kickapp.ui.inspection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptingLinearLayout  extends LinearLayout {
    public InterceptingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null means no listener; setting a new listener replaces the previous one.
     */
    private OnTouchInterceptor onTouchInterceptor = null;

    interface OnTouchInterceptor {
        void onTouchIntercept(InterceptingLinearLayout intercepted, MotionEvent event);
    }

    public  void setOnTouchInterceptor(OnTouchInterceptor listener) {
        this.onTouchInterceptor = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        if(onTouchInterceptor != null) {
            onTouchInterceptor.onTouchIntercept(this, e);
        }

        // Returning false means the layout never claims the gesture, so the children keep
        // receiving it and the listener only observes.
        return false;
    }
}
