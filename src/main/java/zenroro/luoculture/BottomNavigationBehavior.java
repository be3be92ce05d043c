/*
 * CoordinatorLayout behavior that hides a bottom navigation view while content scrolls down and
 * brings it back on scroll up. It claims only vertical nested scrolls. Each pre-scroll delta
 * slides the child fully off screen by its own height, or back to zero. The child is cast to
 * BottomNavigationView, so the behavior fits only that view.
 */
package zenroro.luoculture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationBehavior() {

    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isFrameLayoutChild(View dependency){
        return dependency instanceof FrameLayout;
    }

    public boolean isVerticalScroll(int axes){
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    public void slideNavigation(BottomNavigationView child, int dyConsumed) {
        // The sign of the delta picks the direction. A positive dy (content scrolling down)
        // animates translationY to the view's height, hiding it. A negative dy brings it back to
        // 0, and zero leaves it as it is.
        if(dyConsumed < 0){
            child.animate().translationY(0);
        }else if(dyConsumed > 0){
            child.animate().translationY(child.getHeight());
        }

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                     View dependency) {
        // Any FrameLayout sibling counts as a dependency, which also makes the coordinator lay
        // this child out after that sibling.
        return isFrameLayoutChild(dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                     View child,
                     View directTargetChild,
                     View target,
                     int axes) {
        // Only an axes value exactly equal to SCROLL_AXIS_VERTICAL qualifies; a scroll that
        // reports both axes is not claimed.
        return isVerticalScroll(axes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                  View child,
                  View target,
                  int dx,
                  int dy,
                  int[] consumed) {
        // Nothing is written to consumed, so the scrolling child still receives the full scroll
        // distance.
        slideNavigation((BottomNavigationView) child, dy);
    }
}
